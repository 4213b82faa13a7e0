/*
 * Binds a toolbar layout that has a back button and a title, and checks that both exist before it
 * builds the binding. bind looks up btn_back first and then tv_title, and getRoot returns the root
 * LinearLayout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltato.gamecloud.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    public ToolbarBinding(@NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.backButton = imageButton;
        this.titleText = textView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        String missingId;
        ImageButton imageButton = view.findViewById(R.id.btn_back);
        if (imageButton != null) {
            TextView textView = view.findViewById(R.id.tv_title);
            if (textView != null) {
                return new ToolbarBinding((LinearLayout) view, imageButton, textView);
            }
            missingId = "tvTitle";
        } else {
            missingId = "btnBack";
        }
        // Only the first missing view is named: if btn_back is absent, tv_title is never looked
        // up, so the message says btnBack even when both are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
