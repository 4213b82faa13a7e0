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
public final class GameDetailBinding implements ViewBinding {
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
    @NonNull
    public final TextView clearView;

    public GameDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull Button button,
                             @NonNull TextView textView2, @NonNull Button button2, @NonNull EditText editText,
                             @NonNull EditText editText2, @NonNull EndTimeView endTimeView, @NonNull LinearLayout linearLayout2,
                             @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull TextView textView4,
                             @NonNull TextView textView5) {
        this.root = linearLayout;
        this.proButton = textView;
        // The first Button becomes qqButton and the second becomes wechatButton.
        this.qqButton = button;
        this.userButton = textView2;
        this.wechatButton = button2;
        // The first EditText is the SMS code field and the second is the phone field.
        this.authCodeInput = editText;
        this.phoneInput = editText2;
        this.endTimeView = endTimeView;
        this.phoneLoginLayout = linearLayout2;
        this.thirdLoginLayout = linearLayout3;
        // The third TextView argument is skipped. The fourth and fifth become clearView and
        // submitView.
        this.clearView = textView4;
        this.submitView = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The first LinearLayout argument is the root. The second and third become phoneLoginLayout
        // and thirdLoginLayout.
        return this.root;
    }
}
