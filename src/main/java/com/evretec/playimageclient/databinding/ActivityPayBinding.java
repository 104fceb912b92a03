/*
 * Holds typed references to the views of the activity_pay layout and the five values that drive
 * it: a product, a delivery address and three selection flags. Callers get an instance through
 * inflate or bind, which pass the layout id to the data binding library; the library returns the
 * concrete subclass, whose setters store a value, mark it dirty and schedule a rebind. The getters
 * only read the stored fields, so a value written straight into a public m-field reaches the views
 * only after a setter or invalidateAll triggers a rebind.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.db.entity.Address;
import app.db.entity.UnitProduct;

import com.evretec.playimageclient.R;

public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnPayConfirm;

  @NonNull
  public final ImageView deviceBlue;

  @NonNull
  public final ImageView devicePink;

  /**
   * Binding of the included toolbar layout rather than a View; it has its own pending state, which
   * the concrete subclass invalidates, checks and executes along with this one.
   */
  @NonNull
  public final MyToolbarBinding include;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatSelect;

  @NonNull
  public final LinearLayout panelAddress;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView productInformation;

  @NonNull
  public final ImageView selectAddress;

  @NonNull
  public final TextView selectDeviceColor;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ImageView viewMoreAddress;

  /**
   * Each flag is set on its own; nothing in this class keeps the Alipay and WeChat flags from both
   * being true.
   */
  @Bindable
  public boolean mIsAlipaySelected;

  @Bindable
  public UnitProduct mProduct;

  @Bindable
  public Address mAddress;

  @Bindable
  public boolean mIsWechatSelected;

  @Bindable
  public boolean mIsPinkSelected;

  /**
   * Arguments are positional: the subclass passes views from its mapped array in exactly this
   * order, so adding or reordering a view means changing both sides. _localFieldCount is the
   * number of observed child objects the base class tracks, here the included toolbar.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Button btnPayConfirm, ImageView deviceBlue, ImageView devicePink,
      MyToolbarBinding include, ImageView ivAlipay, ImageView ivAlipaySelect,
      ImageView ivProductImage, ImageView ivWechat, ImageView ivWechatSelect,
      LinearLayout panelAddress, TextView payMethod, TextView productInformation,
      ImageView selectAddress, TextView selectDeviceColor, TextView tvAddress, TextView tvName,
      TextView tvPhoneNumber, TextView tvProductDescription, TextView tvProductName,
      ImageView viewMoreAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnPayConfirm = btnPayConfirm;
    this.deviceBlue = deviceBlue;
    this.devicePink = devicePink;
    this.include = include;
    this.ivAlipay = ivAlipay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivProductImage = ivProductImage;
    this.ivWechat = ivWechat;
    this.ivWechatSelect = ivWechatSelect;
    this.panelAddress = panelAddress;
    this.payMethod = payMethod;
    this.productInformation = productInformation;
    this.selectAddress = selectAddress;
    this.selectDeviceColor = selectDeviceColor;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.viewMoreAddress = viewMoreAddress;
  }

  /**
   * Abstract so the concrete subclass can set the matching dirty bit and request a rebind after
   * storing the value; the getter below just returns the field.
   */
  public abstract void setIsAlipaySelected(boolean IsAlipaySelected);

  public boolean getIsAlipaySelected() {
    return this.mIsAlipaySelected;
  }

  public abstract void setProduct(@Nullable UnitProduct Product);

  @Nullable
  public UnitProduct getProduct() {
    return this.mProduct;
  }

  public abstract void setAddress(@Nullable Address Address);

  @Nullable
  public Address getAddress() {
    return this.mAddress;
  }

  public abstract void setIsWechatSelected(boolean IsWechatSelected);

  public boolean getIsWechatSelected() {
    return this.mIsWechatSelected;
  }

  public abstract void setIsPinkSelected(boolean IsPinkSelected);

  public boolean getIsPinkSelected() {
    return this.mIsPinkSelected;
  }

  /**
   * Uses the process-wide default binding component; with attachToParent false the parent only
   * supplies layout parameters, and the caller adds the root view itself.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate overload ends here or in the next method, passing the activity_pay layout id
    // so the library builds the binding for that layout.
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, parent, attachToParent, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_pay, using the default component.
   */
  public static ActivityPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
