/*
 * Update-check callback for the user settings fragment: when the reported display version compares
 * above the fixed version string, it shows the fragment's update tag and sets the version label.
 */
package app.home.user;

import android.content.Context;
import android.view.View;

import app.net.callback.UpdateCheckCallback;

import com.beltato.gamecloud.bean.UpdateInfo;

public class UpdateInfoCallback extends UpdateCheckCallback {
        public final UserSettingFragment owner;
        public UpdateInfoCallback(UserSettingFragment owner,Context context)
        {   super(context);
            this.owner=owner;
        }

        @Override
        public void onUpdate(UpdateInfo info) {
            // Only a positive compareVersion result shows the tag; zero or a negative result
            // leaves the tag's visibility unchanged.
            if(compareVersion(info.getDisplayver(), "1.2.5") > 0) {
                owner.updateTag.setVisibility(View.VISIBLE);
                owner.versionView.setText("");
            }else {
                owner.versionView.setText("");
            }
        }
    }
