/*
 * Holds direct references to the views of the login-way screen so code can reach them without
 * lookups: the phone field, the SMS code field with its EndTimeView, the submit and clear text
 * views, the QQ and WeChat buttons, and the two layouts for phone and third-party login. The
 * holder only stores the views it is given, and getRoot hands the root layout to whoever attaches
 * the screen.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltato.util.view.EndTimeView;

/**
 * View holder for the login way screen (fragment_loginway). Constructor arguments map to fields in a
 * different order from the declarations.
 */
public final class LoginWayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout thirdLoginLayout;
    @NonNull
    public final EditText authCodeInput;
    @NonNull
    public final LinearLayout phoneLoginLayout;
    @NonNull
    public final TextView proButton;
    @NonNull
    public final EndTimeView endTimeView;
    @NonNull
    public final TextView userButton;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final Button qqButton;
    @NonNull
    public final Button wechatButton;
    /**
     * PhoneTextWatcher shows or hides this view depending on whether the watched text is empty, so
     * its visibility follows the typed phone number.
     */
    @NonNull
    public final TextView clearView;

    /**
     * Every argument is marked non-null and each field is final and assigned once here, so the
     * views are fixed for the holder's lifetime and a new layout needs a new binding.
     */
    public LoginWayBinding(@NonNull LinearLayout root, @NonNull TextView proButton, @NonNull Button qqButton,
                           @NonNull TextView userButton, @NonNull Button wechatButton, @NonNull EditText authCodeInput,
                           @NonNull EditText phoneInput, @NonNull EndTimeView endTimeView, @NonNull LinearLayout phoneLoginLayout,
                           @NonNull LinearLayout thirdLoginLayout, @NonNull TextView loginDecView, @NonNull TextView clearView,
                           @NonNull TextView submitView) {
        this.root = root;
        this.proButton = proButton;
        // The first Button becomes qqButton and the second becomes wechatButton.
        this.qqButton = qqButton;
        this.userButton = userButton;
        this.wechatButton = wechatButton;
        // The first EditText is the SMS code field and the second is the phone field.
        this.authCodeInput = authCodeInput;
        this.phoneInput = phoneInput;
        this.endTimeView = endTimeView;
        this.phoneLoginLayout = phoneLoginLayout;
        this.thirdLoginLayout = thirdLoginLayout;
        // The third TextView argument is skipped. The fourth and fifth become clearView and
        // submitView.
        this.clearView = clearView;
        this.submitView = submitView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The first LinearLayout argument is the root. The second and third become phoneLoginLayout
        // and thirdLoginLayout.
        return this.root;
    }
}
