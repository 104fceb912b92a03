/*
 * Exposes the ten views of the login pane as final fields, among them the phone and code inputs,
 * the login and close controls, the privacy checkbox image and a countdown text view. It also
 * holds three bindable boolean flags that the layout's expressions read. The setters are abstract,
 * while each getter just returns its protected field, so the value a getter reports depends on the
 * subclass that implements the setter. Static factories inflate layout_login or wrap an inflated
 * view through the library, passing the default component when none is given.
 */
package com.evretec.playimageclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.view.CountDownTextView;

/**
 * Binding of layout_login, the phone and code login pane, driven by isWarning, isPrivacySelected and needShowPrivacyWarn.
 */
public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText checkCode;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView goLogin;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final LinearLayout llLoginPane;

  @NonNull
  public final TextView login;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvLoginDescription;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final EditText username;

  @Bindable
  protected boolean mIsWarning;

  @Bindable
  protected boolean mIsPrivacySelected;

  @Bindable
  protected boolean mNeedShowPrivacyWarn;

  /**
   * Receives the views already found in the inflated tree, in alphabetical order from checkCode to
   * username. tvCountDown must be the CountDownTextView placed in the layout.
   */
  public LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText checkCode, ImageView close, TextView goLogin, ImageView ivPrivacyCheck, LinearLayout llLoginPane, TextView login, CountDownTextView tvCountDown, TextView tvLoginDescription, TextView tvPrivacy, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCode = checkCode;
    this.close = close;
    this.goLogin = goLogin;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.llLoginPane = llLoginPane;
    this.login = login;
    this.tvCountDown = tvCountDown;
    this.tvLoginDescription = tvLoginDescription;
    this.tvPrivacy = tvPrivacy;
    this.username = username;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached until the caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the pane is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  public static LayoutLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_login for the cast to succeed.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }

  /**
   * Abstract, so what storing the flag and refreshing the views involve is decided by the concrete
   * subclass.
   */
  public abstract void setIsWarning(boolean isWarning);

  /**
   * Returns the protected field directly and does not re-run any binding.
   */
  public boolean getIsWarning() {
    return mIsWarning;
  }

  /**
   * Abstract like setIsWarning. getIsPrivacySelected reads back whatever the implementation stored
   * in mIsPrivacySelected.
   */
  public abstract void setIsPrivacySelected(boolean isPrivacySelected);

  public boolean getIsPrivacySelected() {
    return mIsPrivacySelected;
  }

  /**
   * Abstract; the value is read back through getNeedShowPrivacyWarn from mNeedShowPrivacyWarn.
   */
  public abstract void setNeedShowPrivacyWarn(boolean needShowPrivacyWarn);

  public boolean getNeedShowPrivacyWarn() {
    return mNeedShowPrivacyWarn;
  }
}
