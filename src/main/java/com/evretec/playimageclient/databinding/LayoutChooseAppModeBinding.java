/*
 * Exposes the close, online mode and offline mode text views of layout_choose_app_mode as final
 * fields. Static factories inflate that layout or attach to a view already inflated from it. Each
 * ends in a ViewDataBinding helper given R.layout.layout_choose_app_mode, using DataBindingUtil's
 * default component unless one is passed. This type only holds the views; any click handling is
 * attached elsewhere.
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

/**
 * Binding of layout_choose_app_mode: choose online or offline mode, or close.
 */
public abstract class LayoutChooseAppModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView offlineMode;

  @NonNull
  public final TextView onlineMode;

  /**
   * Parameters are close, offlineMode, onlineMode. All three are TextViews, so passing them out of
   * order would not be caught at compile or run time.
   */
  public LayoutChooseAppModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView close, TextView offlineMode, TextView onlineMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.offlineMode = offlineMode;
    this.onlineMode = onlineMode;
  }

  @NonNull
  public static LayoutChooseAppModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseAppModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseAppModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<LayoutChooseAppModeBinding>inflateInternal(inflater, R.layout.layout_choose_app_mode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChooseAppModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseAppModeBinding>inflateInternal(inflater, R.layout.layout_choose_app_mode, null, false, component);
  }

  public static LayoutChooseAppModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseAppModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout_choose_app_mode and maps the given root view with it.
    return (LayoutChooseAppModeBinding)bind(component, view, R.layout.layout_choose_app_mode);
  }
}
