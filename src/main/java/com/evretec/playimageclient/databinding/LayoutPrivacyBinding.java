/*
 * Holds typed references to the four views of the privacy layout, an agree Button and three
 * TextViews, and offers static ways to obtain them. A binding comes either from inflating
 * R.layout.layout_privacy or from binding a view that was already inflated. Each short factory
 * passes DataBindingUtil's default component to the matching deprecated overload, which calls a
 * ViewDataBinding helper and casts its result to this type.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class LayoutPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView btnNotAgree;

  @NonNull
  public final TextView privacyAndService;

  @NonNull
  public final TextView privacyContent;

  /**
   * The views become final fields, so they are fixed once the binding exists; _localFieldCount is
   * passed through to ViewDataBinding unchanged.
   */
  public LayoutPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree, TextView btnNotAgree, TextView privacyAndService,
      TextView privacyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.privacyAndService = privacyAndService;
    this.privacyContent = privacyContent;
  }

  public static LayoutPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_privacy, because the helper is given that layout id and the
    // result is cast to this type.
    return (LayoutPrivacyBinding)bind(component, view, R.layout.layout_privacy);
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPrivacyBinding)inflateInternal(inflater, R.layout.layout_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (LayoutPrivacyBinding)inflateInternal(inflater, R.layout.layout_privacy, null, false, component);
  }
}
