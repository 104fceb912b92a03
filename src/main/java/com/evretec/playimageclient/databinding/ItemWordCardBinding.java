/*
 * Exposes the image and word views of item_word_card as final fields, with static factories that
 * inflate the layout or bind an existing view. The layout has a default variant and an sw600dp
 * variant, and both concrete bindings extend this type. Callers therefore get the same two fields
 * whichever variant was inflated. Every factory ends in a ViewDataBinding helper given
 * R.layout.item_word_card, using DataBindingUtil's default component unless one is passed.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Binding of item_word_card (default and sw600dp variants): a word picture and its word.
 */
public abstract class ItemWordCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView word;

  /**
   * Set once by the concrete binding after it has mapped the view tree.
   */
  public ItemWordCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.word = word;
  }

  @NonNull
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the parent; with false, the parent
    // only supplies layout params.
    return ViewDataBinding.<ItemWordCardBinding>inflateInternal(inflater, R.layout.item_word_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWordCardBinding>inflateInternal(inflater, R.layout.item_word_card, null, false, component);
  }

  public static ItemWordCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_word_card from the given root view, which must come from
    // either variant of that layout.
    return (ItemWordCardBinding)bind(component, view, R.layout.item_word_card);
  }
}
