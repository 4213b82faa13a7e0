/*
 * Moves one view when a second view is touched and reports drags and taps to a listener, but
 * leaves the view wherever the finger lifts. On DOWN the raw pointer position and the current
 * translation go into public fields. Each MOVE sets the translation to that start plus the pointer
 * delta. UP only decides whether the gesture was a tap.
 */
package com.beltato.util.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class MoveableView2 {
    public View moveView;
    /**
     * Translation at ACTION_DOWN; MOVE adds the pointer delta to it, so a start of 10 and a 40 px
     * drag give 50.
     */
    public float startx,starty;
    public float x=0;
    public float y=0;
    public OnMoveableListener moveableListener = null;
    public boolean autohide=true; //默认是true
    public View touchView;

    /**
     * Returning false leaves the event to touchView; MOVE and UP arrive only if touchView's own
     * handling consumed DOWN, as a clickable view does.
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
                                // onMove needs more than 20 px on both axes and then fires on
                                // every further MOVE; a purely horizontal drag never reports it.
                                if(Math.abs(event.getRawX()-x)>20 && Math.abs(event.getRawY()-y)>20) {
                                    moveableListener.onMove();
                                }
                            }
                            moveView.setTranslationX(startx+event.getRawX() -x);
                            moveView.setTranslationY(starty+event.getRawY() -y);
                            break;
                        }
                        case MotionEvent.ACTION_UP:
                            // Within 20 px on both axes counts as a tap, reported through
                            // onIconClick; the view is not repositioned on release.
                            if(moveableListener!=null&&Math.abs(event.getRawX()-x)<=20 && Math.abs(event.getRawY()-y)<=20) {
                                moveableListener.onIconClick();
                            }

                            Rect outRect = new Rect();
                            Rect rect = new Rect();
                            ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                            moveView.getGlobalVisibleRect(outRect); //outRect为实际View在屏幕上显示的区域
                            break;
                    }
                    return false; // 如果不返回true，则OnClick事件不能被触发
                }
            }
            ;

    /**
     * Animates translationX from x1 to x2 over 300 ms. Both positions come from the caller, and it
     * does no edge test of its own.
     */
    private void hideOnBorder(View view,float x1,float x2) {
        ObjectAnimator.ofFloat(view, "translationX", x1, x2).setDuration(300).start();
    }

    public interface OnMoveableListener {
        void onMove();
        void onIconClick();
        void onHide();
    }
    public MoveableView2(View touchView,View moveView) {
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

    /**
     * Places the view 50 px below its layout spot with no horizontal offset, at once and without
     * animation.
     */
    public void resetLocation() {
        Rect rect = new Rect();
        ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        moveView.setTranslationX(0);
        moveView.setTranslationY(50);
    }

    public void setAutohide(boolean autohide) {
        this.autohide = autohide;
    }

    public void setMoveableListener(OnMoveableListener moveableListener) {
        this.moveableListener = moveableListener;
    }
}
