/*
 * Exposes the seven views of the record layout as typed final fields: a Guideline, two
 * RelativeLayouts, two ImageViews, a TextView and a KeepCountdownView. It also provides static
 * factories for R.layout.layout_record. Inflate overloads create the view tree, while bind
 * overloads attach to a view inflated elsewhere. The short overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones, which call ViewDataBinding helpers and
 * cast the result to this type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.KeepCountdownView;

public abstract class LayoutRecordBinding extends ViewDataBinding {
  @NonNull
  public final Guideline center;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivShowWord;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final RelativeLayout rlRecordCountDown;

  @NonNull
  public final TextView tvShowWord;

  @NonNull
  public final KeepCountdownView voiceCountDown;

  /**
   * content is the layout's root RelativeLayout and rlRecordCountDown a nested one; the
   * constructor only stores the references, in the order the subclass passes them.
   */
  public LayoutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline center, RelativeLayout content, ImageView ivShowWord, ImageView microphone,
      RelativeLayout rlRecordCountDown, TextView tvShowWord, KeepCountdownView voiceCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.content = content;
    this.ivShowWord = ivShowWord;
    this.microphone = microphone;
    this.rlRecordCountDown = rlRecordCountDown;
    this.tvShowWord = tvShowWord;
    this.voiceCountDown = voiceCountDown;
  }

  public static LayoutRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // view is not added to it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecordBinding)bind(component, view, R.layout.layout_record);
  }

  @Deprecated
  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutRecordBinding)inflateInternal(inflater, R.layout.layout_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and has no
    // parent layout parameters.
    return (LayoutRecordBinding)inflateInternal(inflater, R.layout.layout_record, null, false, component);
  }
}
