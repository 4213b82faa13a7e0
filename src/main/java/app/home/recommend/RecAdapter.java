package app.home.recommend;

import a.c.a.i;
import a.c.a.j;
import a.c.a.n.n.k;
import a.c.a.n.p.b.t;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.beltato.gamecloud.R;
import com.beltato.util.DPPX;

import java.util.ArrayList;
import java.util.List;

public class RecAdapter extends RecyclerView.Adapter {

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
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecViewHolder vh = (RecViewHolder)holder;
        RecItem item = items.get(position);
        vh.timeView.setText(""+ item.text);
        j manager = a.c.a.c_2.c(Utils.a());

        i builder = new i(manager.a_4, manager, Drawable.class, manager.b);
        builder.F = item.image;
        builder.I = true;
        if(!builder.b(4)){
            builder = builder.a(a.c.a.r.e_2.b(k.a_4));
        }
        if(!builder.b(256)){
            if (a.c.a.r.e_2.A == null) {
                a.c.a.r.e_2 options = new a.c.a.r.e_2().a(true);
                options.a();
                a.c.a.r.e_2.A = options;
            }
            builder = builder.a(a.c.a.r.e_2.A);
        }
        t corners = new t(DPPX.dip2px(context, 12.0F));
        builder.a((a.c.a.r.e_2) new a.c.a.r.e_2().a(corners, true) ).a(vh.icon);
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
