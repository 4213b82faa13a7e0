package app.ui.dialog2;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.UserInfo;

import app.net.callback.UserLoginCallback;

/**
 * Dialog for display a confirmation select
 */
public class NewUserDialog extends BaseDialogFragment {
    public Button okButton;
    public TextView messageView;

    public NewUserCallback callback;

    /**
     * Create the view to display on the dialog
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the view and find the views on it
         */
        View v=  inflater.inflate(R.layout.dialog_newuser, container,false);
        okButton = v.findViewById(R.id.btn_next);
        messageView = v.findViewById(R.id.tv_msg);

        // Reads the logged-in user's info. With no user, the message keeps the layout's text.
        UserInfo user = UserLoginCallback.userInfo;
        if(user != null){
            // The trial time is divided by 60 with integer truncation, so 150 becomes 2. The
            // formatted string resource is then parsed as HTML.
            messageView.setText(Html.fromHtml(getString(R.string.str_newuser_time,(user.getThetrialtime() / 60L))));
        }

        /**
         * set the events handlers
         */
        okButton.setOnClickListener(new NewUserOkListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        return v;
    }

    /**
     * Has no methods. NewUserOkListener casts it to GameListAdapter.StartGameCallback.
     */
    public interface NewUserCallback{
    }
}
