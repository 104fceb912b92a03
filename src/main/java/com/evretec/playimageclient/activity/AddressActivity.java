/*
 * Edit screen for one address. The view model gets the address code from the launching Intent and
 * reloads on every onStart. It pushes the Address through LiveData into setAddress, which fills
 * the form. Choosing in picker writes the three names to the region field and to the view model.
 * saveAddress validates the form and passes the other fields to the view model on an IO thread.
 */
package com.evretec.playimageclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.db.entity.Address;
import app.repository.Session;
import app.media.StringUtils;

import c.c.a.c.a;
import c.c.a.c.p.g_2;
import c.c.a.c.q.b_2;
import c.c.a.c.q.c_2;
import c.c.a.c.q.h_2;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.databinding.ActivityAddressBinding;
import com.evretec.playimageclient.viewmodel.AddressViewModel;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddressActivity extends BaseActivity implements View.OnClickListener {
    private final static String ADDRESS_CODE = "ADDRESS_CODE";

    public ActivityAddressBinding binding;
    private a picker;
    private AddressViewModel viewModel;

    private void initData() {
        picker = new a(this);
        picker.X(0);
        // 默认地区
        picker.U("广东省", "深圳市", "南山区");
        // The callback joins the c() text of the three arguments with %s%s%s, so 广东省, 深圳市 and 南山区
        // show as 广东省深圳市南山区; the three parts also go separately to the view model.
        picker.b0(new g_2() {
            @Override
            public void a(h_2 province, b_2 city, c_2 county) {
                binding.etRegion.setText(String.format("%s%s%s", province.c(), city.c(), county.c()));
                viewModel.setProvinceCityRegion(province.c(), city.c(), county.c());
            }
        });
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // Fields are trimmed, then checked in the order name, phone, region, detail. Only the
        // first empty field shows its warning, and the method returns without saving.
        final String userName = binding.etUsername.getText().toString().trim();
        final String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        String region = binding.etRegion.getText().toString().trim();
        final String detailAddress = binding.etDetailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            StringUtils.showToast(R.string.warn_name);
            return;
        }

        if (StringUtils.isEmpty(phoneNumber)) {
            StringUtils.showToast(R.string.warn_phone_number);
            return;
        }

        if (StringUtils.isEmpty(region)) {
            StringUtils.showToast(R.string.warn_region);
            return;
        }

        if (StringUtils.isEmpty(detailAddress)) {
            StringUtils.showToast(R.string.warn_detail_address);
            return;
        }

        // Region is not passed to saveAddress here; the view model holds it from the picker
        // callback. The save runs on Schedulers.io(), and the toast and finish run on AndroidSchedulers.mainThread().
        Observable.just(Session.getUserId())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer userId) {
                        viewModel.saveAddress(userId, userName, phoneNumber, detailAddress);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    // Runs only after viewModel.saveAddress returns without throwing; only this
                    // path closes the activity, so an error leaves the form open.
                    @Override
                    public void call(Integer userId) {
                        StringUtils.showToast(R.string.save_success);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null to showToast.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        StringUtils.showToast(String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * With no province, picker keeps its current selection and etRegion is cleared. Otherwise both
     * receive province, city and region joined with no separator.
     */
    private void setAddress(Address address) {
        if (!StringUtils.isEmpty(address.getProvince())) {
            picker.U(address.getProvince(), address.getCity(), address.getRegion());
        }

        binding.etDetailAddress.setText(address.getAddress());
        binding.etUsername.setText(address.getUserName());
        binding.etPhoneNumber.setText(address.getPhoneNumber());
        binding.etRegion.setText(
                StringUtils.isEmpty(address.getProvince()) ?
                        "" :
                        String.format("%s%s%s",
                                address.getProvince(),
                                address.getCity(),
                                address.getRegion()));
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddressActivity.class));
    }

    /**
     * Stores the code under ADDRESS_CODE. The one-argument overload adds no extra, so
     * getStringExtra in onCreate returns null.
     */
    public static void startActivity(Activity activity, String addressCode) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra(ADDRESS_CODE, addressCode);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Compares by identity against binding views; a click on any other view does nothing.
        if (view == binding.etRegion) {
            picker.show();
        } else if (view == binding.save) {
            saveAddress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        viewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        setContentView(binding.getRoot());

        // LiveData delivers only once the activity is started, so setAddress runs after initData
        // below has created picker, even though the observer is registered first.
        viewModel.getAddress().observe(this, new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                setAddress(address);
            }
        });

        Intent intent = getIntent();
        viewModel.setAddressCode(intent.getStringExtra(ADDRESS_CODE));

        binding.include.title.setText(R.string.address);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning to this screen refreshes the form from the view
        // model.
        viewModel.loadData();
    }
}
