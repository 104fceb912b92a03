/*
 * Gives typed access to the views of activity_address and the ways to create them. inflate builds
 * a new tree from R.layout.activity_address, and bind adopts one that already exists; both return
 * the binding for that layout. Overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Views of activity_address: the toolbar include, the four address fields and the save button.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so the same view objects serve for
     * the binding's whole life.
     */
    @NonNull
    public final EditText etDetailAddress;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etRegion;

    @NonNull
    public final EditText etUsername;

    /**
     * The toolbar's own binding, through which its views are reached.
     */
    @NonNull
    public final MyToolbarBinding include;

    @NonNull
    public final Button save;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, so the
     * implementing class passes slots 5, 3, 4, 2, 1 and 6 in that order.
     */
    public ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etDetailAddress, EditText etPhoneNumber, EditText etRegion,
            EditText etUsername, MyToolbarBinding include, Button save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetailAddress = etDetailAddress;
        this.etPhoneNumber = etPhoneNumber;
        this.etRegion = etRegion;
        this.etUsername = etUsername;
        this.include = include;
        this.save = save;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the tree joins root; when false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
    }

    public static ActivityAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_address tree, since the layout id passed here
        // picks the binding.
        return (ActivityAddressBinding) bind(component, view, R.layout.activity_address);
    }
}
