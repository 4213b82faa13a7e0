// Stand-in for the Alipay SDK's payment call (billing). No payment can be made here: pay answers
// resultStatus 6001 (the user cancelled) unless a test has set another status with
// setTestResultStatus (for tests only). Like the SDK it blocks, so call it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static String testResultStatus;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the next payments answer with; null answers 6001 again. */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Answers "resultStatus={..};result={..};memo={..}" for the order string orderInfo. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // The answer depends only on whether orderInfo is empty and on the test setting; the
        // activity and isShowPayLoading are never used, whereas the SDK opens the Alipay app or
        // its cashier page.
        String status = TextUtils.isEmpty(orderInfo) ? "4001" : testResultStatus == null ? "6001" : testResultStatus;
        String memo;
        switch (status) {
            case "9000": memo = "支付成功"; break;
            case "8000": memo = "正在处理中"; break;
            case "4001": memo = "订单参数错误"; break;
            case "6001": memo = "用户中途取消"; break;
            default: memo = "支付失败"; break;
        }
        String result = "9000".equals(status) ? orderInfo + "&success=\"true\"" : "";
        return "resultStatus={" + status + "};result={" + result + "};memo={" + memo + "}";
    }
}
