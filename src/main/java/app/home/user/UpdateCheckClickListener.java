package app.home.user;

import android.view.View;

import app.net.callback.UpdateCheckCallback;
import app.ui.dialog2.UpdateDialogFragment;

import com.beltato.gamecloud.bean.UpdateInfo;

public class UpdateCheckClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public UpdateCheckClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        UpdateCheckCallback.checkUpdate(new UpdateCheckCallback(fragment.getContext()) {
            @Override
            public void onUpdate(UpdateInfo updateInfo)
            {
                // A displayver newer than 1.2.5 opens the update dialog. Otherwise the version
                // label is replaced by an up-to-date notice, so keep this literal in step with
                // versionView.
                if(compareVersion(updateInfo.getDisplayver(), "1.2.5") > 0){
                    //显示更新对话框。
                    new UpdateDialogFragment().show(fragment.getActivity().getSupportFragmentManager(),"update");
                }else{
                    fragment.versionView.setText("当前已是最新版本");
                }
            }
        });
    }
}
