/*
 * An abstract drawer layout that, when constructed, fills itself with the float menu and shows or
 * hides it with slide animations. initView treats the instance as a FloatMenu and fills that
 * menu's view fields. It also wires four buttons to one click listener, loads both animations and
 * adds the hidden content. Visibility is driven only by the two animation listeners: the menu
 * appears when the in-animation starts and disappears when the out-animation ends. dismiss plays
 * the out-animation and, when a switch listener is set, makes the activity's floating layout
 * visible again.
 */
package com.beltato.gamecloud.view.game;

import app.media.listener.DrawerListener;
import app.media.listener.FloatMenuClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.beltato.gamecloud.R;

public abstract class GameDrawerView extends LinearLayout {

    /**
     * Lets dismiss proceed even before the menu has become visible; dismiss clears it.
     */
    public boolean pendingShow = false;
    public View menuView = null;
    public Animation animIn = null;
    public Animation animOut = null;
    public OnSwitchListener switchListener;
    /**
     * Shows the menu as soon as the slide-in starts, so the animation is visible while it runs.
     */
    public Animation.AnimationListener animInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            menuView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Hides the menu only after the slide-out finishes; hiding it earlier would cut the animation
     * off.
     */
    public Animation.AnimationListener animOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            menuView.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public GameDrawerView(Context context) {
        super(context);
        initView(context);
    }

    public GameDrawerView(Context context, @Nullable
            AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDrawerView(Context context, @Nullable
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Construction requires the concrete subclass to be a FloatMenu; any other subclass fails
        // here with a ClassCastException.
        FloatMenu menu = (FloatMenu) this;
        menu.contentView = LayoutInflater.from(context).inflate(R.layout.view_float_menu, null);
        menu.playTimeView = menu.contentView.findViewById(R.id.tv_time);
        menu.switchGameButton = menu.contentView.findViewById(R.id.btn_menu_switch);
        menu.exitButton = menu.contentView.findViewById(R.id.btn_menu_exit);
        menu.restartButton = menu.contentView.findViewById(R.id.btn_menu_restart);
        menu.pingView = menu.contentView.findViewById(R.id.tv_ping);
        menu.addTimeButton = menu.contentView.findViewById(R.id.btn_menu_add_time);
        // One listener instance, built with the menu, handles all four buttons.
        FloatMenuClickListener clickListener = new FloatMenuClickListener(menu);
        menu.switchGameButton.setOnClickListener(clickListener);
        menu.exitButton.setOnClickListener(clickListener);
        menu.restartButton.setOnClickListener(clickListener);
        menu.addTimeButton.setOnClickListener(clickListener);
        // Going through the setters attaches the visibility listeners, so animIn and animOut are
        // non-null once construction ends.
        menu.setAnimIn(AnimationUtils.loadAnimation(context, R.anim.anim_left_in));
        menu.setAnimOut(AnimationUtils.loadAnimation(context, R.anim.anim_left_out));
        menuView = menu.contentView;
        // The menu starts hidden and only becomes visible through the in-animation listener.
        menuView.setVisibility(GONE);
        menuView.getLayoutParams();
        // The menu fills the drawer in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 拦截菜单上的触摸事件,避免传到下层
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        addView(menuView, params);
    }


    public Animation getAnimIn() {
        return animIn;
    }

    /**
     * Passing null throws a NullPointerException, because the listener is set on the argument.
     */
    public void setAnimIn(Animation animIn) {
        this.animIn = animIn;
        animIn.setAnimationListener(animInListener);
    }

    public Animation getAnimOut() {
        return animOut;
    }

    public void setAnimOut(Animation animOut) {
        this.animOut = animOut;
        animOut.setAnimationListener(animOutListener);
    }

    public void setSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
    }

    @UiThread
    public void dismiss() {
        // Returns early when the menu is neither shown nor pending. A call during a running
        // slide-out still passes, because the menu stays VISIBLE until that animation ends, and it
        // restarts animOut.
        if (!pendingShow && menuView.getVisibility() != VISIBLE)
            return;
        pendingShow = false;
        // The animation runs on the drawer itself, while the listeners toggle menuView.
        if (animOut != null)
            startAnimation(animOut);
        // The switch listener must be a DrawerListener, or this cast throws.
        if (switchListener != null)
            ((DrawerListener) switchListener).activity.floatLayout.setVisibility(VISIBLE);
    }

    /**
     * Declares no methods; dismiss reaches the activity only through the cast above.
     */
    public interface OnSwitchListener {
    }

}
