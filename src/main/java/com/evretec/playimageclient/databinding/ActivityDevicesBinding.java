/*
 * Declares the views of the activity_devices layout and four bindable flags: searching, Bluetooth
 * on, connecting and connected. Static factories inflate that layout or bind an existing view.
 * Each flag pairs a public field with an abstract setter and a plain getter; the concrete subclass
 * supplies the setters. The overloads without a component argument delegate with DataBindingUtil's
 * default component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evretec.playimageclient.R;

public abstract class ActivityDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBlueToothSearching;

  /**
   * Typed as View rather than ImageView, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivRefresh;

  @NonNull
  public final LinearLayout llAdapterTip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A Button, distinct from the ivRefresh view above.
   */
  @NonNull
  public final Button refresh;

  @NonNull
  public final TextView statusTitle;

  /**
   * Typed as a Button, so text and click handling come from Button.
   */
  @NonNull
  public final Button tvAdapterStates;

  @NonNull
  public final TextView tvTip;

  /**
   * Each bindable field defaults to false until its setter runs; reading a field or its getter
   * never triggers a rebind.
   */
  @Bindable
  public boolean mIsSearching;

  @Bindable
  public boolean mIsBlueToothOn;

  @Bindable
  public boolean mIsConnecting;

  @Bindable
  public boolean mIsConnected;

  /**
   * Views must arrive in parameter order; the subclass supplies them from its bindings array.
   */
  public ActivityDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivBlueToothSearching, View ivRefresh, LinearLayout llAdapterTip,
      RecyclerView recyclerView, Button refresh, TextView statusTitle, Button tvAdapterStates,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivBlueToothSearching = ivBlueToothSearching;
    this.ivRefresh = ivRefresh;
    this.llAdapterTip = llAdapterTip;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.statusTitle = statusTitle;
    this.tvAdapterStates = tvAdapterStates;
    this.tvTip = tvTip;
  }

  /**
   * All four setters are abstract, so any concrete binding must implement how each value is stored
   * and how the views are refreshed.
   */
  public abstract void setIsSearching(boolean isSearching);

  public boolean getIsSearching() {
    return mIsSearching;
  }

  public abstract void setIsBlueToothOn(boolean isBlueToothOn);

  public boolean getIsBlueToothOn() {
    return mIsBlueToothOn;
  }

  public abstract void setIsConnecting(boolean isConnecting);

  public boolean getIsConnecting() {
    return mIsConnecting;
  }

  public abstract void setIsConnected(boolean isConnected);

  public boolean getIsConnected() {
    return mIsConnected;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, using the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices, null, false, component);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices, root, attachToRoot, component);
  }

  public static ActivityDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_devices and casts the binding found for it.
    return (ActivityDevicesBinding)bind(component, view, R.layout.activity_devices);
  }
}
