/*
 * Displays a list of Address entities in a RecyclerView using data-bound item_address_list rows,
 * and passes row, edit and delete taps to an OnAddressActionListener. The adapter keeps a
 * reference to the list it is given, so removeItem also changes the caller's list.
 * onCreateViewHolder inflates the binding. onBindViewHolder sets the address and attaches the
 * three click listeners each time a row is bound.
 */
package com.evretec.playimageclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.Address;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ItemAddressListBinding;

import java.util.List;

public class AddressRecyclerViewAdapter extends RecyclerView.Adapter<AddressRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, with no copy made, so any change made
     * elsewhere must be followed by a notify call before the view shows it.
     */
    private List<Address> mValues;
    /**
     * May be null; each click handler checks it before calling.
     */
    private OnAddressActionListener _callback;
    public interface OnAddressActionListener {
        void onItemClick(Address address, int position);
        void onDelete(Address address, int position);
        void onEdit(Address address, int position);
    }

    public AddressRecyclerViewAdapter(List<Address> items, OnAddressActionListener callback) {
        mValues = items;
        _callback = callback;
    }

    /**
     * Reads straight from the backing list, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public Address getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Removes the item from the shared list, then calls notifyItemRemoved so only that row
     * animates out. Rows after it move up one index, which is why the click handlers look up the
     * holder's current position instead of the position it was bound with.
     */
    public void removeItem(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.binding.setAddress(mValues.get(position));

        // Each listener reads the item at the holder's position when clicked. A null callback
        // makes every click do nothing.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_callback != null)
                    _callback.onItemClick(mValues.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        holder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_callback != null)
                    _callback.onDelete(mValues.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        holder.binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_callback != null)
                    _callback.onEdit(mValues.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemAddressListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_address_list, parent, false);

        return new ViewHolder(binding);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemAddressListBinding binding;

        public ViewHolder(ItemAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
