/*
 * Binds PayItems into item_pay rows showing name and price, and keeps one selected position in
 * chosen. The adapter is itself the click listener for every row: each bound row carries its
 * position as its tag, and a click records that position, redraws the list so only that row is
 * selected, then reports the item to listener. Callers fill items directly.
 */
package app.core.cloud.view.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.PayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值项目列表. A click marks the item as chosen and hands it to listener.
 */
public class PayItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    public List<PayItem> items = new ArrayList<PayItem>();
    //当前选中的位置，-1为未选中
    public int chosen = -1;
    public PayItemListener listener = null;

    public PayItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * The range check means a stale position left after items shrinks yields null instead of an
     * exception.
     */
    public PayItem getChosenItem() {
        return chosen >= 0 && chosen < items.size() ? items.get(chosen) : null;
    }

    public void clearChoice() {
        chosen = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayViewHolder vh = (PayViewHolder) holder;
        PayItem item = items.get(position);
        vh.nameView.setText(item.getGoodsname());
        vh.priceView.setText("¥" + item.getPrice());
        vh.itemView.setSelected(position == chosen);
        // The tag is refreshed on every bind, so a recycled row always reports its current
        // position when clicked.
        vh.itemView.setTag(position);
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        chosen = (Integer) view.getTag();
        // A full redraw is needed because the previously selected row must lose its selected state
        // as well.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemChose(items.get(chosen));
        }
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;

        public PayViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
        }
    }
}
