/*
 * Declares the public view fields of activity_main and two bindable flags, hasDeviceConnected and
 * hasLoggedIn, whose setters a subclass supplies. The static inflate and bind methods load or wrap
 * R.layout.activity_main and return the binding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call the ViewDataBinding
 * base.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Views of activity_main: the title bar, the fragment container's tab bar and two state flags
 * that dim the bluetooth and scan buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bluetooth;

    @NonNull
    public final ImageView cvProfile;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final ImageView ivPuzzle;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final LinearLayout llMine;

    @NonNull
    public final LinearLayout llPuzzle;

    @NonNull
    public final LinearLayout llShop;

    @NonNull
    public final ImageView scan;

    @NonNull
    public final TextView tvLogin;

    /**
     * Read by the implementation's executeBindings. The implementation's setter writes this field
     * together with its dirty bit, so the change triggers a rebind.
     */
    @Bindable
    protected boolean mHasDeviceConnected;

    /**
     * Set together with its own dirty bit by the implementation's setHasLoggedIn, and read in the
     * next binding pass.
     */
    @Bindable
    protected boolean mHasLoggedIn;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The
     * implementation passes 0.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bluetooth, ImageView cvProfile, ImageView ivMine, ImageView ivPuzzle,
            ImageView ivShop, LinearLayout llMine, LinearLayout llPuzzle, LinearLayout llShop,
            ImageView scan, TextView tvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetooth = bluetooth;
        this.cvProfile = cvProfile;
        this.ivMine = ivMine;
        this.ivPuzzle = ivPuzzle;
        this.ivShop = ivShop;
        this.llMine = llMine;
        this.llPuzzle = llPuzzle;
        this.llShop = llShop;
        this.scan = scan;
        this.tvLogin = tvLogin;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setHasDeviceConnected(boolean hasDeviceConnected);

    public abstract void setHasLoggedIn(boolean hasLoggedIn);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree is returned unattached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from activity_main instead of inflating a new one.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
