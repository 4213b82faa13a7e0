/*
 * Holds direct references to the views of a two-button message layout, so callers can set its text
 * and icon and wire its buttons without repeated lookups. bind looks each view up by ID under the
 * given root and passes them to the constructor, and getRoot returns that root to use as dialog or
 * screen content.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltato.gamecloud.R;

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

    public ActionBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull Button cancelButton,
                         @NonNull ImageView iconView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    /**
     * Looks up the views of dialog_chose_noicon; the view passed in must be its root LinearLayout.
     */
    @NonNull
    public static ActionBinding bind(@NonNull View view) {
        // The ID btn_next becomes confirmButton and btn_cancel becomes cancelButton; if the root
        // is not a LinearLayout, the cast throws ClassCastException.
        return new ActionBinding((LinearLayout) view, view.findViewById(R.id.btn_next),
                view.findViewById(R.id.btn_cancel), view.findViewById(R.id.iv_icon),
                view.findViewById(R.id.tv_msg));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
