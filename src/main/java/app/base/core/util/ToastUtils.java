/*
 * Shows msg through ToastUtil2 with the application context from Utils.getApp(), so callers need
 * no Context of their own.
 */
package app.base.core.util;

import com.blankj.utilcode.util.Utils;

import app.util.ToastUtil2;

/**
 * A short toast from the application context.
 */
public class ToastUtils {
    public static void show(String msg) {
        ToastUtil2.showToast(Utils.getApp(), msg);
    }
}
