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
 * View holder for the game detail screen. Constructor arguments map to fields in a different order
 * from the declarations.
 */
public final class GameDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final EndTimeView endTimeView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView remainText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final Button startButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final TextView timeText;

    public GameDetailBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull Button button,
                             @NonNull TextView textView2, @NonNull Button button2, @NonNull EditText editText,
                             @NonNull EditText editText2, @NonNull EndTimeView endTimeView, @NonNull LinearLayout linearLayout2,
                             @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull TextView textView4,
                             @NonNull TextView textView5) {
        this.root = linearLayout;
        this.nameText = textView;
        // The first Button becomes startButton and the second becomes stopButton.
        this.startButton = button;
        this.priceText = textView2;
        this.stopButton = button2;
        // The first EditText is the account field and the second is the password field.
        this.accountInput = editText;
        this.passwordInput = editText2;
        this.endTimeView = endTimeView;
        this.infoLayout = linearLayout2;
        this.actionLayout = linearLayout3;
        // The third TextView argument is skipped. The fourth and fifth become timeText and
        // remainText.
        this.timeText = textView4;
        this.remainText = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The first LinearLayout argument is the root. The second and third become infoLayout and
        // actionLayout.
        return this.root;
    }
}
