package app.ui;

import android.view.View;

import com.beltato.gamecloud.view.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainFragment activity;

    public MainBackClickListener(MainFragment mainFragment) {
        this.activity = mainFragment;
    }

    public void onClick(View v) {
        ((MainActivity) activity.getActivity()).onBackPressed();
    }
}
