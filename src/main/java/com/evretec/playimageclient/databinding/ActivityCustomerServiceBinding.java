/*
 * Holds the binding for the activity_customer_service layout, whose only referenced child is the
 * included toolbar, and offers static factories that inflate that layout or bind to an existing
 * view. Each overload routes to ViewDataBinding.inflateInternal or bind, and those without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  /**
   * The toolbar include's binding, set once by the subclass from its bindings array.
   */
  @NonNull
  public final MyToolbarBinding include;

  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyToolbarBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached and without parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_customer_service and casts the binding found for it.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
