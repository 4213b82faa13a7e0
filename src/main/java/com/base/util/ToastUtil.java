/*
 * Forwards toasts to ToastUtil2, so both helper classes behave alike.
 */
package com.base.util;

import android.content.Context;

import app.util.ToastUtil2;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        ToastUtil2.showToast(context, msg);
    }
}
