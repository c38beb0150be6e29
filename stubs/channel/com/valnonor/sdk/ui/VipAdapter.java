package com.valnonor.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonor.sdk.domain.FuLiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Valnonor channel SDK: one row view for each VIP row of the welfare page.
 */
public class VipAdapter {
    private final List<View> views = new ArrayList<>();

    public VipAdapter(Context context, List<FuLiResult.VipListBean> rows) {
        for (FuLiResult.VipListBean row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView vip = new TextView(context);
            vip.setText(row.vip);
            TextView content = new TextView(context);
            content.setText(row.content);
            line.addView(vip);
            line.addView(content);
            views.add(line);
        }
    }

    public List<View> getViews() {
        return views;
    }
}
