/*
 * Wraps the power-connected layout, exposing its single skip TextView and static helpers to
 * inflate or bind layout_power_is_connected. Every helper ends in ViewDataBinding's
 * inflateInternal or bind with that layout id. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the component, root and local
 * field count to ViewDataBinding and keeps the view.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class LayoutPowerIsConnectedBinding extends ViewDataBinding {

  @NonNull
  public final TextView skip;

  /**
   * Subclasses supply the skip view found in the inflated tree; the field is final and is set only
   * here.
   */
  public LayoutPowerIsConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skip = skip;
  }

  @NonNull
  public static LayoutPowerIsConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPowerIsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPowerIsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPowerIsConnectedBinding>inflateInternal(inflater, R.layout.layout_power_is_connected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPowerIsConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<LayoutPowerIsConnectedBinding>inflateInternal(inflater, R.layout.layout_power_is_connected, null, false, component);
  }

  public static LayoutPowerIsConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPowerIsConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPowerIsConnectedBinding)bind(component, view, R.layout.layout_power_is_connected);
  }
}
