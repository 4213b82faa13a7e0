/*
 * Handles the QQ button of a ShareDialog: it logs a click_share analytics event, snapshots the
 * content layout, saves it through saveBitmap and shares the saved file to QQ.
 */
package app.ui.dialog2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public class ShareQqListener implements View.OnClickListener {
    public final ShareDialog shareDialog;

    public ShareQqListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(shareDialog.getContext(), "click_share");
        Bitmap bitmap = ShareDialog.captureLayout(this.shareDialog);
        String filepath = this.shareDialog.saveBitmap(bitmap);
        // share the saved image file as a local image
        Bundle bundle = new Bundle();
        // The path returned by saveBitmap goes in as a local image file, not as raw bitmap data.
        bundle.putString("imageLocalUrl", filepath);
        bundle.putString("appName", "");
        bundle.putInt("req_type", 5);
        // The shareToQQ call runs as a QqShareTask posted to the main looper, so it starts only
        // after this click handler returns.
        new Handler(Looper.getMainLooper()).post(new QqShareTask(this.shareDialog, bundle));
    }
}
