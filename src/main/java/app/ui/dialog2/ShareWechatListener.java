package app.ui.dialog2;

import android.graphics.Bitmap;
import android.view.View;

import com.base.util.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;

/**
 * Shares a snapshot of the dialog's content layout to WeChat as an image message.
 */
public class ShareWechatListener implements View.OnClickListener {
    public final ShareDialog shareDialog;

    public ShareWechatListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(shareDialog.getContext(), "click_share");
        // The snapshot shows the layout as currently drawn, so invite images that are still
        // loading are captured in their current state.
        Bitmap bitmap = ShareDialog.captureLayout(this.shareDialog);
        String filepath = this.shareDialog.saveBitmap(bitmap);
        // share the saved file if there is one, else the bitmap itself
        WXImageObject imageObject;
        if (!StringUtil.isBlank(filepath)) {
            imageObject = new WXImageObject();
            imageObject.setImagePath(filepath);
        } else {
            imageObject = new WXImageObject(bitmap);
        }
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // thumbnail shown in the chat
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG keeps the 200x200 thumbnail of a photo-like snapshot within WeChat's thumbnail size
        // limit, which a lossless PNG usually passes.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        byte[] thumbData = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception ignored) {
        }
        message.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp keeps transaction ids apart for requests sent at different
        // times.
        req.transaction = "ceshi" + System.currentTimeMillis();
        req.message = message;
        // send to a chat session
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // wxApi is created in ShareDialog.onCreateView, so this click needs the view to have been
        // built.
        this.shareDialog.wxApi.sendReq(req);
    }
}
