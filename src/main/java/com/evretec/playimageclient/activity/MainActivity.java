/*
 * Hosts three tab fragments (puzzle, shop, mine) behind a bottom bar, plus a header with the
 * signed-in user, a Bluetooth button and a code scanner. Tab clicks, intent extras and GO_TO_SHOP
 * events all lead to performSelect, which updates the icons, plays an animation and asks
 * mNavHelper to swap fragments. loadTitle refills the header on start and on LOGIN events, reading
 * the profile off the main thread. A scanned code goes through onActivityResult to activateCode,
 * and its completion is broadcast on the EventBus. The EventBus and PowerWarningManager
 * registrations made in onCreate are undone in onDestroy.
 */
package com.evretec.playimageclient.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.play.DeviceScanner;
import app.click.ClickListener;
import app.db.entity.UserProfile;
import app.monitor.DeviceConnectManager;
import app.monitor.PowerWarningManager;
import app.ui.navigation.FragmentSwitcher;
import app.sync.SyncManager;
import app.sync.callback.Callback2;
import app.network.service.UserService;
import app.repository.Session;
import app.repository.UserProfileRepository;
import app.media.FileUtils;
import app.media.Logger;
import app.media.StringUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.databinding.ActivityMainBinding;
import com.evretec.playimageclient.fragment.MineFragment;
import com.evretec.playimageclient.fragment.PuzzleFragment;
import com.evretec.playimageclient.fragment.ShopFragment;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {
    /**
     * Intent extra key holding the R.id.nav_* id of the tab to open; processIntent reads it.
     */
    private static final String BEGIN_FRAGMENT = "BEGIN_FRAGMENT";
    public ActivityMainBinding binding;
    /**
     * Maps each menu id in menuIds to its fragment tab; performSelect compares against the current
     * tab's tabArg.
     */
    private FragmentSwitcher<Integer> mNavHelper;
    /**
     * Kept so onDestroy can unsubscribe, which stops a profile load that finishes after the
     * activity is gone from touching the binding.
     */
    private Subscription titleSubscription;

    /**
     * selectedIcons, unselectedIcons, menuIds and imageViews are indexed in step: 0 is puzzle, 1
     * shop, 2 mine. Changing the tab order means changing all four together.
     */
    private int[] selectedIcons = {R.drawable.ic_puzzle_selected,
            R.drawable.ic_shop_selected,
            R.drawable.ic_mine_selected};

    private int[] unselectedIcons = {R.drawable.ic_puzzle_unselected,
            R.drawable.ic_shop_unselected,
            R.drawable.ic_mine_unselected};

    private int[] menuIds = {R.id.nav_puzzle, R.id.nav_shop, R.id.nav_mine};

    /**
     * Filled by initBottomView and null until then, so performSelect must not run before it.
     */
    private ImageView[] imageViews = new ImageView[3];

    private boolean hasInit = false;

    /**
     * One shared listener for every clickable header and bottom-bar view; it forwards to
     * onViewClick, which tells them apart.
     */
    private ClickListener viewClickListenerAdapter = new ClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            onViewClick(v);
        }
    };

    /**
     * When Back was last pressed; 0 until then, so the first press only shows the toast.
     */
    private long mExitTime;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存实例状态
    }

    /**
     * Sends the scanned code with the current user id through UserService. onNext ignores the
     * value; onError shows the throwable's message as a toast; onComplete posts ACTIVATE_CODE so
     * subscribers elsewhere can react to the activation.
     */
    private void activateCode(String code) {
        // 显示加载对话框
        c.o.a.a.b.a dialog = new c.o.a.a.b.a(this);
        dialog.h(Color.parseColor("#FFFFFF"));
        dialog.l(Color.parseColor("#FFFFFF"));
        dialog.m();

        //写网络操作
        UserService.getInstance().fetchUserInfo(Session.getUserId(), code, new Callback2<Boolean>() {
            @Override
            public void onNext(Boolean hasActivated) {
            }

            @Override
            public void onError(Throwable e) {
                dialog.c();
                StringUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                dialog.c();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.Message.ACTIVATE_CODE));
            }
        });
    }

    /**
     * Sets the nickname, then loads the avatar with Glide only when the path is non-empty and the
     * file exists. Otherwise it shows the bundled drawable; for example, a path to a deleted file
     * falls back to R.drawable.profile.
     */
    private void showUserInfo(UserProfile userProfile) {
        binding.tvLogin.setText(userProfile.getNickname());

        String filePath = userProfile.getProfileImagePath();
        if (!StringUtils.isEmpty(filePath) && FileUtils.fileExists(filePath)) {
            Glide.with(MainActivity.this).load(filePath).into(binding.cvProfile);
        } else {
            binding.cvProfile.setImageResource(R.drawable.profile);
        }
    }

    /**
     * Must run before processIntent, because performSelect writes through imageViews.
     */
    private void initBottomView() {
        imageViews[0] = binding.ivPuzzle;
        imageViews[1] = binding.ivShop;
        imageViews[2] = binding.ivMine;

        binding.llPuzzle.setOnClickListener(this.viewClickListenerAdapter);
        binding.llShop.setOnClickListener(this.viewClickListenerAdapter);
        binding.llMine.setOnClickListener(this.viewClickListenerAdapter);
        binding.bluetooth.setOnClickListener(this.viewClickListenerAdapter);
        binding.scan.setOnClickListener(this.viewClickListenerAdapter);
        binding.cvProfile.setOnClickListener(this.viewClickListenerAdapter);
    }

    /**
     * A user id of 0 or less counts as signed out: the header shows the default name and picture
     * and no query is made. Otherwise the repository lookup runs on the IO scheduler and the
     * result is applied on the main thread. A null profile leaves the header as it was.
     */
    private void loadTitle() {
        final int userId = Session.getUserId();
        if (userId <= 0) {
            binding.setHasLoggedIn(false);
            binding.cvProfile.setImageResource(R.drawable.profile);
            binding.tvLogin.setText(R.string.default_user_name);

            return;
        }

        binding.setHasLoggedIn(true);
        //显示头像和用户名称
        titleSubscription = Observable.just(userId).map(new Func1<Integer, UserProfile>() {
            @Override
            public UserProfile call(Integer userId) {
                return UserProfileRepository.getInstance().getUserProfile(userId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserProfile>() {
            @Override
            public void call(UserProfile userProfile) {
                if (userProfile != null) {
                    showUserInfo(userProfile);
                }
            }
        });

    }

    /**
     * Returns early when the requested tab is already current, so repeated clicks neither restart
     * the animation nor reselect the fragment. Otherwise every icon is reset to its unselected
     * drawable before the chosen one is set, so only one selected icon shows.
     */
    private void performSelect(int index) {
        if (mNavHelper.getCurrentTab().tabArg == menuIds[index]) {
            return;
        }

        //恢复未选择icon样式
        for (int i = 0; i < menuIds.length; i++) {
            imageViews[i].setImageResource(unselectedIcons[i]);
        }

        //更改选中的icon样式
        imageViews[index].setImageResource(selectedIcons[index]);

        //执行放大动画
        playSelectAnimator(imageViews[index]);

        mNavHelper.selectTab(menuIds[index]);
    }

    /**
     * Scales the icon from 80% to full size on both axes together over 500 ms; the overshoot
     * interpolator carries it briefly past full size before it settles.
     */
    private void playSelectAnimator(View selectedView) {
        //属性动画
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(selectedView, "scaleX", 0.8f, 1.0f);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(selectedView, "scaleY", 0.8f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        //两个动画同时执行
        set.playTogether(anim1, anim2);
        //自定义插值器
        set.setInterpolator(new OvershootInterpolator());
        //动画执行时长
        set.setDuration(500);
        set.start();
    }

    /**
     * Unknown or absent extras fall through to default and open the puzzle tab; for example,
     * startActivity(activity, R.id.nav_mine) ends in performSelect(2). Because onCreate has
     * already selected the puzzle tab, a puzzle request returns early inside performSelect.
     */
    private void processIntent() {
        final int viewId = getIntent().getIntExtra(BEGIN_FRAGMENT, R.id.nav_puzzle);
        switch (viewId) {
            case R.id.nav_puzzle:
            default:
                performSelect(0);
                break;
            case R.id.nav_shop:
                performSelect(1);
                break;
            case R.id.nav_mine:
                performSelect(2);
                break;
        }

    }

    /**
     * Checks login again, showing a toast rather than the login screen when called while signed
     * out. The ZXing scan times out after 300000 ms (five minutes), may rotate, and uses
     * SmallCaptureActivity as its capture screen. Its result arrives in onActivityResult.
     */
    private void scan() {
        if (!Session.isLoggedIn()) {
            StringUtils.showToast(R.string.login_before_activate);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setTimeout(300000);
            integrator.setOrientationLocked(false);
            integrator.setCaptureActivity(SmallCaptureActivity.class);
            integrator.initiateScan(); //开始扫描
        }
    }

    private void setListeners() {
        binding.tvLogin.setOnClickListener(this.viewClickListenerAdapter);
    }

    private void showLoginDialog() {
        LoginActivity.startActivity(this);
    }

    private void showLogoutDialog() {
        LogoutActivity.startActivity(this);
    }

    /**
     * fragId should be R.id.nav_puzzle, nav_shop or nav_mine; any other value opens the puzzle
     * tab.
     */
    public static void startActivity(Activity activity, int fragId) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(BEGIN_FRAGMENT, fragId);
        activity.startActivity(intent);
    }

    /**
     * Converts pixels to dp by dividing by density and truncating; for example, 1080 px at density
     * 2.75 gives 392 dp.
     */
    public void logScreenProperties() {
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        Logger.logVerbose("h_bl", "屏幕宽度（像素）：" + width);
        Logger.logVerbose("h_bl", "屏幕高度（像素）：" + height);
        Logger.logVerbose("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Logger.logVerbose("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Logger.logVerbose("h_bl", "屏幕宽度（dp）：" + screenWidth);
        Logger.logVerbose("h_bl", "屏幕高度（dp）：" + screenHeight);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for request codes that are not ZXing's, and those are
        // passed on to super. A non-null result with null contents means the scan was cancelled,
        // so nothing is sent.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //处理扫描结果（在界面上显示）
            if (result.getContents() != null) {
                activateCode(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time T shows the toast and records T. A second press at T+1500
        // ms has a gap of 1500, not over 2000, so the activity exits. A press at T+2500 only shows
        // the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            StringUtils.showToast(R.string.click_again_to_exit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any helper below, since they all reach views through it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tabs are registered before any selection, and the puzzle tab is selected before
        // processIntent so that performSelect has a current tab to compare with.
        mNavHelper = new FragmentSwitcher<>(this, R.id.container, getSupportFragmentManager(), null);
        mNavHelper.addTab(menuIds[0], new FragmentSwitcher.Tab<>(PuzzleFragment.class, menuIds[0]))
                .addTab(menuIds[1], new FragmentSwitcher.Tab<>(ShopFragment.class, menuIds[1]))
                .addTab(menuIds[2], new FragmentSwitcher.Tab<>(MineFragment.class, menuIds[2]));

        initBottomView();
        setListeners();
        mNavHelper.selectTab(R.id.nav_puzzle);
        processIntent();

        EventBus.getDefault().register(this);
        // When a session already exists, the device page opens right at start.
        if (Session.isLoggedIn()) {
            DeviceConnectManager.getInstance().showDevicesPage();
        }
        PowerWarningManager.getInstance().register(this);
        // Passes null as the update-check argument.
        SyncManager.checkAppUpdate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and PowerWarningManager registrations from onCreate so neither keeps
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        PowerWarningManager.getInstance().unregister();
        if (titleSubscription != null) {
            titleSubscription.unsubscribe();
        }
    }


    /**
     * Runs on the main thread, so each branch can touch views directly. GO_TO_SHOP selects index
     * 1, the shop tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage() == MessageEvent.Message.LOGIN) {
            Logger.logVerbose("login", "login loadtitle here");
            loadTitle();
        } else if (event.getMessage() == MessageEvent.Message.BLUETOOTH_CONNECT_STATUS_CHANGED) {
            binding.setHasDeviceConnected(DeviceScanner.getInstance().hasConnectedDevice());
        } else if (event.getMessage() == MessageEvent.Message.GO_TO_SHOP) {
            performSelect(1);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processIntent reads the new extra; without it, getIntent
        // would still return the intent the activity was created with.
        setIntent(intent);
        processIntent();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the header on start while hasInit is false, so a sign-in or sign-out done in
        // another screen shows on return.
        if (!hasInit) {
            loadTitle();
        }
    }

    /**
     * Bottom-bar tabs are matched by view id, and header views by identity against the binding.
     * For the login text, scan button and avatar, a signed-out user goes to LoginActivity and a
     * signed-in one to LogoutActivity or the scanner. The Bluetooth button opens the device page
     * only when signed in.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_puzzle) {
            performSelect(0);
        } else if (view.getId() == R.id.ll_shop) {
            performSelect(1);
        } else if (view.getId() == R.id.ll_mine) {
            performSelect(2);
        } else if (view == binding.tvLogin) {
            if (!Session.isLoggedIn()) {
                showLoginDialog();
            } else {
                showLogoutDialog();
            }
        } else if (view == binding.bluetooth) {
            if (!Session.isLoggedIn()) {
                showLoginDialog();
            } else {
                DeviceConnectManager.getInstance().showDevicesPage();
            }
        } else if (view == binding.scan) {
            //先判断是否已经登录，没有登录，点击激活码时，需要提示登录,未登录时不显示扫码界面
            if (!Session.isLoggedIn()) {
                showLoginDialog();
            } else {
                //扫描二维码/条形码
                scan();
            }
        } else if (view == binding.cvProfile) {
            //先判断是否已经登录，未登录时点击头像提示登录
            if (!Session.isLoggedIn()) {
                showLoginDialog();
            } else {
                //登录提示注销
                showLogoutDialog();
            }
        }
    }
}
