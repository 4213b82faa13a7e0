/*
 * Static helpers for short toasts and for a single loading dialog tracked in a static field.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import app.ui.dialog.ProgressDialog;

/**
 * Short toasts, and one loading dialog at a time (app.ui.dialog.ProgressDialog).
 */
public class ToastUtil2 {
    public static ProgressDialog loadingDialog;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLoading(Context context) {
        // Closing any earlier dialog first keeps at most one referenced, so hideLoading can always
        // reach it.
        hideLoading();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
