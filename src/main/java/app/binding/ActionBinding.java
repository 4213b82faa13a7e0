package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltato.gamecloud.R;

/**
 * View holder for a confirm/cancel prompt with an icon and a message.
 */
public final class ActionBinding implements ViewBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout rootView;

    public ActionBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2,
                         @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        // The first Button is confirm and the second is cancel. Swapping the arguments swaps the
        // actions.
        this.confirmButton = button;
        this.cancelButton = button2;
        this.iconView = imageView;
        this.messageText = textView;
    }

    /**
     * Looks up the views of dialog_chose_noicon; the view passed in must be its root LinearLayout.
     */
    @NonNull
    public static ActionBinding bind(@NonNull View view) {
        return new ActionBinding((LinearLayout) view, (Button) view.findViewById(R.id.btn_next),
                (Button) view.findViewById(R.id.btn_cancel), (ImageView) view.findViewById(R.id.iv_icon),
                (TextView) view.findViewById(R.id.tv_msg));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The LinearLayout passed as the first constructor argument.
        return this.rootView;
    }
}
