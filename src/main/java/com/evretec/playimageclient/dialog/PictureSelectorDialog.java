/*
 * A bottom-anchored dialog offering three choices: take a photo, pick a picture, or cancel. It
 * reports the tapped choice to one listener as an integer code. getInstance configures the dialog,
 * createView inflates its layout, and onViewCreated routes the three views' clicks to onClick.
 * onClick maps each view id to a code. onClick itself does not dismiss the dialog, so that is left
 * to the listener. Either show overload places it under the class-name tag.
 */
package com.evretec.playimageclient.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evretec.playimageclient.R;
import com.kevin.dialog.BaseDialog;

public class PictureSelectorDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Used as the fragment tag by both show overloads.
     */
    private static final String TAG = PictureSelectorDialog.class.getSimpleName();

    private TextView takePhotoBtn, pickPictureBtn, cancelBtn;

    private OnSelectedListener mOnSelectedListener;

    /**
     * Back presses and outside touches are switched off, so the buttons are the intended way out.
     * The dialog sits at the bottom with width(1.0f) and no dimming, and uses the platform
     * input-method animation.
     */
    public static PictureSelectorDialog getInstance(){
        PictureSelectorDialog dialog = new PictureSelectorDialog();
        dialog
                .canceledBack(false)
                .canceledOnTouchOutside(false)
                .gravity(Gravity.BOTTOM)
                .width(1.0f)
                .dimEnabled(false)
                .animations(android.R.style.Animation_InputMethod)
        ;
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.layout_picture_selector, viewGroup, false);
    }

    @Override
    public void onClick(View view) {
        // Codes: take photo gives 0, pick picture gives 1, cancel gives 2. An id outside these
        // cases falls through without action. With no listener set, a click does nothing.
        switch (view.getId()){
            case R.id.picture_selector_pick_picture_btn:
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.OnSelected(view, 1);
                }
                break;
            case R.id.picture_selector_take_photo_btn:
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.OnSelected(view, 0);
                }
                break;
            case R.id.picture_selector_cancel_btn:
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.OnSelected(view, 2);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        takePhotoBtn = view.findViewById(R.id.picture_selector_take_photo_btn);
        pickPictureBtn = view.findViewById(R.id.picture_selector_pick_picture_btn);
        cancelBtn = view.findViewById(R.id.picture_selector_cancel_btn);
        // Every button shares this instance as its listener, and onClick tells them apart by id.
        takePhotoBtn.setOnClickListener(this);
        pickPictureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * 设置选择后的回调事件
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void show(FragmentActivity activity) {
        // Uses the activity's support fragment manager, so the dialog's lifecycle follows the
        // activity.
        super.show(activity.getSupportFragmentManager(), TAG);
    }

    public void show(Fragment fragment) {
        // Uses the child fragment manager, so the dialog is tied to the hosting fragment rather
        // than its activity.
        super.show(fragment.getChildFragmentManager(), TAG);
    }

    /**
     * selectorType 0 = 拍照, 1 = 相册, 2 = 取消
     */
    public interface OnSelectedListener{
        void OnSelected(View view, int selectorType);
    }

}
