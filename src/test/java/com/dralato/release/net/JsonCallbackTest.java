/*
 * Feeds JsonCallback.response the replies a server or a failed request can produce, and checks the
 * SDKUtils helpers that read application meta-data.
 */
package com.dralato.release.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dralato.release.util.SDKUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private static String answer(String reply) {
        // A one-element array lets the anonymous callback record the outcome, since a captured
        // local must be effectively final. Reading it right after response relies on the callback
        // running synchronously.
        final String[] got = new String[1];
        new JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                got[0] = "ok " + object.optString("orderId");
            }

            @Override
            public void onFail(String msg) {
                got[0] = "fail " + msg;
            }
        }.response(reply);
        return got[0];
    }

    @Test
    public void codeZeroSucceedsAndEverythingElseFailsWithItsReason() {
        assertEquals("ok YY1", answer("{\"code\":0,\"orderId\":\"YY1\"}"));
        assertEquals("fail 订单参数错误", answer("{\"code\":1,\"msg\":\"订单参数错误\"}"));
        // A reply with no code counts as a failure, and with no msg the reason is an empty string.
        assertEquals("fail ", answer("{\"orderId\":\"YY1\"}"));
        assertEquals("fail " + JsonCallback.ERROR_JSON_PARSE, answer("<html>502</html>"));
        assertEquals("fail " + JsonCallback.ERROR_NET, answer(null));
    }

    @Test
    public void metaDataIsReadOnlyUnderItsOwnPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0", SDKUtils.getMeteData(context, "YG_SPLASH"));
        assertEquals("1001", SDKUtils.getAppId(context));
        // DXH_JUMP exists only as a bare key, which getMeteData does not find; getMeteDataNoTag
        // reads it. A non-numeric string gives -1 from checkNumberStr.
        assertNull(SDKUtils.getMeteData(context, "DXH_JUMP"));
        assertNull(SDKUtils.getMeteData(context, "NO_SUCH_KEY"));
        assertEquals("com.example.yxfdemo.MainActivity", SDKUtils.getMeteDataNoTag(context, "DXH_JUMP"));
        assertEquals("-1", SDKUtils.checkNumberStr("abc"));
    }
}
