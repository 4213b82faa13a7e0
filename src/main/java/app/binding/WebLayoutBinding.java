/*
 * Groups a page layout made of a root LinearLayout, an embedded toolbar binding and an
 * ObservableWebView, so a web screen reaches the back button and title through toolbar and the
 * page through webView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltato.util.view.ObservableWebView;

public final class WebLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ObservableWebView webView;

    public WebLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ToolbarBinding viewBinding, @NonNull ObservableWebView observableWebView) {
        this.root = linearLayout;
        this.toolbar = viewBinding;
        this.webView = observableWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
