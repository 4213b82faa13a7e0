/*
 * Invite-code callback bound to ShareContentActivity; it overrides nothing and keeps the activity
 * alongside the context passed to InviteCodeCallback.
 */
package app.home.user;

import android.content.Context;

import app.net.callback.InviteCodeCallback;

import com.beltato.gamecloud.view.user.ShareContentActivity;

public class ShareContentCallback extends InviteCodeCallback{
    public final ShareContentActivity activity;
    public ShareContentCallback(ShareContentActivity activity,Context context){super(context);
        this.activity=activity;
    }

}
