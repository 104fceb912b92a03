/*
 * Shows a product's images (UnitProductImage entities) as a RecyclerView list, loading each file
 * path into its row with Glide. The rows have no click handling. setList swaps in a new list and
 * redraws every row.
 */
package com.evretec.playimageclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.db.entity.UnitProductImage;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.UnitProductData;
import com.evretec.playimageclient.databinding.ItemProductImagesListBinding;

import java.util.List;

public class ProductImagesRecyclerViewAdapter extends RecyclerView.Adapter<ProductImagesRecyclerViewAdapter.ViewHolder> {

    private List<UnitProductImage> mValues;
    /**
     * Used as Glide's scope for every image load.
     */
    private Context context;

    public interface OnProductImageClickListener {
        void onProductImageClick(UnitProductData pack, int adapterPosition);
    }

    public ProductImagesRecyclerViewAdapter(List<UnitProductImage> items, Context context) {
        this.mValues = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows, because the adapter is not told which items differ
     * between the old list and the new one.
     */
    public void setList(List<UnitProductImage> items) {
        mValues = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UnitProductImage item = mValues.get(position);

        // getFilePath() is passed as-is to Glide, which replaces any earlier request on this
        // recycled ImageView.
        Glide.with(context).load(item.getFilePath()).into(holder.binding.image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemProductImagesListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_images_list, parent, false);

        return new ViewHolder(binding);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemProductImagesListBinding binding;

        public ViewHolder(ItemProductImagesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
