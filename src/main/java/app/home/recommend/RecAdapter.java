/*
 * Backs the screenshot list with a plain list of items, each holding a caption and raw image
 * bytes. onCreateViewHolder inflates one row and looks up its image and text views.
 * onBindViewHolder fills the row at a position with the item's caption and gives the bytes to
 * Glide, which draws the picture with 12 dp rounded corners. RecFragment edits items directly and
 * must call a notify method itself, because the adapter never does.
 */
package app.home.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.beltato.gamecloud.R;
import com.beltato.util.DPPX;

import java.util.ArrayList;
import java.util.List;

public class RecAdapter extends RecyclerView.Adapter {

    /**
     * Display order: index 0 is the top row, and RecFragment.saveScreenCap inserts new screenshots
     * there.
     */
    public List<RecItem> items = new ArrayList<>();
    public Context context;
    public RecAdapter(Context context){
        this.context = context;
    }

    public static class RecItem{
        public String text="";
        public byte[] image=null;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The inherited default gives every row the same view type, so all holders come from one
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecViewHolder vh = (RecViewHolder)holder;
        RecItem item = items.get(position);
        // String concatenation turns a null caption into the text null instead of passing null to
        // setText.
        vh.timeView.setText(""+ item.text);
        // load(byte[]) skips the disk and memory caches, as each screenshot is new.
        Glide.with(Utils.getApp()).load(item.image)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DPPX.dip2px(context, 12.0F)))).into(vh.icon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecViewHolder(parent);
    }

    public class RecViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView timeView;
        public RecViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_game_rec,parent,false));
            icon =  itemView.findViewById(R.id.iv_game);
            timeView =  itemView.findViewById(R.id.tv_time);
        }
    }
}
