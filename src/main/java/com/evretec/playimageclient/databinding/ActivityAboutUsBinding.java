/*
 * Holds typed references to the views of the activity_about_us layout and offers static ways to
 * obtain them. The inflate overloads build a new tree from R.layout.activity_about_us, while bind
 * adopts a tree that was already inflated. The overloads without a component use DataBindingUtil's
 * default component, and the deprecated ones take the component explicitly.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Views of activity_about_us: the toolbar include and the privacy and terms rows.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    /**
     * Holds the nested toolbar's own binding, not a view, so the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final MyToolbarBinding include;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView service;

    /**
     * Called by the implementing class with the views it found in the tree. _localFieldCount tells
     * the base class how many observed fields to track.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyToolbarBinding include, TextView privacy, TextView service) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.privacy = privacy;
        this.service = service;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root; when false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from one.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from activity_about_us, since the layout id
        // passed here picks the binding.
        return (ActivityAboutUsBinding) bind(component, view, R.layout.activity_about_us);
    }
}
