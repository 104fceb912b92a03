/*
 * Declares the open-GPS layout's binding: four public views, two @Bindable boolean properties, and
 * static helpers that inflate or bind layout_open_gps. The getters read the fields directly. The
 * setters are abstract, so the concrete subclass can record a dirty bit and schedule a view update
 * whenever a value changes. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, and those call into
 * ViewDataBinding.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class LayoutOpenGpsBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvUpdateDescription;

  /**
   * Written by the subclass setters. Assigning the field directly skips the dirty bit and the
   * rebind request, so the views would not reflect the new value.
   */
  @Bindable
  public boolean mIsDownloading;

  @Bindable
  public boolean mIsInstalling;

  public LayoutOpenGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, Guideline guideline, TextView tvUpdateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.guideline = guideline;
    this.tvUpdateDescription = tvUpdateDescription;
  }

  /**
   * Implementations must mark their dirty bit and request a rebind; otherwise the views bound to
   * this value keep showing the previous state.
   */
  public abstract void setIsDownloading(boolean IsDownloading);

  public boolean getIsDownloading() {
    return mIsDownloading;
  }

  public abstract void setIsInstalling(boolean IsInstalling);

  public boolean getIsInstalling() {
    return mIsInstalling;
  }

  @NonNull
  public static LayoutOpenGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOpenGpsBinding>inflateInternal(inflater, R.layout.layout_open_gps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller is responsible for placing the returned root.
    return ViewDataBinding.<LayoutOpenGpsBinding>inflateInternal(inflater, R.layout.layout_open_gps, null, false, component);
  }

  public static LayoutOpenGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpenGpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOpenGpsBinding)bind(component, view, R.layout.layout_open_gps);
  }
}
