package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for a list item. Each constructor argument is stored in the field of matching view
 * type, in the order assigned below.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView renewCloseButton;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    public ItemBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ToolbarBinding viewBinding,
                       @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                       @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
                       @NonNull TextView textView5, @NonNull TextView textView6) {
        // Constructor arguments are not in field order. For example, the first TextView becomes
        // renewCloseButton and the last becomes countText.
        this.root = frameLayout;
        this.renewCloseButton = textView;
        this.toolbar = viewBinding;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.timeText = textView4;
        this.statusText = textView5;
        this.countText = textView6;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The FrameLayout passed as the first constructor argument.
        return this.root;
    }
}
