/*
 * Shows a prompt with a pulsing button that either closes the prompt and opens the shop tab of the
 * main screen, or just closes the prompt. Through AutoSize's CustomAdapt, the layout is scaled
 * from the screen width against a design width that differs between landscape and portrait.
 */
package com.evretec.playimageclient.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.LayoutGoToShopBinding;

import me.jessyan.autosize.internal.CustomAdapt;

public class GoToShopActivity extends BaseActivity implements CustomAdapt {
    private LayoutGoToShopBinding binding;
    private AnimatorSet goToBuyButtonAnimatorSet;


    /**
     * Both scale animators pulse the shop button 1.0 to 1.2 and back every 1500 ms and repeat
     * forever, so the set keeps running until onDestroy cancels it.
     */
    private void initAnimator() {
        goToBuyButtonAnimatorSet = new AnimatorSet();
        //按钮闪动效果
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(binding.btnGoToShop, "scaleX",
                1.0f, 1.2f, 1.0f);
        objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(binding.btnGoToShop, "scaleY",
                1.0f, 1.2f, 1.0f);
        objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
        goToBuyButtonAnimatorSet = new AnimatorSet();
        goToBuyButtonAnimatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        goToBuyButtonAnimatorSet.setInterpolator(new OvershootInterpolator());
        goToBuyButtonAnimatorSet.setDuration(1500);
        goToBuyButtonAnimatorSet.start();
    }

    private void initListener() {
        binding.btnGoToShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this prompt, then opens the main screen with the shop navigation item
                // selected.
                GoToShopActivity.this.finish();
                MainActivity.startActivity(GoToShopActivity.this, R.id.nav_shop);
            }
        });
        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoToShopActivity.this.finish();
            }
        });
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GoToShopActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutGoToShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAnimator();
        initListener();
    }

    @Override
    public void onDestroy() {
        if (goToBuyButtonAnimatorSet != null) {
            goToBuyButtonAnimatorSet.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sizes are scaled from the screen width instead of the height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Design width in dp: 719 in landscape and 360 in portrait.
     */
    @Override
    public float getSizeInDp() {
        //横竖屏设置成不一样的dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719;
        } else {
            return 360;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
