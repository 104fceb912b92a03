/*
 * Lists ToyDevice entries in a RecyclerView with data-bound item_fragment_devices rows. Each row
 * draws a signal bar whose width follows the device's RSSI and has a connect button that toggles
 * according to the device's state. On a click, the device is read back from the row's binding, so
 * the tap acts on whatever device the row shows at that moment. Connect and disconnect requests go
 * to the OnDeviceActionListener given at construction.
 */
package com.evretec.playimageclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.databinding.ItemFragmentDevicesBinding;

import java.util.List;

public class DeviceRecyclerViewAdapter extends RecyclerView.Adapter<DeviceRecyclerViewAdapter.ViewHolder> {

    private List<ToyDevice> mValues;
    /**
     * The click handler calls this without a null check, so a listener must be supplied.
     */
    private OnDeviceActionListener listener;

    public interface OnDeviceActionListener {
        void onConnect(ToyDevice device);
        void onDisconnect(ToyDevice device);
    }

    public DeviceRecyclerViewAdapter(List<ToyDevice> items, OnDeviceActionListener listener) {
        mValues = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.binding.setDevice(mValues.get(position));

        // Scale the signal bar width by the absolute RSSI value
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)holder.binding.vwRssi.getLayoutParams();
        // The width is the dimen width times |rssi|/100, truncated to an int. With a 200 px dimen
        // and an RSSI of -60, the bar is 120 px. An RSSI of -100 gives the full 200 px, and values
        // past -100 make the bar wider than the dimen.
        params.width = (int)(MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.item_fragment_devices_rssi_view_width) * (Math.abs(holder.binding.getDevice().getRssi()) / 100.0F));
        // Setting the params back is what makes the view lay out again with the new width.
        holder.binding.vwRssi.setLayoutParams(params);

        holder.binding.tvConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is made at tap time from the device's current isConnected value, so
                // the same button sends onDisconnect for a connected device and onConnect
                // otherwise.
                if (holder.binding.getDevice().isConnected())
                    listener.onDisconnect(holder.binding.getDevice());
                else listener.onConnect(holder.binding.getDevice());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFragmentDevicesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_fragment_devices, parent, false);

        return new ViewHolder(binding);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemFragmentDevicesBinding binding;

        public ViewHolder(ItemFragmentDevicesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
