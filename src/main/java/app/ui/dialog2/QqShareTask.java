/*
 * A Runnable that passes a prepared share bundle to the ShareDialog's Tencent instance through
 * shareToQQ, together with the dialog's activity. ShareQqListener posts it to the main looper.
 */
package app.ui.dialog2;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqShareTask implements Runnable{
    public final ShareDialog shareDialog;
    public final Bundle bundle;

    public QqShareTask(ShareDialog shareDialog, Bundle bundle) {
        this.shareDialog = shareDialog;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // The listener's methods are all empty, so a cancel, a completed share or an error is not
        // reported back to the dialog.
        this.shareDialog.tencent.shareToQQ(this.shareDialog.getActivity(), this.bundle, new IUiListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }
        });
    }
}
