/*
 * Keeps the views of the auto-renew screen for RenewCallback and the click listeners: two
 * alternative zones, renewVipLayout with the product, pay-time, price and expiry texts, and
 * notRenewVipLayout. renewCloseButton carries the current AutoPayInfo as its tag, and toolbar is a
 * nested binding rather than a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the auto-renew screen (activity_renew_vip). Each constructor argument is stored
 * in the field of matching view type, in the order assigned below.
 */
public final class RenewVipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView expirationText;
    @NonNull
    public final LinearLayout notRenewVipLayout;
    /**
     * RenewCallback shows exactly one of renewVipLayout and notRenewVipLayout at a time.
     */
    @NonNull
    public final LinearLayout renewVipLayout;
    @NonNull
    public final TextView productText;
    /**
     * RenewCallback sets its tag to the AutoPayInfo and clears it to null on failure;
     * RenewClickListener does nothing while the tag is null.
     */
    @NonNull
    public final TextView renewCloseButton;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView nextPayTimeText;
    @NonNull
    public final TextView lastPayTimeText;
    @NonNull
    public final TextView moneyText;

    /**
     * All fields are final and assigned once here, so the holder's views stay fixed for its
     * lifetime.
     */
    public RenewVipBinding(@NonNull FrameLayout root, @NonNull TextView renewCloseButton, @NonNull ToolbarBinding toolbar,
                           @NonNull ImageView imageView, @NonNull LinearLayout notRenewVipLayout, @NonNull LinearLayout renewVipLayout,
                           @NonNull TextView lastPayTimeText, @NonNull TextView nextPayTimeText, @NonNull TextView moneyText,
                           @NonNull TextView productText, @NonNull TextView expirationText) {
        // Constructor arguments are not in field order. For example, the first TextView becomes
        // renewCloseButton and the last becomes expirationText.
        this.root = root;
        this.renewCloseButton = renewCloseButton;
        this.toolbar = toolbar;
        this.notRenewVipLayout = notRenewVipLayout;
        this.renewVipLayout = renewVipLayout;
        this.lastPayTimeText = lastPayTimeText;
        this.nextPayTimeText = nextPayTimeText;
        this.moneyText = moneyText;
        this.productText = productText;
        this.expirationText = expirationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The FrameLayout passed as the first constructor argument.
        return this.root;
    }
}
