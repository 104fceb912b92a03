/*
 * Declares typed fields for the settings screen and the isGirlSelected flag that the layout's
 * expressions read. The flag's setter is abstract so the subclass can mark the gender buttons
 * dirty and schedule a pass, while the getter returns the stored value. The static inflate and
 * bind overloads build the binding from activity_setting and pass DataBindingUtil's default
 * component when none is given.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

/**
 * Views of activity_setting: the toolbar include, avatar, user name, nickname, birthday, the two
 * gender buttons and save; isGirlSelected tells which gender button is checked.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * No expression binds the avatar, so code using the binding loads it itself.
     */
    @NonNull
    public final ImageView cvProfile;

    /**
     * Neither edit text is bound to a value here, so the typed text lives only in the view.
     */
    @NonNull
    public final EditText etBirthday;

    @NonNull
    public final EditText etNickname;

    /**
     * Its checked state comes from isGirlSelected on each pass: it is checked when the flag is
     * false.
     */
    @NonNull
    public final RadioButton genderBoy;

    /**
     * Checked when isGirlSelected is true, so exactly one gender button is checked after each
     * pass.
     */
    @NonNull
    public final RadioButton genderGirl;

    /**
     * Binding of the included toolbar; its own pending bindings run inside this binding's pass.
     */
    @NonNull
    public final MyToolbarBinding include;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView username;

    /**
     * Defaults to false, so before any setter call the first pass checks the boy button.
     */
    @Bindable
    protected boolean mIsGirlSelected;

    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView cvProfile, EditText etBirthday, EditText etNickname, RadioButton genderBoy,
            RadioButton genderGirl, MyToolbarBinding include, Button save, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvProfile = cvProfile;
        this.etBirthday = etBirthday;
        this.etNickname = etNickname;
        this.genderBoy = genderBoy;
        this.genderGirl = genderGirl;
        this.include = include;
        this.save = save;
        this.username = username;
    }

    /**
     * Must store the value and request a rebind; writing mIsGirlSelected directly leaves the
     * buttons showing the old choice.
     */
    public abstract void setIsGirlSelected(boolean isGirlSelected);

    public boolean getIsGirlSelected() {
        return mIsGirlSelected;
    }

    /**
     * Adds the inflated layout to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_setting.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
    }
}
