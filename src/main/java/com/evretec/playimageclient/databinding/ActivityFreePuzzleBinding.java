/*
 * Declares the typed binding for the activity_free_puzzle layout. It holds public final references
 * to its views, nested bindings for two included word layouts and one gamepad layout, and two
 * bindable boolean flags. Static inflate and bind methods create an instance or attach one to an
 * existing view. The subclass supplies the flag setters and decides when a rebind happens.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.HCRichPathView;

public abstract class ActivityFreePuzzleBinding extends ViewDataBinding {
  @NonNull
  public final HCRichPathView animatorImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDeleteItem;

  @NonNull
  public final ImageView btnScreenshot;

  /**
   * Included layouts are exposed as their own binding objects rather than plain views, so their
   * inner views are reached through these.
   */
  @NonNull
  public final LayoutGamepadLargeBinding includeGamepad;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView littleHand;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LayoutWordBinding wordLeft;

  @NonNull
  public final LayoutWordBinding wordRight;

  /**
   * Read by the getter below. The subclass setter writes it and decides whether a rebind follows.
   */
  @Bindable
  public boolean mIsOffLineMode;

  @Bindable
  public boolean mIsScreenShot;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; the views
   * are stored in parameter order.
   */
  public ActivityFreePuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HCRichPathView animatorImage, ImageView btnBack, ImageView btnDeleteItem,
      ImageView btnScreenshot, LayoutGamepadLargeBinding includeGamepad, ImageView ivScreenshot,
      ImageView littleHand, RelativeLayout rlContent, LayoutWordBinding wordLeft,
      LayoutWordBinding wordRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatorImage = animatorImage;
    this.btnBack = btnBack;
    this.btnDeleteItem = btnDeleteItem;
    this.btnScreenshot = btnScreenshot;
    this.includeGamepad = includeGamepad;
    this.ivScreenshot = ivScreenshot;
    this.littleHand = littleHand;
    this.rlContent = rlContent;
    this.wordLeft = wordLeft;
    this.wordRight = wordRight;
  }

  public abstract void setIsOffLineMode(boolean isOffLineMode);

  public boolean getIsOffLineMode() {
    return mIsOffLineMode;
  }

  public abstract void setIsScreenShot(boolean isScreenShot);

  public boolean getIsScreenShot() {
    return mIsScreenShot;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivityFreePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_free_puzzle selects the layout, and the call returns the binding for that
    // layout's root view.
    return ViewDataBinding.<ActivityFreePuzzleBinding>inflateInternal(inflater, R.layout.activity_free_puzzle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and its layout attributes
   * are not resolved against a parent.
   */
  @NonNull
  public static ActivityFreePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreePuzzleBinding>inflateInternal(inflater, R.layout.activity_free_puzzle, null, false, component);
  }

  /**
   * For a view already inflated from activity_free_puzzle, returns the binding attached to it,
   * creating one if needed.
   */
  public static ActivityFreePuzzleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreePuzzleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from this layout id.
    return (ActivityFreePuzzleBinding)bind(component, view, R.layout.activity_free_puzzle);
  }
}
