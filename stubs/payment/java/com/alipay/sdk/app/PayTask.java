// STAND-IN for the Alipay payment SDK's PayTask (com.alipay.sdk.app.PayTask). It is not the SDK:
// it contacts no one and opens no payment page. Every payment attempt ends as the SDK reports a
// payment the user cancelled (resultStatus 6001), so nothing is ever paid and no membership is
// granted through it. The app's purchase path (SuspendTask2 kind 1) maps 6001 to "cancelled".
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The SDK's result code for a payment the user cancelled. */
    public static final String RESULT_USER_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers as the SDK does when the user leaves the payment page without paying: the
     * resultStatus 6001, the SDK's memo for it, and an empty result. The order string is not
     * sent anywhere.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_USER_CANCELLED);
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** The same answer in the SDK's older string form. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + RESULT_USER_CANCELLED + "};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
