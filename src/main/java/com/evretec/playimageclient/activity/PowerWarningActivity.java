/*
 * Shows a full-screen power warning that slides in from the bottom. It closes when the skip button
 * is tapped, which also tells PowerWarningManager, or when a POWER_DISCONNECTED MessageEvent
 * arrives on the EventBus. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy. Back presses are ignored.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.com.heaton.blelibrary.ble.Ble;

import app.monitor.PowerWarningManager;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.databinding.LayoutPowerIsConnectedBinding;

import support.timer.countdown.CountDownTimerSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.autosize.internal.CustomAdapt;

public class PowerWarningActivity extends BaseActivity implements CustomAdapt {

  private CountDownTimerSupport countDownTimerSupport;
  public final Ble<ToyDevice> ble;
  private static final int REQUEST_CHECK = 0x1;

  private LayoutPowerIsConnectedBinding binding;

  private void setListeners() {
    binding.skip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        // finish runs first, then the manager is notified that the warning was dismissed.
        PowerWarningManager.getInstance().onWarningDismissed();
      }
    });
  }

  public static void startActivity(Activity activity) {
    Intent i = new Intent(activity, PowerWarningActivity.class);
    activity.startActivity(i);
    // Called right after startActivity so that the slide animation applies to this transition.
    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
  }

  @Override
  public boolean isBaseOnWidth() {
    return true;
  }

  @Override
  public float getSizeInDp() {
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
      return 719;
    }else{
      return 360;
    }
  }

  public PowerWarningActivity() {
    this.ble = Ble.getInstance();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = LayoutPowerIsConnectedBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    setListeners();
    // Registered here and released in onDestroy, so events are received for the whole lifetime of
    // the activity.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN delivery keeps finish on the UI thread, whatever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    // All other messages are ignored.
    if(event.getMessage() == MessageEvent.Message.POWER_DISCONNECTED) {
      finish();
    }
  }
}
