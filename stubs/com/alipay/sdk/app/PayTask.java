// Stand-in for the Alipay SDK's payment (a billing service; not rebuilt here): it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    /** For a test's own call only: the resultStatus of the next payment ("9000" is paid). */
    public static void answerNextWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (not paid), unless a test set the next answer. */
    public Map<String, String> payV2(String orderInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextStatus != null ? nextStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        nextStatus = null;
        return result;
    }
}
