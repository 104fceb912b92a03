/*
 * Holds one editable Address in LiveData, starting as a blank Address. loadData replaces it with
 * the stored address for addressCode, looked up on an IO thread. setProvinceCityRegion and
 * saveAddress edit that same object in place. saveAddress also stores it and starts an upload.
 * setAddressCode must be called before loadData.
 */
package com.evretec.playimageclient.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.db.entity.Address;
import app.media.StringUtils;
import app.repository.AddressRepository;
import app.repository.Session;
import app.sync.SyncManager;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AddressViewModel extends ViewModel {
    private static final String TAG = "AddressViewModel";
    private AddressRepository addressRepository;
    public final String DEFAULT_PROVINCE = "广东省";
    public final String DEFAULT_CITY = "深圳市";
    public final String DEFAULT_REGION = "南山区";
    private MutableLiveData<Address> _address;
    private String addressCode;

    public AddressViewModel() {
        addressRepository = AddressRepository.getInstance();
        _address = new MutableLiveData<>();
        _address.setValue(new Address());
    }

    public MutableLiveData<Address> getAddress() {
        return _address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void loadData() {
        // Without a code nothing is loaded and the blank Address stays.
        if (StringUtils.isEmpty(addressCode)) {
            return;
        }

        Observable.just(addressCode).map(new Func1<String, Address>() {
            @Override
            public Address call(String addressCode) {
                // Reads the field at run time rather than the mapped argument, so a setAddressCode
                // made before the IO task runs decides which address is fetched.
                return addressRepository.getAddressByCode(Session.getUserId(), AddressViewModel.this.addressCode);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Address>() {
            @Override
            public void call(Address address) {
                // A missing address leaves the current value untouched.
                if (address != null) {
                    _address.postValue(address);
                }
            }
        });
    }

    public void saveAddress(int userId, String username, String mobile, String addressStr) {
        // The held object is changed in place without setValue, so observers are not notified of
        // these edits.
        _address.getValue().setUserName(username);
        _address.getValue().setPhoneNumber(mobile);
        _address.getValue().setAddress(addressStr);
        AddressRepository.getInstance().saveAddress(userId, _address.getValue());

        // The upload is requested only after the local save.
        SyncManager.uploadAddress();
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setProvinceCityRegion(String province, String city, String region) {
        _address.getValue().setProvince(province);
        _address.getValue().setCity(city);
        _address.getValue().setRegion(region);
    }
}
