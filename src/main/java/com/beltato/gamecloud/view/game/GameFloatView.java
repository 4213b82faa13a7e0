/*
 * A draggable layout that inflates float_game into itself and follows the finger by changing its
 * translation. The touch listener set in initViews only logs and returns false, so every event
 * falls through to onTouchEvent. On touch-down onTouchEvent records the raw position and the
 * current translation. Each move then sets the translation to that base plus the finger's travel.
 */
package com.beltato.gamecloud.view.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.gamecloud.R;
import com.beltato.util.CLog;

public class GameFloatView extends LinearLayout {
    /**
     * Raw screen coordinates are used because view-local coordinates shift as the view itself
     * moves, which would distort the drag delta.
     */
    public float downRawX = 0;
    public float downRawY = 0;
    public float offsetX;//按下时控件的x平移
    public float offsetY;// y方向的平移
    public GameFloatView(Context context) {
        super(context);
        addView(LayoutInflater.from(context).inflate(R.layout.float_game, null));
        initViews();

    }
    public GameFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(LayoutInflater.from(context).inflate(R.layout.float_game, null));
        initViews();




    }

    public final void initViews() {
        ImageButton ddy_op_btn = (ImageButton)findViewById(R.id.ddy_op_btn);
        LinearLayout ddy_op_view = (LinearLayout)findViewById(R.id.ddy_op_view);
        TextView tv_ping = (TextView)findViewById(R.id.tv_ping);
        TextView tv_change_game = (TextView)findViewById(R.id.tv_change_game);
        TextView tv_exit_game = (TextView)findViewById(R.id.tv_exit_game);
        // Returning false lets the event reach onTouchEvent; returning true would stop dragging
        // entirely.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CLog.d("触摸");
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than DOWN and MOVE, such as UP and CANCEL, change nothing, so the view
        // stays where it was dropped.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The translation at touch-down is the base, and each move adds the finger's
                // travel. For example, with translationY 100, a 30px drag down gives 130.
                offsetX = getTranslationX();
                offsetY = getTranslationY();


                break;
            case MotionEvent.ACTION_MOVE:
                //移动布局
                setTranslationX(offsetX + event.getRawX() - downRawX);
                setTranslationY(offsetY + event.getRawY() - downRawY);
                CLog.d("移动布局");
                break;

        }
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the
        // following MOVE events.
        return true;
    }




}
