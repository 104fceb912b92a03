/*
 * Wraps the layout_download_apk layout, which exposes no named views, so the binding gives access
 * only to the root through the base class. Its static factories inflate that layout or attach to a
 * view already inflated from it. Each ends in a ViewDataBinding helper given
 * R.layout.layout_download_apk, using DataBindingUtil's default component unless one is passed.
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

/**
 * Binding of layout_download_apk, a download notice with no named views.
 */
public abstract class LayoutDownloadApkBinding extends ViewDataBinding {
  /**
   * There are no view arguments; only the component, root and local field count reach the base
   * class.
   */
  public LayoutDownloadApkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDownloadApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDownloadApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins the parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<LayoutDownloadApkBinding>inflateInternal(inflater, R.layout.layout_download_apk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDownloadApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, using the given component.
    return ViewDataBinding.<LayoutDownloadApkBinding>inflateInternal(inflater, R.layout.layout_download_apk, null, false, component);
  }

  public static LayoutDownloadApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDownloadApkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout_download_apk and maps the given root view with it.
    return (LayoutDownloadApkBinding)bind(component, view, R.layout.layout_download_apk);
  }
}
