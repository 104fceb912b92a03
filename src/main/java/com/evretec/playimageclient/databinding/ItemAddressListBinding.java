/*
 * Gives typed access to one row of the item_address_list layout: ImageViews named delete and edit,
 * TextViews for address, name and phone number, and a bindable Address. The Address lives in
 * mAddress and is read back by getAddress. setAddress is abstract, which leaves the concrete
 * subclass to decide how a new value reaches the views. The inflate and bind overloads all resolve
 * to ViewDataBinding with R.layout.item_address_list.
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
import androidx.databinding.ViewDataBinding;

import app.db.entity.Address;

import com.evretec.playimageclient.R;

public abstract class ItemAddressListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Holds the row's Address for getAddress; it is null until a value is stored.
   */
  @Bindable
  public Address mAddress;

  public ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView edit, TextView tvAddress, TextView tvName,
      TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.edit = edit;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * getAddress only reads mAddress, so an implementation that does not store the value there
   * leaves getAddress returning the previous one.
   */
  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    // Returns the field directly, or null when no address has been stored.
    return mAddress;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the item_address_list layout id.
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, null, false, component);
  }

  public static ItemAddressListBinding bind(@NonNull View view) {
    // Wraps an existing row view instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressListBinding)bind(component, view, R.layout.item_address_list);
  }
}
