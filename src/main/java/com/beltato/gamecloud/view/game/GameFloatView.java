package com.beltato.gamecloud.view.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.gamecloud.R;
import com.beltato.util.CLog;

/**
 * Layout that can be dragged across the window by translating it with the finger.
 */
public class GameFloatView extends LinearLayout {
    public float downRawX = 0;
    public float downRawY = 0;
    public float offsetX;//控件在窗口中的x坐标
    public float offsetY;// y方向的差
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
        // Returning false leaves the event unconsumed, so onTouchEvent still receives it.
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
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                //控件自身在窗口中的位置
                Rect r = new Rect();
                getGlobalVisibleRect(r);
                offsetX = r.left;

                Rect frame = new Rect();
                ((Activity)getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                int statusBarHeight = frame.top;
                // Makes the start position relative to the content area below the status bar. For
                // example, with r.top 150 and a status bar of 50, offsetY is 100. A 30px drag down
                // then gives translationY 130.
                offsetY = r.top-statusBarHeight;


                break;
            case MotionEvent.ACTION_MOVE:
                //移动布局
                setTranslationX(offsetX + event.getRawX() - downRawX);
                setTranslationY(offsetY + event.getRawY() - downRawY);
                CLog.d("移动布局");
                break;

        }
        // Consuming ACTION_DOWN is what lets the later ACTION_MOVE events arrive here.
        return true;
    }




}
