/*
 * Typed handle for the item_fragment_devices layout, exposing an image, name and address texts, a
 * connect Button, a signal-strength View and a bindable ToyDevice. Its subclass implements
 * setDevice and fills the views from the device. The static inflate and bind overloads each end in
 * a single library call for this layout and return the matching binding.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ToyDevice;

public abstract class ItemFragmentDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTablet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final Button tvConnect;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View vwRssi;

  /**
   * Readable directly or through getDevice; it is written only by the subclass's setDevice.
   */
  @Bindable
  public ToyDevice mDevice;

  /**
   * The views are assigned in parameter order, and the subclass passes them in that same order.
   */
  public ItemFragmentDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTablet, TextView tvAddress, Button tvConnect, TextView tvName, View vwRssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTablet = ivTablet;
    this.tvAddress = tvAddress;
    this.tvConnect = tvConnect;
    this.tvName = tvName;
    this.vwRssi = vwRssi;
  }

  /**
   * Implementations store the device, which may be null, and schedule a rebind.
   */
  public abstract void setDevice(@Nullable ToyDevice device);

  @Nullable
  public ToyDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding that matches this layout; attachToRoot follows the usual
    // LayoutInflater rule.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_devices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_devices, null, false, component);
  }

  public static ItemFragmentDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_fragment_devices.
    return (ItemFragmentDevicesBinding)bind(component, view, R.layout.item_fragment_devices);
  }
}
