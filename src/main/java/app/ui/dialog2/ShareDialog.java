/*
 * Shows an invite card made of a share image, a QR code and a code text taken from inviteInfo,
 * with buttons that send a snapshot of the card to WeChat or QQ, save it, or close the dialog.
 * onCreateView binds the views, gives each button its own listener object and loads the images
 * when inviteInfo is set. It also creates the WeChat and Tencent API instances that the share
 * listeners use. The listeners share two steps: captureLayout snapshots contentLayout from its
 * drawing cache, and saveBitmap writes that snapshot into the app's external cache directory and
 * returns the file's path.
 */
package app.ui.dialog2;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.InviteCodeInfo;
import com.beltato.util.CLog;
import com.beltato.util.image.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Dialog for sharing the invite image to WeChat or QQ, or saving it
 */
public class ShareDialog extends BaseDialogFragment {
    /**
     * Must be set before onCreateView runs; when it is null, both images and the code text stay as
     * inflated.
     */
    public InviteCodeInfo inviteInfo = null;
    /**
     * Created in onCreateView, so ShareWechatListener can send through it only after the view
     * exists.
     */
    public IWXAPI wxApi = null;
    public Tencent tencent;

    /**
     * Writes the bitmap as a JPEG to "shareimg_" plus the current millisecond count plus ".jpg",
     * then returns the file's absolute path. An IOException is caught, so the path is returned
     * even when the write did not finish.
     */
    public String saveBitmap(Bitmap bitmap) {
        File file = null;
        // 获取外部缓存目录路径
        String sdCardPath = getContext().getExternalCacheDir() + File.separator;
        // 保存到本地
        File dir = new File(sdCardPath);
        // mkdir creates only this one directory level and no missing parent directories.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // 图片文件名
        String filename = "shareimg_" + System.currentTimeMillis() + ".jpg";
        file = new File(dir, filename);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The quality is 60 on the JPEG scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
        }
        return file.getAbsolutePath();
    }


    public ImageView shareImage, qrCodeImage;
    public TextView wechatButton, qqButton, saveButton,codeText;
    public ImageButton closeButton;
    public LinearLayout contentLayout;

    /**
     * Takes the snapshot from the view's drawing cache, so contentLayout must already be laid out.
     * The bitmap returned is the cache's own bitmap, not a separate copy.
     */
    public static Bitmap captureLayout(ShareDialog shareDialog) {
        shareDialog.contentLayout.setDrawingCacheEnabled(true);
        shareDialog.contentLayout.buildDrawingCache();
        return shareDialog.contentLayout.getDrawingCache();
    }

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v = inflater.inflate(R.layout.dialog_sharechose, container, false);
        // This layout is the area that captureLayout snapshots for saving and sharing.
        contentLayout = v.findViewById(R.id.ll_shareroot);
        shareImage = v.findViewById(R.id.iv_share);
        qrCodeImage = v.findViewById(R.id.iv_code);
        FrameLayout menuLayout = v.findViewById(R.id.fl_menu);
        wechatButton = v.findViewById(R.id.btn_menu_wx);
        qqButton = v.findViewById(R.id.btn_menu_qq);
        saveButton = v.findViewById(R.id.btn_menu_save);
        closeButton = v.findViewById(R.id.btn_close);
        codeText = v.findViewById(R.id.tv_code);

        /**
         * set the events handlers
         */
        closeButton.setOnClickListener(new ShareDialogDismissListener(this));
        // Each listener keeps a reference to this dialog and reaches its views and API objects
        // through the public fields.
        wechatButton.setOnClickListener(new ShareWechatListener(this));
        saveButton.setOnClickListener(new SaveImageListener(this));
        qqButton.setOnClickListener(new ShareQqListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press or an outside tap also closes it, just as the close button does.
        this.setCancelable(true);
        if (inviteInfo != null) {
            CLog.d("分享内容:" + inviteInfo);
            // ImageLoader fills both ImageViews from their URLs asynchronously, after this method
            // has returned.
            ImageLoader.getInstance().displayImage(inviteInfo.getImgurl(), shareImage, ImageLoaderConfig.getNormalConfig(shareImage.getContext()));
            ImageLoader.getInstance().displayImage(inviteInfo.getRcodeurl(), qrCodeImage, ImageLoaderConfig.getNormalConfig(qrCodeImage.getContext()));
            // The empty-string prefix turns the code, whatever its type, into text for the
            // TextView.
            codeText.setText("" + inviteInfo.getCode());
        }
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        // registerApp is called on the new API object with the same ID that createWXAPI received,
        // before any share click can use it.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Built on the application context; QqShareTask later calls shareToQQ on this instance.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext().getApplicationContext());
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
