package com.beltato.util.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EndTimeView extends AppCompatTextView {
    public int time = -1;
    public String timeMark;
    public Handler handler;
    public String endString;

    public EndTimeView(Context context) {
        super(context);
    }

    public EndTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EndTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTime(int time, String timeMark, String endString){
        this.time = time;
        this.timeMark = timeMark;
        this.endString = endString;
        // Bound to the main looper, so the text and enabled changes run on the UI thread whatever
        // thread calls this. A countdown still running is dropped first.
        if (handler != null) {
            handler.removeCallbacks(timeRun);
        }
        handler = new Handler(Looper.getMainLooper());
        // With zero delay, the first tick runs on a later main-loop pass, not inside this call.
        handler.postDelayed(timeRun, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(timeRun);
        }
    }

    public Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            updateTimeView();
        }
    };

    // Counts down once per second while disabled, then shows endString and re-enables
    public void updateTimeView(){
        // With time 3 it shows 3, 2, 1 one second apart, then endString. Zero or less shows
        // endString at once.
        if(time > 0){
            setEnabled(false);
            setText(time + timeMark);
            setTextColor(Color.parseColor("#AEAEAE"));
            time --;
            handler.postDelayed(timeRun, 1000);
        }else {
            setText(endString);
            setTextColor(Color.parseColor("#25CED1"));
            setEnabled(true);
        }
    }
}
