/*
 * Exposes the eight buttons of the large gamepad layout as final fields, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * without a component argument fills in the default binding component and delegates to the
 * deprecated form. Those forms hand the layout id to the library's inflateInternal or bind, which
 * return the concrete subclass with the fields filled. Callers use the fields only to reach the
 * views, for example to attach click listeners.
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
 * Binding of layout_gamepad_large: direction, rotate, mirror and scale buttons.
 */
public abstract class LayoutGamepadLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView down;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView mirror;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final TextView scaleDown;

  @NonNull
  public final TextView scaleUp;

  @NonNull
  public final TextView up;

  /**
   * Receives views already located in the inflated tree. _localFieldCount is the number of
   * observable slots the base class tracks, and the subclass passes zero for this layout.
   */
  public LayoutGamepadLargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView down, TextView left, TextView mirror, TextView right, TextView rotate, TextView scaleDown, TextView scaleUp, TextView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.left = left;
    this.mirror = mirror;
    this.right = right;
    this.rotate = rotate;
    this.scaleDown = scaleDown;
    this.scaleUp = scaleUp;
    this.up = up;
  }

  @NonNull
  public static LayoutGamepadLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGamepadLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGamepadLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutGamepadLargeBinding>inflateInternal(inflater, R.layout.layout_gamepad_large, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGamepadLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGamepadLargeBinding>inflateInternal(inflater, R.layout.layout_gamepad_large, null, false, component);
  }

  public static LayoutGamepadLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGamepadLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_gamepad_large, because the result is cast
    // straight to this type.
    return (LayoutGamepadLargeBinding)bind(component, view, R.layout.layout_gamepad_large);
  }
}
