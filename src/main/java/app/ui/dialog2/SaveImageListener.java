/*
 * Handles the save button of a ShareDialog: it snapshots the content layout, writes the snapshot
 * as a JPEG through saveBitmap and shows a toast with the returned file path.
 */
package app.ui.dialog2;

import android.graphics.Bitmap;
import android.view.View;

import app.util.ToastUtil2;

public class SaveImageListener implements View.OnClickListener{
    public final ShareDialog shareDialog;

    public SaveImageListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = ShareDialog.captureLayout(this.shareDialog);
        String path = this.shareDialog.saveBitmap(bitmap);
        ToastUtil2.showToast(this.shareDialog.getActivity(), "已保存至路径:" + path);
    }
}
