// Stand-in for the com.kevin.dialog library: holds only the members this app calls.
package com.kevin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that shows the view from {@link #createView}, placed and sized by the fluent
 * settings (gravity, width as a fraction of the screen, dim, window animations, cancelling).
 */
public abstract class BaseDialog extends DialogFragment {

    private boolean canceledBack = true;
    private boolean canceledOnTouchOutside = true;
    private int gravity;
    private float width;
    private boolean dimEnabled = true;
    private int animations;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    public BaseDialog canceledBack(boolean canceledBack) {
        this.canceledBack = canceledBack;
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialog gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseDialog width(float width) {
        this.width = width;
        return this;
    }

    public BaseDialog dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    public BaseDialog animations(int animations) {
        this.animations = animations;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !canceledBack);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (gravity != 0) {
            lp.gravity = gravity;
        }
        if (width > 0) {
            lp.width = Math.round(getResources().getDisplayMetrics().widthPixels * width);
        }
        if (animations != 0) {
            lp.windowAnimations = animations;
        }
        window.setAttributes(lp);
        if (!dimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
