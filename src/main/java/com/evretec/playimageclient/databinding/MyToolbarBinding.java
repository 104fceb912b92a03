/*
 * Exposes the shared top bar as two fields: the Toolbar itself and the TextView for its title.
 * Static factories inflate my_toolbar or wrap an inflated one, supplying the library's default
 * component when none is given. The deprecated forms call inflateInternal or bind with the layout
 * id and cast the result. No variables are bound, so screens set the title text through the field.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binding of my_toolbar, the screens' top bar: the toolbar and its centred title.
 */
public abstract class MyToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbar is also the root view of the layout, mapped at index 0, while title comes from slot 1.
   * _localFieldCount is zero.
   */
  public MyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the toolbar is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<MyToolbarBinding>inflateInternal(inflater, R.layout.my_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyToolbarBinding>inflateInternal(inflater, R.layout.my_toolbar, null, false, component);
  }

  public static MyToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root Toolbar of an inflated my_toolbar for the cast to succeed.
    return (MyToolbarBinding)bind(component, view, R.layout.my_toolbar);
  }
}
