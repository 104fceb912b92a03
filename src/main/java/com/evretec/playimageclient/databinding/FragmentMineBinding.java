/*
 * Holds direct references to the views of the fragment_mine layout, so callers reach them as
 * fields instead of looking them up by id. The layout has eight menu rows, and each row adds three
 * fields: an ImageView icon, a plain View named as its click item, and a trailing ImageView. Every
 * static inflate and bind overload ends in ViewDataBinding with the layout id
 * R.layout.fragment_mine. The concrete subclass built there fills the fields through the
 * constructor.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final View ivAboutUsClickItem;

  @NonNull
  public final ImageView ivAboutUsViewMore;

  @NonNull
  public final ImageView ivAccountSetting;

  @NonNull
  public final View ivAccountSettingClickItem;

  @NonNull
  public final ImageView ivAccountSettingViewMore;

  @NonNull
  public final ImageView ivAppSetting;

  @NonNull
  public final View ivAppSettingClickItem;

  @NonNull
  public final ImageView ivAppSettingViewMore;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final View ivCustomerServiceClickItem;

  @NonNull
  public final ImageView ivCustomerServiceViewMore;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final View ivLogoutClickItem;

  @NonNull
  public final ImageView ivLogoutViewMore;

  @NonNull
  public final ImageView ivMyAddresses;

  @NonNull
  public final View ivMyAddressesClickItem;

  @NonNull
  public final ImageView ivMyAddressesViewMore;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final View ivMyOrdersClickItem;

  @NonNull
  public final ImageView ivMyOrdersViewMore;

  @NonNull
  public final ImageView ivSoftwareUpdate;

  @NonNull
  public final View ivSoftwareUpdateClickItem;

  @NonNull
  public final ImageView ivSoftwareUpdateViewMore;

  /**
   * Takes the views in the alphabetical row order of the fields and stores each one unchanged.
   * Callers must keep this exact sequence: every slot is either ImageView or View, so a swapped
   * argument still compiles.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAboutUs, View ivAboutUsClickItem, ImageView ivAboutUsViewMore,
      ImageView ivAccountSetting, View ivAccountSettingClickItem,
      ImageView ivAccountSettingViewMore, ImageView ivAppSetting, View ivAppSettingClickItem,
      ImageView ivAppSettingViewMore, ImageView ivCustomerService,
      View ivCustomerServiceClickItem, ImageView ivCustomerServiceViewMore, ImageView ivLogout,
      View ivLogoutClickItem, ImageView ivLogoutViewMore, ImageView ivMyAddresses,
      View ivMyAddressesClickItem, ImageView ivMyAddressesViewMore, ImageView ivMyOrders,
      View ivMyOrdersClickItem, ImageView ivMyOrdersViewMore, ImageView ivSoftwareUpdate,
      View ivSoftwareUpdateClickItem, ImageView ivSoftwareUpdateViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAboutUs = ivAboutUs;
    this.ivAboutUsClickItem = ivAboutUsClickItem;
    this.ivAboutUsViewMore = ivAboutUsViewMore;
    this.ivAccountSetting = ivAccountSetting;
    this.ivAccountSettingClickItem = ivAccountSettingClickItem;
    this.ivAccountSettingViewMore = ivAccountSettingViewMore;
    this.ivAppSetting = ivAppSetting;
    this.ivAppSettingClickItem = ivAppSettingClickItem;
    this.ivAppSettingViewMore = ivAppSettingViewMore;
    this.ivCustomerService = ivCustomerService;
    this.ivCustomerServiceClickItem = ivCustomerServiceClickItem;
    this.ivCustomerServiceViewMore = ivCustomerServiceViewMore;
    this.ivLogout = ivLogout;
    this.ivLogoutClickItem = ivLogoutClickItem;
    this.ivLogoutViewMore = ivLogoutViewMore;
    this.ivMyAddresses = ivMyAddresses;
    this.ivMyAddressesClickItem = ivMyAddressesClickItem;
    this.ivMyAddressesViewMore = ivMyAddressesViewMore;
    this.ivMyOrders = ivMyOrders;
    this.ivMyOrdersClickItem = ivMyOrdersClickItem;
    this.ivMyOrdersViewMore = ivMyOrdersViewMore;
    this.ivSoftwareUpdate = ivSoftwareUpdate;
    this.ivSoftwareUpdateClickItem = ivSoftwareUpdateClickItem;
    this.ivSoftwareUpdateViewMore = ivSoftwareUpdateViewMore;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, which inflates with
    // no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflated root takes its layout params from root, and attachToRoot decides
    // whether it is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, pairing the fragment_mine layout id with the given parent,
    // attach flag and component.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and has no layout
    // params from a parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree inflated elsewhere instead of inflating a new one, using
    // the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and layout id and narrows it to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
