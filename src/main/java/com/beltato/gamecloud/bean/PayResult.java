/*
 * Splits a payment result string on semicolons and fills each of the three fields from the part
 * that begins with its key. Parts with other keys are ignored, and a missing key leaves its field
 * null.
 */
package com.beltato.gamecloud.bean;

import android.text.TextUtils;

/**
 * Alipay's answer "resultStatus={..};result={..};memo={..}" split into its three values.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result"; in the
            // other order, the status part would be taken as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    public static String valueOf(String part, String key) {
        String start = key + "={";
        int end = part.lastIndexOf("}");
        // Example: the part "memo={a{b}}" gives "a{b}", because the last closing brace ends the
        // value; a part without "key={" or a closing brace gives "".
        return part.startsWith(start) && end >= start.length() ? part.substring(start.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
