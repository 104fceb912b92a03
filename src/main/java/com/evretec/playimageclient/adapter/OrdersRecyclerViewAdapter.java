/*
 * Shows purchase records (ItemBuyProduct) in a RecyclerView with data-bound item_order_list rows.
 * The product data goes to the binding, the purchase time is reformatted to a date-only string,
 * and the product picture is loaded with Glide. Taps are passed to OnOrderClickListener along with
 * the row's current position. The list is held by reference, so removeItem also removes the entry
 * from the caller's list.
 */
package com.evretec.playimageclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.DateUtils;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemBuyProduct;
import com.evretec.playimageclient.databinding.ItemOrderListBinding;

import java.util.Date;
import java.util.List;

public class OrdersRecyclerViewAdapter extends RecyclerView.Adapter<OrdersRecyclerViewAdapter.ViewHolder> {

    private List<ItemBuyProduct> mValues;
    /**
     * Used as Glide's lifecycle scope for the image load in every bound row.
     */
    private Context _context;
    private OnOrderClickListener _callback;
    public interface OnOrderClickListener {
        void onOrderClick(ItemBuyProduct orderItem, int position);
    }

    public OrdersRecyclerViewAdapter(Context context, List<ItemBuyProduct> items, OnOrderClickListener callback) {
        _context = context;
        mValues = items;
        _callback = callback;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * The index must be in range. After the removal, later rows shift up by one, and
     * notifyItemRemoved tells the RecyclerView about that shift.
     */
    public void removeItem(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ItemBuyProduct orderItem = mValues.get(position);

        holder.binding.setProduct(orderItem.product);
        // The stored buy time is parsed with the full date-time pattern, and only the
        // year-month-day part is shown, so the time of day is dropped.
        Date date = DateUtils.parseDate(orderItem.unitBuyProduct.getBuyTimeStr(), "yyyy-MM-dd HH:mm:ss");
        holder.binding.orderTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        // Glide ties the request to _context and targets the row's ImageView, so a new load
        // replaces any earlier request still running on a recycled row.
        Glide.with(_context).load(orderItem.product.getShowPicturePath()).into(holder.binding.ivProductImage);
        // The click reads the item at the holder's current adapter position. With no callback set,
        // clicks do nothing.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (_callback != null && pos != RecyclerView.NO_POSITION)
                    _callback.onOrderClick(mValues.get(pos), pos);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemOrderListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_list, parent, false);

        return new ViewHolder(binding);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderListBinding binding;

        public ViewHolder(ItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
