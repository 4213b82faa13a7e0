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

    public ItemBinding(@NonNull FrameLayout root, @NonNull TextView renewCloseButton, @NonNull ToolbarBinding toolbar,
                       @NonNull ImageView imageView, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                       @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView timeText,
                       @NonNull TextView statusText, @NonNull TextView countText) {
        // Constructor arguments are not in field order. For example, the first TextView becomes
        // renewCloseButton and the last becomes countText.
        this.root = root;
        this.renewCloseButton = renewCloseButton;
        this.toolbar = toolbar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The FrameLayout passed as the first constructor argument.
        return this.root;
    }
}
