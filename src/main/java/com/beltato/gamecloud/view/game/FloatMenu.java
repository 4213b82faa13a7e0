/*
 * Drawer menu shown over the game stream that displays the network delay and remaining play time.
 * setPing picks one of three icon and colour levels from the delay. setPlayTime formats seconds as
 * hours and minutes. The button and text fields are public and are assigned elsewhere, since this
 * class sets none of them itself.
 */
package com.beltato.gamecloud.view.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltato.gamecloud.R;

public class FloatMenu extends GameDrawerView {
    public TextView restartButton,exitButton,addTimeButton,playTimeView,pingView,switchGameButton;
    public MenuClickListener menuClickListener;
    public View contentView;
    /**
     * Starts at 0, so the first setPing call always loads an icon and colour.
     */
    public int pingIconRes = 0;

    public FloatMenu(Context context) {
        super(context);
    }

    public FloatMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMenuClickListener(MenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setPing(int ping){
        int iconRes,colorRes;
        // Above 200 ms uses level 3 and above 100 ms uses level 2. For example, 150 ms gives
        // icon_ping_2 with colour ping_2.
        if(ping > 200){
            iconRes = R.mipmap.icon_ping_3;
            colorRes = R.color.ping_3;
        }else if(ping > 100){
            iconRes = R.mipmap.icon_ping_2;
            colorRes = R.color.ping_2;
        }else{
            iconRes = R.mipmap.icon_ping_1;
            colorRes = R.color.ping_1;
        }
        // The drawable and colour are reloaded only when the level changes, while the delay text
        // is updated on every call.
        if(iconRes != pingIconRes){
            pingIconRes = iconRes;
            Drawable drawable = getResources().getDrawable(pingIconRes);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            pingView.setCompoundDrawables(drawable,null,null,null);
            pingView.setTextColor(getResources().getColor(colorRes));
            pingView.setText("延时:  " + ping + "ms");
        }else{
            pingView.setText("延时:  " + ping + "ms");
        }
    }

    public void setPlayTime(long seconds) {
        // Seconds are floored to whole minutes before splitting. For example, 5400 s is 90
        // minutes, shown as 1 hour 30 minutes, and the view is made visible.
        long minutes = seconds / 60;
        int leftHours = (int) (minutes / 60);
        int leftMinutes = (int) (minutes % 60);
        playTimeView.setText(String.format("剩余%d小时%02d分钟",leftHours,leftMinutes));
        playTimeView.setVisibility(View.VISIBLE);
    }

    /**
     * The interface declares no methods, so a listener only needs to implement it to be stored.
     */
    public interface MenuClickListener {

    }
}
