/*
 * Exposes the cancel, confirm and guideline views of the logout layout as public fields and offers
 * static ways to inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_logout, and both bind overloads end in the
 * library's bind for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores the three views.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class LayoutLogoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guideline;

  /**
   * Subclasses must pass the views in this order; cancel and confirm are both TextView, so
   * swapping them would still compile but would store each under the wrong field.
   */
  public LayoutLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline = guideline;
  }

  @NonNull
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLogoutBinding>inflateInternal(inflater, R.layout.layout_logout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutLogoutBinding>inflateInternal(inflater, R.layout.layout_logout, null, false, component);
  }

  public static LayoutLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLogoutBinding)bind(component, view, R.layout.layout_logout);
  }
}
