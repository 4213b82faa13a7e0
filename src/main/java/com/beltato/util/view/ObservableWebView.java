/*
 * A WebView that carries its own thin horizontal progress bar and reports scrolling to a single
 * optional callback. Each constructor builds the bar and adds it as a child at the content's
 * top-left, 3 px tall and full width. On each scroll change the callback, if set, gets the new and
 * old offsets plus their differences. The bar is then moved to the new scroll offset, so it stays
 * at the top of the visible area.
 */
package com.beltato.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.beltato.util.CLog;

public class ObservableWebView extends WebView
{

    public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	public ProgressBar progressBar;
	
	private void initProgressBar(Context context)
	{
    	progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so the bar is placed by x and y within the scrolled
        // content; onScrollChanged casts back to these params when it moves the bar.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0);
        progressBar.setLayoutParams(lp);
        this.addView(progressBar);
	}
    
	public ObservableWebView(Context context)
	{
		super(context);
		initProgressBar(context);
	}
	
	public ObservableWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initProgressBar(context);
	}
	
	public ObservableWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initProgressBar(context);
	}
	    
    
    // =============================================================================
    // Event listener
    // =============================================================================

    public interface OnScrollChangedCallback {
        public void onScroll(int l, int t, int old_l, int old_t,int dx,int dy);
    }

    public OnScrollChangedCallback mOnScrollChangedCallback;

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }
    
    

    // =============================================================================
    // Overridden methods.
    // =============================================================================
    
    @Override
    public void onScrollChanged(final int l, final int t, final int old_l, final int old_t) {
        super.onScrollChanged(l, t, old_l, old_t);
        
        CLog.d("\u5f00\u59cb\u6eda\u52a8");
        // dx and dy are new minus old offsets; for example, t 300 and old_t 240 give dy 60.
        if (mOnScrollChangedCallback != null) {          mOnScrollChangedCallback.onScroll(l, t, old_l, old_t,l-old_l,t-old_t);
        }
        
        // 进度条跟随滚动位置
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        
    }

}
