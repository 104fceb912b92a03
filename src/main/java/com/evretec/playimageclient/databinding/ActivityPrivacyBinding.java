/*
 * Declares the typed binding for the activity_privacy layout: a text view field named content and
 * the included toolbar's binding, both set once in the constructor. Callers get instances through
 * the static inflate and bind factories. These pass the layout id to ViewDataBinding and cast the
 * result, and the overloads without a component use DataBindingUtil's default.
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

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final MyToolbarBinding include;

    /**
     * _localFieldCount tells ViewDataBinding how many fields it observes; the concrete subclass
     * passes 1, for the toolbar include.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content, MyToolbarBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.include = include;
    }

    /**
     * Inflates with the given parent. When attachToRoot is false, the parent only supplies layout
     * parameters and the returned root is not added to it.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
    }
    /**
     * Parentless inflate: passes a null parent and false, so the caller must attach the root view
     * itself.
     */
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
    }
    /**
     * Binds an already inflated view. The component overload casts the result, so the view must
     * come from activity_privacy.
     */
    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
    }
}
