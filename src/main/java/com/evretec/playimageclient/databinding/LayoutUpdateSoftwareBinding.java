/*
 * Holds the update-software layout's views and two @Bindable booleans, mIsDownloading and
 * mIsInstalling, which the concrete subclass turns into view visibility, colour and clickability.
 * Callers change state through the abstract setters, so the subclass can mark the binding dirty
 * and notify observers. The getters simply read the fields. Static inflate and bind factories
 * create or attach the binding for R.layout.layout_update_software, with the short overloads
 * adding DataBindingUtil's default component and forwarding to the deprecated ones.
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
import com.cydavik.view.LineProView;

public abstract class LayoutUpdateSoftwareBinding extends ViewDataBinding {
  @NonNull
  public final LineProView downloadProgress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView install;

  @NonNull
  public final TextView tvUpdateDescription;

  @NonNull
  public final TextView updateLater;

  @NonNull
  public final TextView updateNow;

  /**
   * Writing this field directly skips the dirty bit and rebind that setIsDownloading performs, so
   * the views keep their old state until another rebind runs.
   */
  @Bindable
  public boolean mIsDownloading;

  @Bindable
  public boolean mIsInstalling;

  public LayoutUpdateSoftwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineProView downloadProgress, Guideline guideline, TextView install,
      TextView tvUpdateDescription, TextView updateLater, TextView updateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadProgress = downloadProgress;
    this.guideline = guideline;
    this.install = install;
    this.tvUpdateDescription = tvUpdateDescription;
    this.updateLater = updateLater;
    this.updateNow = updateNow;
  }

  public static LayoutUpdateSoftwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass implementation stores the value, sets its dirty bit, notifies observers of the
   * property and requests a rebind.
   */
  public abstract void setIsDownloading(boolean isDownloading);

  public abstract void setIsInstalling(boolean isInstalling);

  public boolean getIsDownloading() {
    return mIsDownloading;
  }

  /**
   * Returns the stored flag even if the views have not yet been rebound to it.
   */
  public boolean getIsInstalling() {
    return mIsInstalling;
  }

  @Deprecated
  public static LayoutUpdateSoftwareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpdateSoftwareBinding)bind(component, view, R.layout.layout_update_software);
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutUpdateSoftwareBinding)inflateInternal(inflater, R.layout.layout_update_software, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpdateSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutUpdateSoftwareBinding)inflateInternal(inflater, R.layout.layout_update_software, null, false, component);
  }
}
