/*
 * Exposes the four direction buttons of the small gamepad layout as final fields, with static
 * factories that inflate layout_gamepad_small or wrap an already inflated view. The overloads
 * without a component pass the library's default component on to the deprecated forms. Those forms
 * call inflateInternal or bind with the layout id and cast the result. No variables are bound, so
 * the fields are the whole surface.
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
 * Binding of layout_gamepad_small: the four direction buttons.
 */
public abstract class LayoutGamepadSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView down;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView up;

  /**
   * The subclass supplies the views in the order down, left, right, up, each cast from its mapped
   * slot, with _localFieldCount zero.
   */
  public LayoutGamepadSmallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView down, TextView left, TextView right, TextView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.left = left;
    this.right = right;
    this.up = up;
  }

  @NonNull
  public static LayoutGamepadSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGamepadSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGamepadSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the returned
    // root itself.
    return ViewDataBinding.<LayoutGamepadSmallBinding>inflateInternal(inflater, R.layout.layout_gamepad_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGamepadSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGamepadSmallBinding>inflateInternal(inflater, R.layout.layout_gamepad_small, null, false, component);
  }

  public static LayoutGamepadSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGamepadSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only if view is the root of an inflated layout_gamepad_small, otherwise the cast
    // fails.
    return (LayoutGamepadSmallBinding)bind(component, view, R.layout.layout_gamepad_small);
  }
}
