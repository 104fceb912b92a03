/*
 * Holds typed references to the views of the activity_app_setting layout and to the binding of its
 * included toolbar, plus static factories that inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_app_setting, so callers get whichever concrete subclass the data binding
 * library maps to that layout. The constructor only stores the views it is handed. Finding them in
 * the tree is the subclass's job, and it must pass them in the same order as the parameter list.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
  /**
   * The included toolbar's binding, not a plain View; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final MyToolbarBinding include;

  @NonNull
  public final ImageView ivAppModeViewMore;

  @NonNull
  public final ImageView ivUseTimeSettingViewMore;

  @NonNull
  public final AppCompatSeekBar sbBgmVolumeSetting;

  @NonNull
  public final TextView tvAppMode;

  @NonNull
  public final TextView tvTitleAppMode;

  @NonNull
  public final TextView tvTitleBgmVolumeSetting;

  @NonNull
  public final TextView tvTitleUseTimeSetting;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final View viewAppMode;

  @NonNull
  public final View viewUserTime;

  /**
   * _localFieldCount tells the base class how many observed slots to keep for change callbacks;
   * the subclass reserves one for the toolbar include.
   */
  public ActivityAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyToolbarBinding include, ImageView ivAppModeViewMore, ImageView ivUseTimeSettingViewMore,
      AppCompatSeekBar sbBgmVolumeSetting, TextView tvAppMode, TextView tvTitleAppMode,
      TextView tvTitleBgmVolumeSetting, TextView tvTitleUseTimeSetting, TextView tvUserTime,
      TextView tvVolume, View viewAppMode, View viewUserTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivAppModeViewMore = ivAppModeViewMore;
    this.ivUseTimeSettingViewMore = ivUseTimeSettingViewMore;
    this.sbBgmVolumeSetting = sbBgmVolumeSetting;
    this.tvAppMode = tvAppMode;
    this.tvTitleAppMode = tvTitleAppMode;
    this.tvTitleBgmVolumeSetting = tvTitleBgmVolumeSetting;
    this.tvTitleUseTimeSetting = tvTitleUseTimeSetting;
    this.tvUserTime = tvUserTime;
    this.tvVolume = tvVolume;
    this.viewAppMode = viewAppMode;
    this.viewUserTime = viewUserTime;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component and inflates with no parent, so the root gets no
    // layout params from a container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root attributes are not resolved
    // against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_setting, null, false, component);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_setting, root, attachToRoot, component);
  }

  public static ActivityAppSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_app_setting and casts the looked-up binding to this
    // type.
    return (ActivityAppSettingBinding)bind(component, view, R.layout.activity_app_setting);
  }
}
