/*
 * Tracks the unit being played and the toy device chosen for it. getUnit lazily supplies a
 * placeholder unit, and readMapItemsToDataRecord loads a real one by uniqueMark. readDevice looks
 * the selected device up among the connected ones by address. updateFinish reads the current unit
 * to insert one play record and one study record per distinct word, then asks SyncManager to
 * upload each kind. A unit must already be held before updateFinish, because it reads
 * _unit.getValue() directly.
 */
package com.evretec.playimageclient.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.heaton.blelibrary.ble.Ble;

import app.config.AppConstants;
import app.db.entity.Unit;
import app.db.entity.UnitStudyWord;
import app.db.entity.UnitUserPlay;
import app.media.DateUtils;
import app.repository.Session;
import app.repository.StudyWordRepository;
import app.repository.UnitRepository;
import app.repository.UserPlayRepository;
import app.sync.SyncManager;

import com.evretec.playimageclient.data.ToyDevice;
import com.evretec.playimageclient.data.unit.UnitData;

import java.util.List;
import java.util.function.Predicate;

public class PlayUnitViewModel extends ViewModel {
    private String TAG = PlayUnitViewModel.class.getName();
    private MutableLiveData<Unit> _unit;
    public String uniqueMark;

    public String selectedDeviceAddress;
    public final Ble<ToyDevice> ble = Ble.getInstance();
    public ToyDevice device;

    public LiveData<Unit> getUnit(){
        // Created only on the first call; the placeholder shows the first ANIMATOR_NAMES entry
        // until a real unit is posted.
        if (_unit == null) {
            _unit = new MutableLiveData<>();
            Unit unit = new Unit();
            unit.setPicturePath(AppConstants.StringKeys.ANIMATOR_NAMES[0]);
            _unit.setValue(unit);
        }
        return _unit;
    }


    public void readDevice(String theSelectedDeviceAddress) {
        // A null or empty address keeps whatever device was found before.
        if (theSelectedDeviceAddress==null||theSelectedDeviceAddress.isEmpty()) {
            return;
        }
        // If the address matches no device in ble.getConnectedDevices(), device becomes null.
        device = ble.getConnectedDevices().stream().filter(new Predicate<ToyDevice>() {
            @Override
            public boolean test(ToyDevice device1) {
                return device1.getBleAddress().equals(theSelectedDeviceAddress);
            }
        }).findFirst().orElse(null);
    }

    public UnitData readMapItemsToDataRecord(String uniqueMark) {
        Unit unit = UnitRepository.getInstance().getUnitByUniqueMark(uniqueMark);
        // An unknown mark returns null and leaves the held unit unchanged.
        if (null == unit) {
            return null;
        }
        if (_unit == null) {
            _unit = new MutableLiveData<>();
        }
        // postValue applies later on the main thread, so getValue may still return the earlier
        // unit right after this call.
        _unit.postValue(unit);
        return UnitRepository.getInstance().getUnitData(unit.getId());
    }

    /**
     * 记录完成状态
     */
    public void updateFinish() {
        // 插入完成的时间戳
        UnitUserPlay play = new UnitUserPlay();
        play.setUserId(Session.getUserId());
        // Each record is keyed by the session user and the unit's uniqueMark, with a fresh play
        // code from the repository.
        play.setUniqueMark(_unit.getValue().getUniqueMark());
        play.setPlayCode(UserPlayRepository.getInstance().generateRecordId());
        play.setFinishTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        play.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        UserPlayRepository.getInstance().insertPlays(play);
        // 上传服务器
        SyncManager.uploadUnitUserPlayTimeRecord();

        // 插入单元的单词学习时间戳
        List<String> unitWords = UnitRepository.getInstance().getDistinctWords(_unit.getValue().getId());
        // One record per distinct word, each with its own study code; an empty list inserts
        // nothing but still triggers the upload.
        for (String word : unitWords) {
            UnitStudyWord studyWord = new UnitStudyWord();
            studyWord.setUserId(Session.getUserId());
            studyWord.setUniqueMark(_unit.getValue().getUniqueMark());
            studyWord.setWord(word);
            studyWord.setStudyCode(StudyWordRepository.getInstance().generateRecordId());
            studyWord.setStudyTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
            studyWord.setUpdateTimeStr(DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
            // Marks these study records as coming from a unit.
            studyWord.setType("UNIT");
            StudyWordRepository.getInstance().insertStudyWords(studyWord);
        }
        // 上传服务器
        SyncManager.uploadStudyWord();
    }
}
