/*
 * Typed handle for the item_fragment_devices2 layout, exposing seven TextViews for one device row
 * and a bindable ToyDevice. The class is abstract: setDevice is left to the subclass, which turns
 * the device state into texts and visibilities. Each static inflate and bind overload ends in a
 * single library call that inflates or attaches that layout and returns the binding built for it.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ToyDevice;

public abstract class ItemFragmentDevices2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDiconnect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRssi;

  @NonNull
  public final TextView tvStatus;

  /**
   * Readable directly or through getDevice; it is written only by the subclass's setDevice, which
   * also queues the view update.
   */
  @Bindable
  public ToyDevice mDevice;

  /**
   * The parameters are assigned in the order they appear, so a subclass must pass the views in
   * this exact order.
   */
  public ItemFragmentDevices2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdress, TextView tvConnect, TextView tvDiconnect, TextView tvName, TextView tvPlay,
      TextView tvRssi, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdress = tvAdress;
    this.tvConnect = tvConnect;
    this.tvDiconnect = tvDiconnect;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
    this.tvRssi = tvRssi;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations store the device and schedule a rebind; a null device is allowed.
   */
  public abstract void setDevice(@Nullable ToyDevice device);

  @Nullable
  public ToyDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static ItemFragmentDevices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFragmentDevices2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentDevices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the library create the matching binding for it; attachToRoot
    // follows the usual LayoutInflater rule.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_devices2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFragmentDevices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_devices2, null, false, component);
  }

  public static ItemFragmentDevices2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentDevices2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_fragment_devices2; any other layout
    // makes the cast fail.
    return (ItemFragmentDevices2Binding)bind(component, view, R.layout.item_fragment_devices2);
  }
}
