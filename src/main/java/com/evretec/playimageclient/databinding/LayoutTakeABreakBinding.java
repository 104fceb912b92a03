/*
 * Gives typed access to the two TextViews of the take-a-break layout, skip and tvCountDown. Its
 * static factories either inflate R.layout.layout_take_a_break or bind to an existing view. The
 * short overloads add DataBindingUtil's default component and forward to the deprecated overloads,
 * which do the work through ViewDataBinding and cast the result.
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

public abstract class LayoutTakeABreakBinding extends ViewDataBinding {
  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Only the two views are kept here; the root view and local field count go to ViewDataBinding.
   */
  public LayoutTakeABreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skip, TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skip = skip;
    this.tvCountDown = tvCountDown;
  }

  public static LayoutTakeABreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTakeABreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTakeABreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from layout_take_a_break, because the helper is given that
    // layout id and the result is cast to this type.
    return (LayoutTakeABreakBinding)bind(component, view, R.layout.layout_take_a_break);
  }

  @Deprecated
  @NonNull
  public static LayoutTakeABreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTakeABreakBinding)inflateInternal(inflater, R.layout.layout_take_a_break, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTakeABreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTakeABreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTakeABreakBinding)inflateInternal(inflater, R.layout.layout_take_a_break, null, false, component);
  }
}
