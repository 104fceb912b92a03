/*
 * Declares the views of the activity_devices1 layout and one bindable flag, isBlueToothOn, with
 * static factories to inflate the layout or bind an existing view. The abstract setter is where
 * the concrete subclass stores the flag, marks itself dirty and schedules a rebind; the getter
 * only reads the field. Callers should go through setIsBlueToothOn rather than writing
 * mIsBlueToothOn directly, because a direct write schedules no view update.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evretec.playimageclient.R;

public abstract class ActivityDevices1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final LinearLayout llAdapterTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvAdapterStates;

  @NonNull
  public final TextView tvTip;

  /**
   * Last value passed to setIsBlueToothOn, false by default, which makes the tip layout start
   * visible.
   */
  @Bindable
  public boolean mIsBlueToothOn;

  /**
   * Takes views in the order the subclass casts them from its bindings array; a mismatched order
   * would assign views to the wrong fields.
   */
  public ActivityDevices1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FloatingActionButton floatingButton, LinearLayout llAdapterTip,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, TextView tvAdapterStates,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.floatingButton = floatingButton;
    this.llAdapterTip = llAdapterTip;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.tvAdapterStates = tvAdapterStates;
    this.tvTip = tvTip;
  }

  /**
   * setVariable with the isBlueToothOn variable id routes here, so both paths update the views the
   * same way.
   */
  public abstract void setIsBlueToothOn(boolean isBlueToothOn);

  public boolean getIsBlueToothOn() {
    return mIsBlueToothOn;
  }

  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and the given component; the result is cast to this type by the
    // library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices1, null, false, component);
  }

  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevices1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devices1, root, attachToRoot, component);
  }

  public static ActivityDevices1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevices1Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_devices1 and casts the binding found for it.
    return (ActivityDevices1Binding)bind(component, view, R.layout.activity_devices1);
  }
}
