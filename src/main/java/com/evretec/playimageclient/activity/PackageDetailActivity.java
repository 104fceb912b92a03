/*
 * Shows a product package with its details and images, and handles the buy button. The package
 * code comes from the intent. Each onStart builds a fresh image adapter, loads the package for the
 * session user on an IO thread, then binds it to the layout and hands its image list to the
 * adapter on the main thread. The buy click reads the bound package, so it depends on that load
 * having finished. The activity stays registered on EventBus from onCreate to onDestroy and closes
 * itself when a purchase event arrives.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.UnitProductImage;
import app.repository.Session;
import app.repository.ProductRepository;
import app.media.Logger;
import app.media.StringUtils;
import app.ui.navigation.LessonLauncher;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.ProductImagesRecyclerViewAdapter;
import com.evretec.playimageclient.data.MessageEvent;
import com.evretec.playimageclient.data.UnitProductData;
import com.evretec.playimageclient.databinding.ActivityPackageDetailBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class PackageDetailActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = PackageDetailActivity.class.getSimpleName();

    public ActivityPackageDetailBinding binding;
    private static final String PACKAGE_CODE = "PACKAGE_CODE";
    private String _packageCode;
    private ProductImagesRecyclerViewAdapter adapter;

    public static void startActivity(Activity activity, String packageCode) {
        Intent i = new Intent(activity, PackageDetailActivity.class);
        i.putExtra(PACKAGE_CODE, packageCode);
        activity.startActivity(i);
    }

    /**
     * Starts the screen without a package code; getStringExtra then returns null, and that null is
     * what loadData passes to the repository.
     */
    public static void startActivity(Activity activity) {
        Intent i = new Intent(activity, PackageDetailActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageDetailBinding.inflate(getLayoutInflater());
        _packageCode = getIntent().getStringExtra(PACKAGE_CODE);
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so events still arrive while another
        // screen, such as PayActivity, covers this one.
        EventBus.getDefault().register(this);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is built on each start, so the images loaded just after replace whatever
        // an earlier start showed.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        ArrayList<UnitProductImage> list = new ArrayList<>();
        adapter = new ProductImagesRecyclerViewAdapter(list, this);
        binding.rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvImages.setAdapter(adapter);
    }

    private void loadData() {
        Observable.just(_packageCode)
                .map(new Func1<String, UnitProductData>() {
                    @Override
                    public UnitProductData call(String packageCode) {
                        ProductRepository repository = ProductRepository.getInstance();
                        UnitProductData unitProductData = repository.getUnitProductData(Session.getUserId(), packageCode);
                        return unitProductData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UnitProductData>() {
                    @Override
                    public void call(UnitProductData unitProductData) {
                        binding.setPack(unitProductData);
                        // The binding and the adapter both take their data from the same loaded
                        // object; a failed load leaves them as they were and only logs at verbose
                        // level.
                        adapter.setList(unitProductData.images);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.logVerbose(TAG, " load package failed: " + throwable);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBuy) {
            // Three outcomes: if not yet bought and logged in, PayActivity opens with this package
            // code; if not bought and logged out, a toast shows and the login flow starts; if
            // already bought, only a toast shows.
            if (!binding.getPack().hasBought) {
                if (Session.isLoggedIn()) {
                    PayActivity.startActivity(this, _packageCode);
                } else {
                    StringUtils.showToast(this.getResources().getString(R.string.login_before_buy));
                    LessonLauncher.startLogin();
                }
            } else {
                StringUtils.showToast(R.string.has_bought);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // BUY_PRODUCT closes the screen after a purchase; LOGIN is only logged, so the package is
        // not reloaded until the next onStart.
        if (messageEvent.getMessage() == MessageEvent.Message.BUY_PRODUCT) {
            finish();
        } else if (messageEvent.getMessage() == MessageEvent.Message.LOGIN) {
            Logger.logVerbose(TAG, " login success");
        }
    }
}
