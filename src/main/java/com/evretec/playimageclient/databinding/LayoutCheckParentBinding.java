/*
 * Exposes the close icon and two rows of four text views from layout_check_parent as final fields:
 * upper1 to upper4 and down1 to down4. Static factories inflate that layout or attach to a view
 * already inflated from it. Each ends in a ViewDataBinding helper given
 * R.layout.layout_check_parent, with DataBindingUtil's default component unless one is passed. The
 * fields are fixed at construction, and this type offers no way to set their text or handle taps.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binding of layout_check_parent, the letter puzzle that parents solve: a row of letters with a blank, four choices and close.
 */
public abstract class LayoutCheckParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView down1;

  @NonNull
  public final TextView down2;

  @NonNull
  public final TextView down3;

  @NonNull
  public final TextView down4;

  @NonNull
  public final TextView upper1;

  @NonNull
  public final TextView upper2;

  @NonNull
  public final TextView upper3;

  @NonNull
  public final TextView upper4;

  /**
   * Takes the views positionally: close first, then the down row, then the upper row. The concrete
   * binding must keep this order, because all eight text views share one type and a swap would
   * compile and run without error.
   */
  public LayoutCheckParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView down1, TextView down2, TextView down3, TextView down4, TextView upper1, TextView upper2, TextView upper3, TextView upper4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.down1 = down1;
    this.down2 = down2;
    this.down3 = down3;
    this.down4 = down4;
    this.upper1 = upper1;
    this.upper2 = upper2;
    this.upper3 = upper3;
    this.upper4 = upper4;
  }

  @NonNull
  public static LayoutCheckParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCheckParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins the parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<LayoutCheckParentBinding>inflateInternal(inflater, R.layout.layout_check_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCheckParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, using the given component.
    return ViewDataBinding.<LayoutCheckParentBinding>inflateInternal(inflater, R.layout.layout_check_parent, null, false, component);
  }

  public static LayoutCheckParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for layout_check_parent and maps the given root view with
    // it.
    return (LayoutCheckParentBinding)bind(component, view, R.layout.layout_check_parent);
  }
}
