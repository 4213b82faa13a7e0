/*
 * Moves one view when a second view is touched and, on release, can slide the moved view so half
 * of it hangs past the left or right edge of the window. On DOWN the listener records the raw
 * pointer position and the current translation. On each MOVE it offsets that translation by the
 * pointer delta. On UP it tells a tap from a drag and then calls hideOnBorder. The listener and
 * autohide are plain public fields read at each event, so they can be swapped between gestures.
 */
package com.beltato.util.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.beltato.util.CLog;

/**
 * Drags moveView by touches on touchView, then on release, with autohide on, snaps it half off-screen
 * if it ends near the left or right edge. moveView's context must be an Activity, or the casts throw
 * ClassCastException.
 */
public class MoveableView {
    /**
     * Width in pixels of the edge zone that triggers the snap; resetLocation also reuses it as the
     * vertical offset.
     */
    public static final int AUTO_PADING=50;
    public View moveView;
    /**
     * Translation at ACTION_DOWN; each MOVE adds the whole pointer delta to these rather than to
     * the current translation, so rounding does not build up.
     */
    public float startx,starty;
    /**
     * Raw screen coordinates of the pointer at ACTION_DOWN, the origin of every delta in the
     * gesture.
     */
    public float x=0;
    public float y=0;
    public OnMoveableListener moveableListener = null;
    public boolean autohide=true; //默认是true
    public View touchView;

    /**
     * Returning false leaves the event to touchView's own handling; the framework delivers MOVE
     * and UP here only if that handling consumed DOWN, as a clickable view does.
     */
    public View.OnTouchListener moveableViewTouch =
            new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            x = event.getRawX();
                            y = event.getRawY();
                            startx=moveView.getTranslationX();
                            starty=moveView.getTranslationY();
                            break;
                        case MotionEvent.ACTION_MOVE: {
                            // 移动后的位置：
                            if (moveableListener != null) {
                                // Both axes must pass 20 px, so a purely horizontal drag never
                                // reports onMove; once past, it fires on every further MOVE event.
                                if(Math.abs(event.getRawX()-x)>20 && Math.abs(event.getRawY()-y)>20) {
                                    moveableListener.onMove();
                                }
                            }
                            moveView.setTranslationX(startx+event.getRawX() -x);
                            moveView.setTranslationY(starty+event.getRawY() -y);
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            // A release within 20 px of the press on both axes counts as a tap;
                            // the edge snap below still runs after it.
                            if(moveableListener!=null&&Math.abs(event.getRawX()-x)<=20 && Math.abs(event.getRawY()-y)<=20) {
                                moveableListener.onIconClick();
                            }
                            Rect outRect = new Rect();
                            Rect rect = new Rect();
                            ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                            moveView.getGlobalVisibleRect(outRect); //outRect为实际View在屏幕上显示的区域

                            hideOnBorder();
                            break;
                    }
                    return false; // 如果不返回true，则OnClick事件不能被触发
                }
            }
            ;

    public void hideOnBorder() {
        if (!autohide) {
            return;
        }
        int[] locations = new int[2];
        Rect rect = new Rect();
        ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        View resultView = moveView;
        Rect outRect = new Rect();
        moveView.getGlobalVisibleRect(outRect);
        resultView.getLocationInWindow(locations);
        // The view's x without translation. Adding it to a wanted window x gives the translation
        // that puts the left edge there: translationX 30 at window x 30 gives 0, so the left snap
        // targets -mx/2.
        float fixData=(moveView.getTranslationX()-locations[0]);
        // The width comes from touchView and stands in for moveView's width; mx/2 is integer
        // division, so 101 gives 50.
        int mx=touchView.getWidth();
        int my=touchView.getHeight();
        CLog.d("布局位置:"+locations[0]+","+locations[1]);
        // 靠近左右边缘时，移到边缘并隐藏一半
        if(locations[0]<AUTO_PADING) {
            ObjectAnimator.ofFloat(moveView, "translationX",  moveView.getTranslationX(), -mx/2+fixData).setDuration(300).start();
            // onHide fires as the 300 ms animation starts, not when it ends.
            if (moveableListener != null) moveableListener.onHide();
        } else if(locations[0]>(rect.width()-mx-AUTO_PADING)) {
            ObjectAnimator.ofFloat(moveView, "translationX",  moveView.getTranslationX(), rect.width()-mx/2+fixData).setDuration(300).start();
            if (moveableListener != null) moveableListener.onHide();
        }
    }

    public interface OnMoveableListener {
        void onMove();
        void onIconClick();
        void onHide();
    }
    public MoveableView(View touchView,View moveView) {
        this.moveView=moveView;
        this.touchView=touchView;
        this.touchView.setOnTouchListener(moveableViewTouch);
    }
    public OnMoveableListener getMoveableListener() {
        return moveableListener;
    }
    public boolean isAutohide() {
        return autohide;
    }

    public void resetLocation() {
        Rect rect = new Rect();
        ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        moveView.setTranslationX(0);
        moveView.setTranslationY(AUTO_PADING);
        // The edge check runs 500 ms later on the view's thread. With autohide on, a view whose
        // layout spot is near an edge ends up half hidden again.
        moveView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideOnBorder();
            }
        }, 500);
    }

    public void setAutohide(boolean autohide) {
        this.autohide = autohide;
    }

    public void setMoveableListener(OnMoveableListener moveableListener) {
        this.moveableListener = moveableListener;
    }

}
