/*
 * Typed handle for the item_main_lessons_list layout, exposing an image and a description text and
 * declaring no binding variables. The static inflate and bind overloads each end in a single
 * library call for this layout and return the binding built for it.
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

public abstract class ItemMainLessonsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescription;

  /**
   * Takes the image and description views in that order and keeps them in public final fields.
   */
  public ItemMainLessonsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemMainLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainLessonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding for this layout; attachToRoot follows the usual
    // LayoutInflater rule.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_lessons_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMainLessonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_lessons_list, null, false, component);
  }

  public static ItemMainLessonsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainLessonsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_main_lessons_list.
    return (ItemMainLessonsListBinding)bind(component, view, R.layout.item_main_lessons_list);
  }
}
