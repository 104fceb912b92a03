/*
 * Declares the software update screen's binding, with typed fields for the check button, the
 * version text and the toolbar include, plus the isChecking flag read by the layout. The setter is
 * abstract so the subclass can mark the spinner dirty and schedule a pass, while the getter only
 * returns the stored value. The static inflate and bind overloads build the binding from
 * activity_software_update and use DataBindingUtil's default component when none is passed.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Views of activity_software_update: the toolbar include, the version text and the check button;
 * isChecking shows a progress spinner while a check runs.
 */
public abstract class ActivitySoftwareUpdateBinding extends ViewDataBinding {
    /**
     * No binding expression drives this button.
     */
    @NonNull
    public final Button checkUpdate;

    @NonNull
    public final MyToolbarBinding include;

    /**
     * Its text is not bound, so code using the binding writes the version itself.
     */
    @NonNull
    public final TextView nowVersion;

    /**
     * False by default, so the first pass hides the spinner.
     */
    @Bindable
    protected boolean mIsChecking;

    public ActivitySoftwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button checkUpdate, MyToolbarBinding include, TextView nowVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkUpdate = checkUpdate;
        this.include = include;
        this.nowVersion = nowVersion;
    }

    /**
     * Must store the value and request a rebind; otherwise the spinner keeps its old visibility.
     */
    public abstract void setIsChecking(boolean isChecking);

    public boolean getIsChecking() {
        return mIsChecking;
    }

    /**
     * Adds the root to the parent only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySoftwareUpdateBinding>inflateInternal(inflater, R.layout.activity_software_update, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySoftwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySoftwareUpdateBinding>inflateInternal(inflater, R.layout.activity_software_update, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_software_update.
     */
    public static ActivitySoftwareUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySoftwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySoftwareUpdateBinding) bind(component, view, R.layout.activity_software_update);
    }
}
