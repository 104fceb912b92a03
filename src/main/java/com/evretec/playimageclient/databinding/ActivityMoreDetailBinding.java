/*
 * Holds the back button and the LinkageRecyclerView of activity_more_detail as public final
 * fields. Static inflate and bind methods return the binding for R.layout.activity_more_detail.
 * The overloads without a component fetch DataBindingUtil's default one and forward it to the
 * deprecated overloads, which call the ViewDataBinding base. No bindable variables are declared,
 * so these two fields are all that callers use.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.LinkageRecyclerView;

/**
 * Views of activity_more_detail: the back button and the linked category lists.
 */
public abstract class ActivityMoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final LinkageRecyclerView rvLinkage;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. The implementation
     * passes 0.
     */
    public ActivityMoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView back, LinkageRecyclerView rvLinkage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.rvLinkage = rvLinkage;
    }

    @NonNull
    public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with the given parent. attachToRoot decides whether the tree is added to that
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreDetailBinding>inflateInternal(inflater, R.layout.activity_more_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the tree unattached and without parent layout parameters.
        return ViewDataBinding.<ActivityMoreDetailBinding>inflateInternal(inflater, R.layout.activity_more_detail, null, false, component);
    }

    public static ActivityMoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from activity_more_detail.
        return (ActivityMoreDetailBinding) bind(component, view, R.layout.activity_more_detail);
    }
}
