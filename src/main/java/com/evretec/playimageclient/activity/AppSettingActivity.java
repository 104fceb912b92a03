/*
 * Shows and edits three app settings: background-music volume, a use-time limit and online/offline
 * mode. All of them are read from and written through static AppSettings calls. onCreate builds
 * the time picker and the listeners once, and onStart refreshes every shown value from AppSettings
 * each time the screen becomes visible. A mode change travels in a loop: a tap opens
 * ChooseAppModeActivity, which posts a MessageEvent on EventBus. onEvent here receives it because
 * this activity stays registered from onCreate to onDestroy. Going offline also needs a passed
 * ParentCheckActivity result; going online applies at once.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.monitor.DeviceConnectManager;
import app.settings.AppSettings;
import app.view.TimePicker;

import cn.com.heaton.blelibrary.ble.Ble;

import c.c.a.c.p.q;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.ActivityAppSettingBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppSettingActivity extends BaseActivity {
    private ActivityAppSettingBinding binding;
    /**
     * Options shown by the picker; a picked position indexes this same list, so the list and the
     * picker data must stay the same instance.
     */
    private List<String> timeList;
    private TimePicker picker;
    /**
     * Request code for ParentCheckActivity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CHECK = 1;

    /**
     * Must run before loadData, which calls picker.setSelectedIndex; onCreate runs before onStart,
     * so the order holds.
     */
    private void initData() {
        timeList = AppSettings.getTimeLimitOptions();
        picker = new TimePicker(this);
        picker.setCyclic(true, -1);
        picker.setData(timeList);

        // The override shows the text at the picked position and stores the position itself, not
        // the text, through setAppUseTimeLimit.
        picker.setOnOptionPickListener(new q() {
            @Override
            public void a(int pos, Object option) {
                binding.tvUserTime.setText(timeList.get(pos));
                AppSettings.setAppUseTimeLimit(pos);
            }
        });
    }

    private void loadData() {
        // The stored volume is a fraction that is scaled and truncated to a whole percent, e.g.
        // 0.5 becomes 50, shown as "50%" and used as seek-bar progress 50.
        int volume = (int) (AppSettings.getBgmVolume() * 100);
        binding.tvVolume.setText(String.format("%d%%", volume));
        binding.sbBgmVolumeSetting.setProgress(volume);
        binding.tvUserTime.setText(AppSettings.getAppUseTimeLimitText());
        // 设置应用模式的显示
        setAppModeString();
        // The picker reopens at the saved limit (option index = minutes / 10).
        picker.setSelectedIndex(AppSettings.getAppUseTimeLimit() / 10);
    }

    private void setAppModeString() {
        if(AppSettings.isOffLineMode()) {
            binding.tvAppMode.setText(getString(R.string.app_mode_offline));
        }else {
            binding.tvAppMode.setText(getString(R.string.app_mode_online));
        }
    }

    private void setListeners() {
        binding.viewUserTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        // Dragging only updates the label; the value is saved once, when the touch ends, so a drag
        // does not write on every step.
        binding.sbBgmVolumeSetting.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvVolume.setText(String.format("%d%%", progress));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress maps back to a fraction, e.g. releasing at 35 stores 0.35f.
                float val = seekBar.getProgress() / 100.0f;
                AppSettings.setBgmVolume(val);
            }
        });
        // The chosen mode does not come back as an activity result; it arrives later through
        // onEvent.
        binding.viewAppMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 执行选择的事务
                ChooseAppModeActivity.startActivity(AppSettingActivity.this);
            }
        });
    }

    private void showTimePicker() {
        picker.show();
    }

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, AppSettingActivity.class));
    }

    /**
     * Offline mode is enabled only when the request is REQUEST_CHECK, the result is RESULT_OK and
     * CHECK_RESULT is true; any other outcome leaves the mode unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHECK:
                if(resultCode == RESULT_OK) {
                    if(data.getBooleanExtra(ParentCheckActivity.CHECK_RESULT,false)) {
                        AppSettings.enableOffLineMode();
                        // 设置显示信息
                        setAppModeString();
                    }
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 初始化数据
        initData();
        // 设置监听
        setListeners();
        binding.include.title.setText(R.string.app_setting);
        // Back navigation just closes the screen; each setting has already been saved when it was
        // changed.
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so onEvent is no longer called once the
        // screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * {@link MessageEvent.Message#CHOOSE_ONLINE_MODE} 和
     * {@link MessageEvent.Message#CHOOSE_OFFLINE_MODE}
     *
     * @param event MessageEvent定义的事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)                            // 在主线程中处理事件
    public void onEvent(MessageEvent event) {
        // Choosing offline does not switch yet; it first opens the check screen, and the switch
        // happens in onActivityResult.
        if (event.getMessage() == MessageEvent.Message.CHOOSE_OFFLINE_MODE) {          // 切换离线模式
            // 跳转到对话框界面显示对话框
            ParentCheckActivity.startActivityForResult(this,REQUEST_CHECK);
        } else if (event.getMessage() == MessageEvent.Message.CHOOSE_ONLINE_MODE) {    // 切换在线模式
            // Online needs no check, so the mode is stored and the label is updated right away.
            AppSettings.disableOffLineMode();
            // 设置信息
            setAppModeString();
            // After switching online, the devices page opens only when Ble.getInstance().getConnectedDevices() is empty.
            if(Ble.getInstance().getConnectedDevices().size()<=0) {
                DeviceConnectManager.getInstance().showDevicesPage();
            }
        }
    }



    /**
     * Reloads on every start, so values changed elsewhere show when the user returns here.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 读取数据
        loadData();
    }
}
