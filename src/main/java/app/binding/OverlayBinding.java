/*
 * Wraps an overlay layout whose root is a RelativeLayout and exposes that root plus one inner
 * LinearLayout as content; getRoot returns the root so the whole overlay can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout content;

    public OverlayBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull Button button,
                          @NonNull ImageButton imageButton, @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
                          @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2,
                          @NonNull TextView textView3) {
        // content comes from the fifth argument, so callers must keep the parameter order the
        // constructor declares.
        this.rootView = relativeLayout;
        this.content = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
