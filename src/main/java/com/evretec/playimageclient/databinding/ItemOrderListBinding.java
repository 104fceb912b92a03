/*
 * Declares typed handles for the six views of the order list item layout and a bindable
 * UnitProduct, plus static factories that inflate that layout or bind an existing view. The
 * constructor only stores the view references its subclass passes in, in parameter order.
 * getProduct returns the field as it is. setProduct is abstract, so the subclass decides how a new
 * product is flagged for rebinding. Factory overloads that take no component use the default
 * binding component, and every inflate call ends in inflateInternal with the item_order_list
 * layout id.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.entity.UnitProduct;

import com.evretec.playimageclient.R;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  /**
   * Null until a product is set. Writing this public field directly skips the dirty bit and the
   * rebind request that ItemOrderListBindingImpl.setProduct adds.
   */
  @Bindable
  public UnitProduct mProduct;

  public ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImage, TextView orderTime, TextView orderTimeTitle, TextView tvPrice,
      TextView tvProductDescription, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
    this.orderTime = orderTime;
    this.orderTimeTitle = orderTimeTitle;
    this.tvPrice = tvPrice;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
  }

  public abstract void setProduct(@Nullable UnitProduct product);

  @Nullable
  public UnitProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic result is typed to this class, so the layout id must match the item_order_list
    // layout.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false, so the returned root has no
    // parent.
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from item_order_list.
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}
