/*
 * Declares typed handles for the package list item layout and a bindable UnitProductData named
 * pack. The views are a BGABadgeImageView, the icRmb image, another image, and name and
 * description texts. The constructor stores the five views its subclass passes in, in parameter
 * order. setPack is abstract, so the subclass decides how a new pack is flagged for rebinding,
 * while getPack returns the field as it is. Static factories inflate item_package_list or bind an
 * existing view, and use the default binding component when none is given.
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

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.UnitProductData;

public abstract class ItemPackageListBinding extends ViewDataBinding {
  @NonNull
  public final BGABadgeImageView badgeView;

  @NonNull
  public final ImageView icRmb;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a pack is set, so getPack can return null. Assigning the field directly bypasses
   * the dirty bit that ItemPackageListBindingImpl.setPack sets.
   */
  @Bindable
  public UnitProductData mPack;

  public ItemPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABadgeImageView badgeView, ImageView icRmb, ImageView imageView, TextView tvDescription,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.icRmb = icRmb;
    this.imageView = imageView;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setPack(@Nullable UnitProductData pack);

  @Nullable
  public UnitProductData getPack() {
    return mPack;
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the detached variant below, always with the
    // item_package_list layout id.
    return ViewDataBinding.<ItemPackageListBinding>inflateInternal(inflater, R.layout.item_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ItemPackageListBinding>inflateInternal(inflater, R.layout.item_package_list, null, false, component);
  }

  public static ItemPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from item_package_list.
    return (ItemPackageListBinding)bind(component, view, R.layout.item_package_list);
  }
}
