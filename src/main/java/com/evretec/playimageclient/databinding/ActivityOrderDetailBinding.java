/*
 * Exposes two things from activity_order_detail: the binding of the included my_toolbar layout and
 * the product image. It also declares the itemBuyProduct variable, whose setter a subclass
 * supplies to fill the order texts. Static inflate and bind methods load or wrap
 * R.layout.activity_order_detail. The overloads without a component forward DataBindingUtil's
 * default one to the deprecated overloads, which call the base class.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.ItemBuyProduct;

/**
 * Views of activity_order_detail: the toolbar include and the product picture; the order's
 * texts are bound from itemBuyProduct.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * This is a nested binding, not a view. The implementation invalidates it, runs its bindings
     * and hands it the lifecycle owner along with its own.
     */
    @NonNull
    public final MyToolbarBinding include;

    @NonNull
    public final ImageView ivProductImage;

    /**
     * May be null. In that case the implementation binds null to the texts, and the price shows
     * 0.0.
     */
    @Bindable
    protected ItemBuyProduct mItemBuyProduct;

    /**
     * The implementation passes 1 for _localFieldCount, for the included toolbar binding that it
     * observes.
     */
    public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyToolbarBinding include, ImageView ivProductImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.ivProductImage = ivProductImage;
    }

    /**
     * Accepts null.
     */
    public abstract void setItemBuyProduct(@Nullable ItemBuyProduct itemBuyProduct);

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_order_detail, which also inflates the included toolbar.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the tree unattached.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from activity_order_detail.
        return (ActivityOrderDetailBinding) bind(component, view, R.layout.activity_order_detail);
    }
}
