/*
 * A ViewPager of image URLs that is also its own Runnable. setAutoSwitch posts it on the view's
 * message queue, and each run turns to the next page, wrapping to the first, then posts itself
 * again after autoSwitch milliseconds.
 */
package com.beltato.util.view.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages the given images and, with an auto switch time set, turns to the next one after
 * that many milliseconds.
 */
public class CarouselView extends ViewPager implements Runnable {
    public List<String> data = new ArrayList<String>();
    public OnItemClickListener onItemClickListener;
    public int autoSwitch = 0;

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> imageUrls) {
        data = imageUrls;
        setAdapter(new CarouselAdapter(this));
    }

    public void setAutoSwitch(int millis) {
        autoSwitch = millis;
        // Cancels any pending turn, so repeated calls never leave two timers running; a zero or
        // negative value therefore stops the switching.
        removeCallbacks(this);
        if (millis > 0) {
            postDelayed(this, millis);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void run() {
        // With zero or one image there is no other page, but the timer still reposts itself below.
        if (data.size() > 1) {
            // Wraps around: with 3 images, page 2 goes to (2 + 1) % 3 = 0.
            setCurrentItem((getCurrentItem() + 1) % data.size());
        }
        postDelayed(this, autoSwitch);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
