/*
 * Keeps a row of tab buttons in step with either a ViewPager or an item-click listener. Selecting
 * a page restyles the tabs. Clicking a tab restyles them and then switches the pager without
 * animation, or, when there is no pager, reports the tab index to the listener. The button array
 * must be set, and both icon arrays must be at least as long, before any event arrives.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.beltato.gamecloud.R;

public class TabPagerController implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public Button[] tabButtons = null;
    public int[] unselectedIcons = null;
    public int[] selectedIcons = null;
    public ViewPager viewPager = null;
    public android.widget.AdapterView.OnItemClickListener itemClickListener;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectTab(int index) {
        for (int i = 0; i < tabButtons.length; ++i) {
            Button button = tabButtons[i];
            // The selected tab gets its selected icon on top and the main color; every other tab
            // gets its unselected icon and gray text. An index outside the array marks every tab
            // as unselected.
            Drawable img = button.getContext().getResources().getDrawable(i == index ? selectedIcons[i] : unselectedIcons[i]);
            button.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null);
            button.setTextColor(button.getContext().getResources().getColor(i == index ? R.color.app_main : R.color.color_gray99));
        }
    }

    @Override
    public void onClick(View v) {
        int index = -1;
        for (int i = 0; i < tabButtons.length; ++i) {
            if (tabButtons[i] == v) {
                index = i;
                break;
            }
        }
        // clicks from views that are not tab buttons are ignored
        if (index == -1) {
            return;
        }

        selectTab(index);

        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        } else if (itemClickListener != null) {
            // The listener receives null for the parent and the view, and the index serves as both
            // position and id.
            itemClickListener.onItemClick(null, null, index, index);
        }
    }
}
