/*
 * Gives typed access to the two views of the fragment_puzzle layout: a NavigationTabStrip and a
 * ViewPager. The static inflate and bind overloads all resolve to ViewDataBinding using
 * R.layout.fragment_puzzle. The concrete subclass passes the views into the constructor, which
 * stores them in final fields.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.NavigationTabStrip;

public abstract class FragmentPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final NavigationTabStrip topNav;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the tab strip and pager exactly as given; both fields are declared non-null.
   */
  public FragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationTabStrip topNav, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNav = topNav;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_puzzle layout id.
    return ViewDataBinding.<FragmentPuzzleBinding>inflateInternal(inflater, R.layout.fragment_puzzle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPuzzleBinding>inflateInternal(inflater, R.layout.fragment_puzzle, null, false, component);
  }

  public static FragmentPuzzleBinding bind(@NonNull View view) {
    // Wraps an existing fragment_puzzle view tree instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this view and layout id to this type.
    return (FragmentPuzzleBinding)bind(component, view, R.layout.fragment_puzzle);
  }
}
