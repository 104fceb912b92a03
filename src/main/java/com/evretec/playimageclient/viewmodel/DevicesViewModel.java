package com.evretec.playimageclient.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.heaton.blelibrary.ble.Ble;

import com.evretec.playimageclient.data.ToyDevice;

import java.util.ArrayList;
import java.util.List;

public class DevicesViewModel extends ViewModel {
    private String TAG = DevicesViewModel.class.getName();
    private MutableLiveData<List<ToyDevice>> _devices;
    public int clickPosition;
    public final Ble<ToyDevice> ble = Ble.getInstance();
    public DevicesViewModel() {
        _devices = new MutableLiveData<>();
        final Ble ble = Ble.getInstance();
        // Copies into a new ArrayList, so removals and inserts here never change the list ble.getConnectedDevices()
        // returns.
        _devices.setValue(new ArrayList<>(ble.getConnectedDevices()));
    }


    public void addConnectedDevice(){
        // With ble.getConnectedDevices() empty there is nothing to add. Otherwise its first element is moved to the
        // head.
        if(ble.getConnectedDevices().size() == 0){
            return;
        }
        ToyDevice firstConnected = ble.getConnectedDevices().get(0);
        for(int i=0;i<_devices.getValue().size();i++){
            ToyDevice item = _devices.getValue().get(i);
            if(TextUtils.equals(item.getBleAddress(), firstConnected.getBleAddress())){
                // 已存在的先移除
                _devices.getValue().remove(item);
            }
        }
        // 补充最新的到头部
        _devices.getValue().add(0, firstConnected);
        // Posts the same list instance again so observers hear of the in-place change.
        _devices.postValue(_devices.getValue());
    }

    public LiveData<List<ToyDevice>> getDevices() {
        return _devices;
    }
}
