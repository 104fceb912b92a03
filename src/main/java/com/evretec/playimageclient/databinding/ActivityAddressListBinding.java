/*
 * Exposes typed handles to the views of activity_address_list and the static ways to obtain them.
 * inflate creates a new tree from R.layout.activity_address_list, and bind wraps a tree that is
 * already inflated. Overloads without a component use DataBindingUtil's default component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evretec.playimageclient.R;

/**
 * Views of activity_address_list: the toolbar include, the address list and the add button.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {
    @NonNull
    public final Button addAddress;

    /**
     * The toolbar's binding object, not a view; its views are reached through it.
     */
    @NonNull
    public final MyToolbarBinding include;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the alphabetical order of the field names, so the implementing class
     * passes slots 3, 1 and 2 in that order.
     */
    public ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button addAddress, MyToolbarBinding include, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddress = addAddress;
        this.include = include;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
    }

    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_address_list tree, since the layout id passed
        // here picks the binding.
        return (ActivityAddressListBinding) bind(component, view, R.layout.activity_address_list);
    }
}
