package app.ui.dialog2;

import android.view.View;

import app.home.ui.GameListAdapter;

import app.session.AppSession;

public class NewUserOkListener implements View.OnClickListener {
    public final NewUserDialog dialog;

    public NewUserOkListener(NewUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if(this.dialog.callback != null){
            // The cast only works when callback is a GameListAdapter.StartGameCallback. Any other
            // NewUserCallback throws ClassCastException here. Otherwise it starts the listener's
            // game and then notifies the adapter's click listener.
            GameListAdapter.StartGameCallback listener = (GameListAdapter.StartGameCallback) this.dialog.callback;
            AppSession.getInstance().startGame(listener.adapter.context, listener.game);
            if (listener.adapter.gameClickListener != null) {
                listener.adapter.gameClickListener.onGameStart(listener.game);
            }
        }
    }
}
