/*
 * Exposes the two buttons of the shop prompt, continue and go to shop, as final fields. Static
 * factories either inflate layout_go_to_shop or wrap a view inflated earlier. The overloads
 * without a component supply the default component and delegate to the deprecated forms, which
 * call the library with the layout id. No values are bound, so callers use the fields only to
 * reach the buttons.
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
 * Binding of layout_go_to_shop: go to the shop, or continue.
 */
public abstract class LayoutGoToShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnGoToShop;

  /**
   * The subclass passes btnContinue from slot 2 and btnGoToShop from slot 1 of its mapped array,
   * with _localFieldCount zero.
   */
  public LayoutGoToShopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnContinue, TextView btnGoToShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnGoToShop = btnGoToShop;
  }

  @NonNull
  public static LayoutGoToShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGoToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root stays detached, and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGoToShopBinding>inflateInternal(inflater, R.layout.layout_go_to_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGoToShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGoToShopBinding>inflateInternal(inflater, R.layout.layout_go_to_shop, null, false, component);
  }

  public static LayoutGoToShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoToShopBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_go_to_shop, since the result is cast directly.
    return (LayoutGoToShopBinding)bind(component, view, R.layout.layout_go_to_shop);
  }
}
