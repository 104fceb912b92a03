/*
 * Full-screen break screen that counts down five minutes and ignores the back button. It ends
 * either when the countdown finishes, which posts a countdown-finished event and notifies
 * TakeABreakManager, or through the skip button. Skip leads to ParentCheckActivity, and a passed
 * check stops the timer and notifies the manager the same way. Opening and closing both use the
 * slide-from-bottom animation.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.monitor.TakeABreakManager;
import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.databinding.LayoutTakeABreakBinding;

import support.timer.countdown.CountDownListener;
import support.timer.countdown.CountDownTimerSupport;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.internal.CustomAdapt;

public class TakeABreakActivity extends BaseActivity implements CustomAdapt {
    private static final int REQUEST_CHECK = 1;
    private LayoutTakeABreakBinding binding;
    private CountDownTimerSupport countDownTimerSupport;

    public final Ble<ToyDevice> ble = Ble.getInstance();

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TakeABreakActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }


    private void beginCountDown() {
        //总倒计时5分钟，每1000毫秒更新一次界面
        countDownTimerSupport = new CountDownTimerSupport(5 * 60 * 1000, 1000);
        countDownTimerSupport.setListener(new CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                //剩余秒数
                int SecondsLeft = (int) (millisUntilFinished / 1000);
                int ss = SecondsLeft % 60; // 秒
                int mm = SecondsLeft / 60; //分

                // For example, 125400 ms left gives 125 seconds, so mm is 2, ss is 5 and the text
                // reads "2:05"; seconds are padded to two digits, minutes are not.
                binding.tvCountDown.setText(String.format("%d:%02d", mm, ss));
            }

            @Override
            public void onCancel() {
                // A cancelled countdown is reset.
                countDownTimerSupport.reset();
            }

            @Override
            public void onFinish() {
                // The event is posted before the activity closes, and the manager is told last.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.PARENT_CHECK_COUNT_DOWN_FINISH));
                finish();
                TakeABreakManager.getInstance().onBreakFinished();
            }
        });
        countDownTimerSupport.start();
    }

    private void setListeners() {
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParentCheckActivity.startActivityForResult(TakeABreakActivity.this, REQUEST_CHECK);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutTakeABreakBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);
        setListeners();

        beginCountDown();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp for the screen-adaptation library, which scales by width: 719 in
        // landscape, 360 otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 719f;
        }
        return 360f;
    }

    @Override
    public void finish() {
        super.finish();

        // Applied on every finish, so both ways out use the same exit animation.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    // Double check pass, finish itself
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the check returned RESULT_OK with CHECK_RESULT true; a failed or
        // cancelled check leaves the countdown running.
        if (requestCode == REQUEST_CHECK && resultCode == RESULT_OK && data.getBooleanExtra(ParentCheckActivity.CHECK_RESULT, false)) {
            // The countdown is stopped first so it cannot reach onFinish after the break has
            // already been ended here.
            countDownTimerSupport.stop();
            finish();
            TakeABreakManager.getInstance().onBreakFinished();
        }
    }

    // Disable back button
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before beginCountDown has run, and stopping keeps
        // ticks from updating the view after destroy.
        if (countDownTimerSupport != null) {
            countDownTimerSupport.stop();
        }
        super.onDestroy();
    }
}
