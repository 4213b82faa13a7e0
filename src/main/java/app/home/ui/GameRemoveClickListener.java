/*
 * Passes a tap on a row's remove button to the adapter's game listener, finding the game by the
 * position tag set at bind time; nothing happens when no listener is set.
 */
package app.home.ui;

import android.view.View;

import com.beltato.gamecloud.bean.GameInfo;

public class GameRemoveClickListener implements View.OnClickListener {

    public final GameListAdapter.GameViewHolder holder;
    public GameRemoveClickListener(GameListAdapter.GameViewHolder holder){
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        GameInfo gameInfo = holder.adapter.games.get(position);
        if(holder.adapter.gameClickListener!=null){
            holder.adapter.gameClickListener.onGameRemove(gameInfo);
        }
    }
}
