/*
 * Screen that shows a child account's code as text and as an image. onCreate finds the views, sets
 * the back and reload listeners and then makes the first request. The response goes to a
 * ChildCodeListener holding this activity, so the views must be found before the request is sent.
 */
package com.beltato.gamecloud.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.user.ChildCodeBackListener;
import app.home.user.ChildCodeClickListener;
import app.network.api.ApiHolder;

import com.beltato.gamecloud.R;

/**
 * 添加孩子账号：显示孩子账号的验证码及其二维码。
 */
public class ChildCodeActivity extends FragmentActivity {
    /**
     * Public so the listeners and the ChildCodeListener holding this activity can reach the views.
     */
    public TextView codeView;
    public ImageView codeImageView;
    public ImageButton backButton;
    public Button reloadButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_childcode);
        backButton = findViewById(R.id.btn_back);
        codeView = findViewById(R.id.tv_code);
        codeImageView = findViewById(R.id.iv_code);
        reloadButton = findViewById(R.id.btn_reload);
        backButton.setOnClickListener(new ChildCodeBackListener(this));
        reloadButton.setOnClickListener(new ChildCodeClickListener(this));
        // Called last, after all views exist, because the response is delivered to this activity.
        reloadChildAccount(this);
    }

    /**
     * Asks for the code of the logged-in parent's child account; the server makes the child
     * account on the first call, so no child id is sent.
     */
    public static void reloadChildAccount(ChildCodeActivity activity) {
        // Each call makes a new ChildCodeListener, so repeated requests each report to the same
        // activity.
        ApiHolder.getApiService().getChildrenCode("", new ChildCodeListener(activity));
    }
}
