/*
 * Screen for inviting friends, showing an invite code with a share button. onCreate finds the
 * views and sets the back and share listeners before it asks the server for the invite code. The
 * answer goes to a ShareContentCallback holding this activity, so the views must exist by then.
 */
package com.beltato.gamecloud.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.user.ShareBackListener;
import app.home.user.ShareContentCallback;
import app.home.user.ShareFriendsListener;
import app.network.api.ApiHolder;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.InviteCodeInfo;

/**
 * 邀请好友：显示邀请码，分享给好友。
 */
public class ShareContentActivity extends FragmentActivity {
    /**
     * Not assigned in this class and null until something else sets it.
     */
    public InviteCodeInfo inviteCode;
    public TextView inviteCodeView;
    public ImageButton backButton;
    public Button shareButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharecontent);
        backButton = findViewById(R.id.btn_back);
        inviteCodeView = findViewById(R.id.tv_code);
        shareButton = findViewById(R.id.btn_share);
        backButton.setOnClickListener(new ShareBackListener(this));
        shareButton.setOnClickListener(new ShareFriendsListener(this));
        // Sent last, so the views and listeners are ready when the answer arrives.
        ApiHolder.getApiService().getInviteCode(new ShareContentCallback(this, this));
    }
}
