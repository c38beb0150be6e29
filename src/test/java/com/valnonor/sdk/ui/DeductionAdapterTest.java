/*
 * Builds DeductionAdapter rows for a usable coupon and an unusable one, then checks the formatted
 * labels and the selected state of the left panel. The second row is bound into the first row's
 * view as convertView. That shows rebinding replaces the usable label and clears the selection.
 */
package com.valnonor.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonor.sdk.domain.DeductionInfo;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeductionAdapterTest {

    /**
     * Finds a row's child by its id name through MResource and returns its text.
     */
    private static String text(View row, String id) {
        return ((TextView) row.findViewById(MResource.getIdByName(row.getContext(), "id", id))).getText().toString();
    }

    @Test
    public void rowsShowTheCouponAndWhetherItCanBeUsed() {
        Context context = RuntimeEnvironment.getApplication();
        // The last constructor argument is 1 for the coupon the row shows as 可用 and 0 for the one
        // shown as 不可用.
        DeductionAdapter adapter = new DeductionAdapter(context, Arrays.asList(
                new DeductionInfo("仙侠", "10", "100", "2027-01-01", "1"),
                new DeductionInfo("仙侠", "5", "50", "2026-01-01", "0")));
        View usable = adapter.getView(0, null, null);
        assertEquals("游戏名称：仙侠", text(usable, "deduction_gamename"));
        assertEquals("10", text(usable, "deduction_money"));
        assertEquals("使用条件：满100元可用", text(usable, "deduction_conditions"));
        assertEquals("有效期：2027-01-01", text(usable, "deduction_time"));
        assertEquals("可用", text(usable, "deduction_use"));
        assertTrue(usable.findViewById(MResource.getIdByName(context, "id", "valnonor_deduction_left")).isSelected());

        View unusable = adapter.getView(1, usable, null);
        assertEquals("不可用", text(unusable, "deduction_use"));
        assertFalse(unusable.findViewById(MResource.getIdByName(context, "id", "valnonor_deduction_left")).isSelected());
    }
}
