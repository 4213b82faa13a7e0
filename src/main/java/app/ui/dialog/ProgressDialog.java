/*
 * Full-screen transparent progress dialog that cannot be cancelled by the back key or by touching
 * outside it. show logs instead of throwing when the dialog cannot be displayed. dismiss does
 * nothing once its Activity context has been destroyed.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beltato.gamecloud.R;

/**
 * 进度对话框
 */
public class ProgressDialog extends Dialog {

    /**
     * Kept so that dismiss can check whether the owning Activity is destroyed; a context that is
     * not an Activity always dismisses.
     */
    public Context context;

    public ProgressDialog(Context context) {
        super(context, R.style.transparent_dialog);
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Match-parent layout params make the inflated view fill the dialog window.
        setContentView(view,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        this.context = context;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            Log.e("", "启动对话框失败");
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        super.dismiss();
    }
}
