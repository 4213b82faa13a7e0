/*
 * Makes one view draggable by touching another. A touch listener on the touch view moves the move
 * view by setting its translation, following the raw finger position from where the gesture began.
 * On release, a near-stationary touch toggles an optional tip view instead. A real drag is
 * finished by snapping the view: near a side edge it either slides half off screen or is clamped
 * inside, and it never ends above the top. The moved view's context must be an Activity, because
 * the window's visible frame is read through that cast.
 */
package com.beltato.util.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拖动View
 * @note 拖动view的包装类
 */


public class MoveableViewOld 
{
	/**
	 * Distance in pixels from either side edge within which a release counts as reaching the
	 * border.
	 */
	public static final int  AUTO_PADING			  = 50;
	/**
	 * Translation base of the move view taken at touch down; each finger delta is added to it.
	 */
	public float startx;
	public float starty;
	/**
	 * Raw screen coordinates of the finger at touch down, against which every later event is
	 * measured.
	 */
	public float x = 0;
	public float y = 0;
	public View moveView;
	public View touchView;
	public View tipView;
	public boolean autohide = true;
	
	public View.OnTouchListener moveableViewTouch = new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 拖动监听事件
					x = event.getRawX();
					y = event.getRawY();
					// The screen location, unlike the visible rect, is not clipped when the view
					// sits half off screen.
					int[] r1 = new int[2];
					moveView.getLocationOnScreen(r1);
					startx = (float)r1[0];
					Rect r = new Rect();
				    ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				    int statusBarHeight = r.top;  
				    // The location is screen-relative, so the status bar height is subtracted to
				    // get a translation offset, e.g. view top 100 with a 24 px bar gives starty
				    // 76.
				    starty = (float)r1[1]-statusBarHeight;
					break;
				case MotionEvent.ACTION_MOVE:
					// 拖动监听事件
					
					if(tipView!=null && tipView.getVisibility()==View.VISIBLE)
					{
		                // Both axes must pass 20 px before the tip hides, so a purely horizontal
		                // or vertical drag leaves it shown.
		                if(Math.abs(event.getRawX()-x)>20 &&
		                		Math.abs(event.getRawY()-y)>20)
		                	setTipVisible(false);
					}
					// 跟随手指移动
					moveView.setTranslationX( startx+event.getRawX() - x );
					moveView.setTranslationY( starty+event.getRawY() - y );
					break;
				case MotionEvent.ACTION_UP:
					// 几乎没有移动时视为单击，切换提示的显示
					if(tipView!=null && Math.abs(event.getRawX()-x)<=20 &&
							Math.abs(event.getRawY()-y)<=20)
					{
						setTipVisible(tipView.getVisibility()==View.VISIBLE?false:true);
						// Returning here skips the snap step, so a tap leaves the view where the
						// move events put it.
						return false;
					}
					
					// 获取屏幕宽高
					Rect r0 = new Rect();
				    ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r0);
				    float newx = startx+event.getRawX() - x;
				    float newy = starty+event.getRawY() - y;
				    // The width used for the edge tests is that of the touched view, not the moved
				    // one.
				    float w0 = v.getWidth();
				    float h0 = v.getHeight();
				    // Example: with a screen width of 1080, a width of 200 and a release at newx
				    // 900, 900 >= 1080-200-50 = 830, so with autohide on the view slides from 900
				    // to 980 and 100 px stay off screen.
				    if(newx<=AUTO_PADING || newx>=r0.width()-w0-AUTO_PADING)
				    {
				    	if(autohide)
				    	{
						    //隐藏时左右移动出屏幕，留一半出屏幕
				    		hideOnBorder(moveView,newx,newx<=AUTO_PADING?-w0/2:r0.width()-w0/2);
				    	}
				    	else
				    	{
				    		//不隐藏时，限制在屏幕范围内
				    		if(newx<0)
				    			newx = 0;
				    		if(newx>r0.width()-w0)
				    			newx = r0.width()-w0;
				    		moveView.setTranslationX(newx);
				    	}
	
				    }
				    else
				    {
				    	//在屏幕内部直接移动到新的位置
						moveView.setTranslationX(newx);
				    }
				    
				    if(newy<0){
				    	newy = 0;
				    }
				    moveView.setTranslationY(newy);
				    
					
					break;
				default:
					break;
				}
				// Returning false lets the touch view's own handling run; the click listener set
				// in the constructor makes it clickable, which keeps MOVE and UP events arriving.
				return false;
			}
		};
		
	public View.OnClickListener touchViewClick = new View.OnClickListener()
	{
			@Override
			public void onClick(View v) {
			}
	};
	
	private void hideOnBorder(View vsticker,float x_begin,float x_end)
	{
        // Animates translationX from the release point to the target over 300 ms; the drag already
        // left the view at x_begin, so the slide starts without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(vsticker, "translationX",x_begin,x_end);// X
        animator.setDuration(300);
        animator.start();
        
	}
    
    
	public boolean isAutohide() {
		return autohide;
	}

	//小窗口移动到左上角
	public void resetLocation()
	{
	    Rect r = new Rect();
	    ((Activity)moveView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		moveView.setTranslationX(0);
		// Puts the view back at its layout position, 50 px down.
		moveView.setTranslationY(50 );
	}
    
	public MoveableViewOld(View touch_view,View move_view,View tip_view)
	{
		moveView 		= move_view;
		touchView 		= touch_view;
		tipView			= tip_view;
		
		touch_view.setOnTouchListener(moveableViewTouch);
		touchView.setOnClickListener(touchViewClick);
	}

	public void setAutohide(boolean autohide) {
		this.autohide = autohide;
	}
	
	public void setTipVisible(boolean show)
	{
		if(tipView == null)
			return;
		// GONE takes the tip out of layout, while switchTip only flips between INVISIBLE and
		// VISIBLE.
		tipView.setVisibility(show?View.VISIBLE:View.GONE);
	}
	
	public void switchTip()
	{
		if(tipView == null)
			return;
		tipView.setVisibility(tipView.getVisibility()==View.VISIBLE?View.INVISIBLE:View.VISIBLE);
	}
}
