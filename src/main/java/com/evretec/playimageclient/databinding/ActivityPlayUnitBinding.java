/*
 * Holds typed references to the views of the activity_play_unit layout, including two nested
 * bindings for a gamepad and a record panel, plus seven boolean flags describing play state.
 * Instances come from inflate or bind, which pass the layout id to the data binding library and
 * return its concrete subclass. The getters only return the stored fields, and the abstract
 * setters are left to that subclass.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.HCRichPathView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPlayUnitBinding extends ViewDataBinding {
  @NonNull
  public final HCRichPathView animatorImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView hcShow;

  /**
   * Nested bindings rather than Views; their own views and variables are reached through these
   * fields.
   */
  @NonNull
  public final LayoutGamepadSmallBinding includeGamepad;

  @NonNull
  public final LayoutRecordBinding includeRecord;

  @NonNull
  public final GifImageView ivGameEndGif;

  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final GifImageView loadView;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvShowWord;

  /**
   * All seven flags start false and are independent of one another; nothing in this class keeps
   * combinations such as playing and game end consistent.
   */
  @Bindable
  public boolean mIsGameEnd;

  @Bindable
  public boolean mIsGameClose;

  @Bindable
  public boolean mCanPlay;

  @Bindable
  public boolean mIsEndGameCuttingDown;

  @Bindable
  public boolean mIsTesting;

  @Bindable
  public boolean mIsPlaying;

  @Bindable
  public boolean mIsOffLineModeOpen;

  /**
   * Parameters are positional and must match the order in which the subclass passes its mapped
   * views.
   */
  public ActivityPlayUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCRichPathView animatorImage, ImageView btnBack, ImageView hcShow,
      LayoutGamepadSmallBinding includeGamepad, LayoutRecordBinding includeRecord,
      GifImageView ivGameEndGif, GifImageView ivGif, ImageView ivNext, ImageView ivReplay,
      GifImageView loadView, ImageView pointer, RelativeLayout rlContent, RelativeLayout rlCover,
      TextView tvCountDown, TextView tvShowWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatorImage = animatorImage;
    this.btnBack = btnBack;
    this.hcShow = hcShow;
    this.includeGamepad = includeGamepad;
    this.includeRecord = includeRecord;
    this.ivGameEndGif = ivGameEndGif;
    this.ivGif = ivGif;
    this.ivNext = ivNext;
    this.ivReplay = ivReplay;
    this.loadView = loadView;
    this.pointer = pointer;
    this.rlContent = rlContent;
    this.rlCover = rlCover;
    this.tvCountDown = tvCountDown;
    this.tvShowWord = tvShowWord;
  }

  /**
   * Abstract: what the setter does to the views is defined by the subclass, while the getter below
   * just reads the field.
   */
  public abstract void setIsGameEnd(boolean IsGameEnd);

  public boolean getIsGameEnd() {
    return this.mIsGameEnd;
  }

  public abstract void setIsGameClose(boolean IsGameClose);

  public boolean getIsGameClose() {
    return this.mIsGameClose;
  }

  public abstract void setCanPlay(boolean CanPlay);

  public boolean getCanPlay() {
    return this.mCanPlay;
  }

  public abstract void setIsEndGameCuttingDown(boolean IsEndGameCuttingDown);

  public boolean getIsEndGameCuttingDown() {
    return this.mIsEndGameCuttingDown;
  }

  public abstract void setIsTesting(boolean IsTesting);

  public boolean getIsTesting() {
    return this.mIsTesting;
  }

  public abstract void setIsPlaying(boolean IsPlaying);

  public boolean getIsPlaying() {
    return this.mIsPlaying;
  }

  public abstract void setIsOffLineModeOpen(boolean IsOffLineModeOpen);

  public boolean getIsOffLineModeOpen() {
    return this.mIsOffLineModeOpen;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters; the root is not added to
   * it.
   */
  @NonNull
  public static ActivityPlayUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with the activity_play_unit layout id; this
    // form inflates with no parent.
    return ViewDataBinding.<ActivityPlayUnitBinding>inflateInternal(inflater, R.layout.activity_play_unit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlayUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayUnitBinding>inflateInternal(inflater, R.layout.activity_play_unit, parent, attachToParent, component);
  }

  /**
   * Wraps a view tree already inflated from activity_play_unit, using the process-wide default
   * component.
   */
  public static ActivityPlayUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayUnitBinding)bind(component, view, R.layout.activity_play_unit);
  }
}
