/*
 * Describes the package detail screen's binding: typed fields for the buy button, image list and
 * toolbar, plus the pack value that the layout's expressions read. setPack is abstract so the
 * subclass can record which bindings are dirty and schedule a pass, while getPack only returns the
 * stored value. The static inflate and bind overloads create the binding from
 * activity_package_detail and fall back to DataBindingUtil's default component when none is given.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.UnitProductData;

/**
 * Views of activity_package_detail: its own toolbar, the picture list and the buy button; the
 * package's name, description and price are bound from pack.
 */
public abstract class ActivityPackageDetailBinding extends ViewDataBinding {
    /**
     * No binding expression drives this button; code using the binding sets it up directly.
     */
    @NonNull
    public final Button btnBuy;

    @NonNull
    public final RecyclerView rvImages;

    /**
     * This layout's own toolbar, not the shared include; each pass sets its title from the pack's
     * name.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Last value given to setPack, or null before any call; the subclass reads it in
     * executeBindings.
     */
    @Bindable
    protected UnitProductData mPack;

    public ActivityPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnBuy, RecyclerView rvImages, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.rvImages = rvImages;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must store pack and request a rebind; writing mPack directly skips the
     * rebind and leaves the views stale.
     */
    public abstract void setPack(@Nullable UnitProductData pack);

    @Nullable
    public UnitProductData getPack() {
        return mPack;
    }

    /**
     * Inflates the layout and adds it to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPackageDetailBinding>inflateInternal(inflater, R.layout.activity_package_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root view.
     */
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPackageDetailBinding>inflateInternal(inflater, R.layout.activity_package_detail, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_package_detail rather than inflating a new one.
     */
    public static ActivityPackageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPackageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPackageDetailBinding) bind(component, view, R.layout.activity_package_detail);
    }
}
