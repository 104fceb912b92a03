/*
 * Exposes the three named views of the fragment_level1 layout as public final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it. Each factory
 * ends in a ViewDataBinding helper that is given R.layout.fragment_level1, and the concrete
 * subclass it returns holds the actual views. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.youth.banner.Banner;

/**
 * Binding of fragment_level1: the lesson banner, the rows of lessons and a loading indicator.
 */
public abstract class FragmentLevel1Binding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llLessons;

  @NonNull
  public final ProgressBar shapeLoadingView;

  /**
   * Subclasses call this once they have located the views, so each field is set a single time and
   * never changes afterwards.
   */
  public FragmentLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, LinearLayout llLessons, ProgressBar shapeLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llLessons = llLessons;
    this.shapeLoadingView = shapeLoadingView;
  }

  @NonNull
  public static FragmentLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout is inflated detached and its root gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; with attachToRoot true, the inflated
    // root is also added to the given parent.
    return ViewDataBinding.<FragmentLevel1Binding>inflateInternal(inflater, R.layout.fragment_level1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLevel1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLevel1Binding>inflateInternal(inflater, R.layout.fragment_level1, null, false, component);
  }

  public static FragmentLevel1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLevel1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_level1 layout, since the binding is looked
    // up and cast for that layout id.
    return (FragmentLevel1Binding)bind(component, view, R.layout.fragment_level1);
  }
}
