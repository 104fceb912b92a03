/*
 * Exposes the single image view of the product images list item as a typed handle and supplies
 * static factories for it. No bindable variable is declared, so the class only stores the image
 * reference that its subclass's constructor passes in. The inflate overloads either take a parent
 * and an attach flag or inflate detached with a null parent. bind wraps a view that is already
 * inflated. Overloads without a component use the default binding component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class ItemProductImagesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  public ItemProductImagesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemProductImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate routes reach inflateInternal with the item_product_images_list layout id.
    return ViewDataBinding.<ItemProductImagesListBinding>inflateInternal(inflater, R.layout.item_product_images_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false, so the returned root has
    // no parent.
    return ViewDataBinding.<ItemProductImagesListBinding>inflateInternal(inflater, R.layout.item_product_images_list, null, false, component);
  }

  public static ItemProductImagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductImagesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from item_product_images_list.
    return (ItemProductImagesListBinding)bind(component, view, R.layout.item_product_images_list);
  }
}
