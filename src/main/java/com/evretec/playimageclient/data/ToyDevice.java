/*
 * Extends the BLE library's BleDevice with per-toy state: the last card id, play and music flags,
 * button and press status, write result, signal strength, an action string, an angle, a package
 * count and a send percentage. There is no logic beyond accessors; other code sets these fields as
 * device events arrive and reads them back. The constructor fixes the starting values of the
 * object-typed fields so their getters do not return null before the first update.
 */
package com.evretec.playimageclient.data;

import app.audio.DeviceCommand;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class ToyDevice extends BleDevice {

    /**
     * Int and boolean fields are not set in the constructor, so they start at 0 and false.
     */
    private int cardId;
    private boolean waitToPlay;
    private boolean readNewCard;
    /**
     * isStopPlayMusic and isPlayingMusic are separate flags; nothing here keeps them consistent,
     * so both can be true or both false at once.
     */
    private boolean isStopPlayMusic;

    private DeviceCommand.PressStatus pressStatus;
    private DeviceCommand.ToyButton button;
    private DeviceCommand.WriteResult writeResult;
    private int rssi;
    private boolean isPlayingMusic;


    /**
     * Starts as an empty string, not null, so callers can compare or test its length without a
     * null check until setAction(null) is called.
     */
    private String action;
    private int angle;
    /**
     * No range is enforced on needMorePackage or sendPercentage; setSendPercentage stores whatever
     * it gets, for example 150 or -1.
     */
    private int needMorePackage;
    private int sendPercentage;

    /**
     * Passes address and name to BleDevice, then replaces the null defaults of writeResult,
     * action, pressStatus and button, so those four getters start with non-null values.
     */
    public ToyDevice(String address, String name) {
        super(address, name);
        writeResult = DeviceCommand.WriteResult.UNPREPARED;
        action = "";
        pressStatus = DeviceCommand.PressStatus.NONE;
        button = DeviceCommand.ToyButton.CHANGE_TO_APP_PLAY;
    }

    public String getAction() {
        return action;
    }

    public int getAngle() {
        return angle;
    }

    public DeviceCommand.ToyButton getButton() {
        return button;
    }

    public int getCardId() {
        return cardId;
    }

    public int getNeedMorePackage() {
        return needMorePackage;
    }

    public DeviceCommand.PressStatus getPressStatus() {
        return pressStatus;
    }

    public int getRssi() {
        return rssi;
    }

    public int getSendPercentage() {
        return sendPercentage;
    }

    public DeviceCommand.WriteResult getWriteResult() {
        return writeResult;
    }

    public boolean isPlayingMusic() {
        return isPlayingMusic;
    }

    public boolean isReadNewCard() {
        return readNewCard;
    }

    public boolean isStopPlayMusic() {
        return isStopPlayMusic;
    }

    public boolean isWaitToPlay() {
        return waitToPlay;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setButton(DeviceCommand.ToyButton button) {
        this.button = button;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setNeedMorePackage(int needMorePackage) {
        this.needMorePackage = needMorePackage;
    }

    /**
     * Writes the isPlayingMusic field read by isPlayingMusic().
     */
    public void setPlayingMusic(boolean playingMusic) {
        isPlayingMusic = playingMusic;
    }

    public void setPressStatus(DeviceCommand.PressStatus pressStatus) {
        this.pressStatus = pressStatus;
    }

    public void setReadNewCard(boolean readNewCard) {
        this.readNewCard = readNewCard;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSendPercentage(int sendPercentage) {
        this.sendPercentage = sendPercentage;
    }

    public void setStopPlayMusic(boolean stopPlayMusic) {
        this.isStopPlayMusic = stopPlayMusic;
    }

    public void setWaitToPlay(boolean waitToPlay) {
        this.waitToPlay = waitToPlay;
    }

    public void setWriteResult(DeviceCommand.WriteResult writeResult) {
        this.writeResult = writeResult;
    }
}
