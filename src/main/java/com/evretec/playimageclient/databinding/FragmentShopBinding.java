/*
 * Gives typed access to the RecyclerView of the fragment_shop layout through the final rvPackages
 * field. The inflate and bind overloads all reach ViewDataBinding with R.layout.fragment_shop. The
 * shorter ones fill in the default component and delegate to the deprecated forms that accept one.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evretec.playimageclient.R;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPackages;

  /**
   * Stores the list view handed in by the concrete subclass.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPackages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPackages = rvPackages;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, attachToRoot false, default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, layout params come from root, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  /**
   * Binds to a view tree inflated elsewhere rather than creating one.
   */
  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view and layout id to this type.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
