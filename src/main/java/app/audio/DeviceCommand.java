/*
 * Controls a Bluetooth LE toy through the Ble library: it connects and disconnects, subscribes to
 * notifications, and streams an audio file to the device in 256-byte packets. One shared notify
 * callback turns each notification into state on the ToyDevice: the button and press status, the
 * write result, the number of packets still needed, and the card id. playFile then polls that same
 * state to decide when to go on, when to nudge the device and when to give up. Replies about
 * preparing, sending and finishing arrive on notifyUuid, which only enableDataNotify subscribes
 * to; connect's onReady subscribes only to button and card notifications. playFile blocks its
 * caller with sleeps and busy-wait loops.
 */
package app.audio;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.media.Logger;
import app.media.StringUtils;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.data.ToyDevice;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class DeviceCommand {

    private static final String LOG_TAG = "DeviceCommand";

    /**
     * onChanged sets the first ten values from button codes 00 to 09; CHANGE_TO_APP_PLAY and
     * READ_NEW_CARD are not assigned in this class.
     */
    public enum ToyButton{
        LEFT,RIGHT,TOP,BOTTOM,SCALE_UP, SCALE_DOWN,ANGLE,MODE,CONFIRM, MIRROR, CHANGE_TO_APP_PLAY, READ_NEW_CARD
    }

    /**
     * States of the upload handshake, set both by notifyCallback from device replies and by
     * playFile and finishWrite.
     */
    public enum WriteResult{
        UNPREPARED,PREPARED,WRITING,WRITE_SUCCESS,WRITE_FAILED,IS_PLAYING,FINISHED,NEED,TIME_OUT
    }

    public enum PressStatus{
        PRESS,LONG_PRESS,NONE
    }

    /**
     * Control service: writeCharUuid takes one-byte commands, notifyUuid sends text replies, and
     * dataCharUuid receives the audio packets.
     */
    private static UUID controlServiceUuid = UUID.fromString("0000d0ff-0000-1000-8000-00805f9b34fb");
    private static UUID notifyUuid = UUID.fromString("0000d002-0000-1000-8000-00805f9b34fb");
    private static UUID writeCharUuid = UUID.fromString("0000d001-0000-1000-8000-00805f9b34fb");
    private static UUID dataCharUuid = UUID.fromString("0000d003-0000-1000-8000-00805f9b34fb");

    /**
     * Second service, carrying button events on responseUuid and card reads on cardCharUuid.
     */
    private static UUID serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static UUID responseUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    private static UUID cardCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    public static UUID getResponseUuid(){
        return responseUuid;
    }

    public static UUID getNotifyUuid() {
        return notifyUuid;
    }

    public static UUID getCardUuid() {
        return cardCharUuid;
    }

    /**
     * Shared by every subscription; each notification is routed by comparing the characteristic
     * UUID's string form, and the device is cast to ToyDevice, so only ToyDevice instances may be
     * subscribed.
     */
    private BleNotifyCallback<BleDevice> notifyCallback = new BleNotifyCallback<BleDevice>() {

        @Override
        public void onChanged(BleDevice ble, BluetoothGattCharacteristic characteristic) {
            Logger.logVerbose(LOG_TAG, "characteristic" + characteristic.getUuid().toString());
            String strCallback = ByteUtils.toString(characteristic.getValue());

            // Button packets are read as uppercase hex, two characters per byte, so characters 6
            // to 8 are byte 3 (the button) and 8 to 10 are byte 4 (the press). For example, byte 3
            // = 05 and byte 4 = 01 gives TOP with PRESS. Packets shorter than five bytes throw in
            // substring.
            if (characteristic.getUuid().toString().equals(responseUuid.toString())) {
                String strButton = ByteUtils.bytes2HexStr(characteristic.getValue()).toUpperCase();
                String button = strButton.substring(6, 8);
                Logger.logVerbose(LOG_TAG, "button"+button);
                String press = strButton.substring(8, 10);
                Logger.logVerbose(LOG_TAG, "status"+press);
                // A code outside 00 to 09 leaves the previously stored button unchanged.
                if (button.equals("00")) {
                    ((ToyDevice) ble).setButton(ToyButton.ANGLE);
                } else if (button.equals("01")) {
                    ((ToyDevice) ble).setButton(ToyButton.SCALE_UP);
                } else if (button.equals("02")) {
                    ((ToyDevice) ble).setButton(ToyButton.SCALE_DOWN);
                } else if (button.equals("03")) {
                    ((ToyDevice) ble).setButton(ToyButton.MIRROR);
                } else if (button.equals("04")) {
                    ((ToyDevice) ble).setButton(ToyButton.CONFIRM);
                } else if (button.equals("05")) {
                    ((ToyDevice) ble).setButton(ToyButton.TOP);
                } else if (button.equals("06")) {
                    ((ToyDevice) ble).setButton(ToyButton.LEFT);
                } else if (button.equals("07")) {
                    ((ToyDevice) ble).setButton(ToyButton.RIGHT);
                } else if (button.equals("08")) {
                    ((ToyDevice) ble).setButton(ToyButton.BOTTOM);
                } else if (button.equals("09")) {
                    ((ToyDevice) ble).setButton(ToyButton.MODE);
                }
                // Press and long press both mark the device as waiting to play, release clears it,
                // and any other code changes neither.
                if (press.equals("01")) {
                    ((ToyDevice) ble).setPressStatus(PressStatus.PRESS);
                    ((ToyDevice) ble).setWaitToPlay(true);
                } else if (press.equals("02")) {
                    ((ToyDevice) ble).setPressStatus(PressStatus.LONG_PRESS);
                    ((ToyDevice) ble).setWaitToPlay(true);
                } else if (press.equals("00")) {
                    ((ToyDevice) ble).setPressStatus(PressStatus.NONE);
                    ((ToyDevice) ble).setWaitToPlay(false);
                }
                Logger.logVerbose(LOG_TAG,"read button "+strButton);
            } else if (characteristic.getUuid().toString().equals(notifyUuid.toString())) {
                // Replies are ASCII and matched by prefix in this order; each test needs the reply
                // to be at least as long as the prefix being compared.
                if (strCallback.substring(0,2).equals("OK")){
                    Logger.logVerbose(LOG_TAG, "strOK " + strCallback);
                    ((ToyDevice) ble).setWriteResult(WriteResult.PREPARED);
                }else if (strCallback.substring(0,4).equals("need")){
                    Logger.logVerbose(LOG_TAG, "need " + strCallback);
                    ((ToyDevice) ble).setWriteResult(WriteResult.NEED);
                    // The two characters after "need" are a hex packet count; for example,
                    // "need03" stores 3, which playFile uses to shorten its next acknowledgement
                    // window.
                    String strPackage = strCallback.substring(4,6);
                    ((ToyDevice) ble).setNeedMorePackage(Integer.parseInt(strPackage, 16));
                }else if (strCallback.substring(0,4).equals("PLAY")){
                    Logger.logVerbose(LOG_TAG, "strPlay " + strCallback);
                    ((ToyDevice) ble).setWriteResult(WriteResult.IS_PLAYING);
                }else if (strCallback.substring(0,4).equals("send")){
                    Logger.logVerbose(LOG_TAG, "strSend " + strCallback);
                    ((ToyDevice) ble).setWriteResult(WriteResult.WRITE_SUCCESS);
                }else if (strCallback.substring(0,6).equals("finish")){
                    Logger.logVerbose(LOG_TAG, "finished " + strCallback);
                    ((ToyDevice) ble).setWriteResult(WriteResult.FINISHED);
                }
            } else if (characteristic.getUuid().toString().equals(cardCharUuid.toString())){

                // The card id is bytes 3 and 4 read big-endian; for example, bytes 01 and 02 give
                // 1*256 + 2 = 258.
                String strCardId = ByteUtils.bytes2HexStr(characteristic.getValue()).toUpperCase();
                Logger.logVerbose(LOG_TAG, "card" + strCardId);
                // If parsing fails, the id stays 0, which falls outside the accepted range, so
                // readNewCard becomes false.
                int cardId = 0;
                try {
                    cardId = Integer.parseInt(strCardId.substring(6, 8), 16) * 256
                            + Integer.parseInt(strCardId.substring(8, 10), 16);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only ids from 1 to 1023 count as a new card; any other value clears the flag and
                // leaves the previous card id stored.
                if (cardId >= 1 && cardId <= 1023) {
                    Logger.logVerbose(LOG_TAG, "card id" + cardId);
                    ((ToyDevice) ble).setCardId (cardId);
                    ((ToyDevice) ble).setReadNewCard(true);
                } else {
                    ((ToyDevice) ble).setReadNewCard(false);
                }
            }


        }



    };


    /**
     * Passed to every write; success is ignored because progress is judged by notifications, not
     * by write callbacks.
     */
    public BleWriteCallback<BleDevice> writeCallback = new BleWriteCallback<BleDevice>() {
        @Override
        public void onWriteSuccess(BleDevice ble, BluetoothGattCharacteristic characteristic) {
        }
    };

    /**
     * The check is strictly greater; for example, max 500 with start 1000 is not timed out at 1500
     * and is timed out at 1501.
     */
    private boolean isTimeout(int max, long startTime) {
        long now = System.currentTimeMillis();
        long dur = now - startTime;
        return dur > max;
    }

    /**
     * Private, so getInstance is the only way to obtain the shared object and its one notify
     * callback.
     */
    private DeviceCommand() {
    }

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile DeviceCommand instance = null;

    /**
     * Lets the anonymous connect callback pause through the outer instance.
     */
    public static void sleepOn(DeviceCommand ins, long millis) {
        ins.sleep(millis);
    }

    /**
     * An interruption is printed and swallowed, so callers continue as if the full time had
     * passed.
     */
    private void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static DeviceCommand getInstance() {
        if (instance == null) {
            // 在这里进行了双重校验，大多数情况下，都不需要进同步导致的等待时间。
            synchronized (Ble.class) {
                if (instance == null) {
                    instance = new DeviceCommand();
                }
            }
        }
        return instance;
    }

    /**
     * Reconnects a device that was stored as connected but is not connected now.
     */
    private void reconnectIfNeeded(ToyDevice device, ConnectCallback callback) {
        // The flag under "CONNECTED_" plus the address is written true by connect's callback and
        // false by disconnect's, so only devices last seen connected are reconnected.
        if (!device.isConnected()) {
            boolean connected = StringUtils.getBoolean(MyApplication.getInstance(), "CONNECTED_" + device.getBleAddress(), false);
            if (connected) {
                connect(device, callback);
            }
        }
    }

    /**
     * Every command and data packet goes through this single write path.
     */
    private void writeData(BleDevice device, byte[] data, UUID serviceUUID, UUID characteristicUUID, BleWriteCallback<BleDevice> writeCallback) {
        Ble.getInstance().writeByUuid(device, data, serviceUUID, characteristicUUID, writeCallback);
    }

    /**
     * Writes command 0x01 and gives the device one second to reply "OK". If it answers "PLAY"
     * instead, playback is stopped and 0x01 is sent once more. The result is not checked again
     * here; playFile's wait loop decides.
     */
    private void sendPrepare(ToyDevice device, BleWriteCallback<BleDevice> writeCallback){
        try {
            byte[] bytes = new byte[]{(byte) 0x01};//prepare for play
            writeData(device, bytes, controlServiceUuid, writeCharUuid, writeCallback);
            Thread.sleep(1000);
            if (device.getWriteResult() != WriteResult.PREPARED){
                if (device.getWriteResult() == WriteResult.IS_PLAYING){
                    sendStopCommand(device, writeCallback);
                    Thread.sleep(1000);
                    bytes = new byte[]{(byte) 0x01};//prepare for play
                    writeData(device, bytes, controlServiceUuid, writeCharUuid, writeCallback);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 0x02, followed by a 500 ms pause before the caller continues.
     */
    private void sendStopCommand(ToyDevice device, BleWriteCallback<BleDevice> writeCallback){
        byte[] bytes;
        bytes = new byte[]{(byte) 0x02};
        writeData(device, bytes, controlServiceUuid, writeCharUuid, writeCallback);

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 0x04; playFile sends it just before the last full packet.
     */
    private void sendNextCommand(ToyDevice device, BleWriteCallback<BleDevice> writeCallback){
        byte[] bytes = new byte[]{(byte) 0x04};
        writeData(device, bytes, controlServiceUuid, writeCharUuid, writeCallback);

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 0x03, sent once per wait when an acknowledgement is more than 500 ms late; it is not
     * followed by a pause.
     */
    private void sendTimeoutCommand(ToyDevice device, BleWriteCallback<BleDevice> writeCallback){
        Logger.logVerbose(LOG_TAG, "send time out");
        byte[] bytes = new byte[]{(byte) 0x03};//time out
        writeData(device, bytes, controlServiceUuid, writeCharUuid, writeCallback);
    }

    /**
     * The caller's onConnected runs on exceptions, on time-outs and on every state change, so it
     * must check device.isConnected() itself; only a change to connected stores the persistent
     * flag.
     */
    public void connect(ToyDevice device, ConnectCallback callback) {
        BleConnectCallback<ToyDevice> connectCallback = new BleConnectCallback<ToyDevice>() {

            @Override
            public void onConnectCancel(ToyDevice device) {
                super.onConnectCancel(device);
                Logger.logDebug(LOG_TAG, "onConnectCancel: " + device.getBleName());
            }

            @Override
            public void onConnectException(ToyDevice device, int status) {
                super.onConnectException(device, status);
                callback.onConnected(device);
            }

            @Override
            public void onConnectTimeOut(ToyDevice device) {
                super.onConnectTimeOut(device);
                Logger.logDebug(LOG_TAG, "onConnectTimeOut: " + device.getBleAddress());
                callback.onConnected(device);
            }

            @Override
            public void onConnectionChanged(ToyDevice device) {
                callback.onConnected(device);
                if(device.isConnected()) {
                    StringUtils.putBoolean(MyApplication.getInstance(),"CONNECTED_" + device.getBleAddress(), true);
                }
            }

            @Override
            public void onReady(ToyDevice device) {
                super.onReady(device);
                // Blocks the calling thread for a second before subscribing to button and card
                // notifications; data notifications are not enabled here.
                sleepOn(DeviceCommand.this, 1000);
                enableNotifications(device);
                enableCardNotify(device);
            }

            @Override
            public void onServicesDiscovered(ToyDevice device, BluetoothGatt gatt) {
                super.onServicesDiscovered(device, gatt);
            }
        };

        Ble.getInstance().connect(device, connectCallback);
    }

    /**
     * Reports every state change to the caller, and clears the persistent flag once the device
     * reports disconnected.
     */
    public void disconnect(ToyDevice device, ConnectCallback callback) {
        BleConnectCallback<ToyDevice> disConnectCallback = new BleConnectCallback<ToyDevice>() {

            @Override
            public void onConnectCancel(ToyDevice device) {
                super.onConnectCancel(device);
                Logger.logDebug(LOG_TAG, "onConnectCancel: " + device.getBleName());
            }

            @Override
            public void onConnectException(ToyDevice device, int status) {
                super.onConnectException(device, status);
            }

            @Override
            public void onConnectTimeOut(ToyDevice device) {
                super.onConnectTimeOut(device);
                Logger.logDebug(LOG_TAG, "onConnectTimeOut: " + device.getBleAddress());
            }

            @Override
            public void onConnectionChanged(ToyDevice device) {
                callback.onConnected(device);
                if(device.isDisconnected()) {
                    StringUtils.putBoolean(MyApplication.getInstance(),"CONNECTED_" + device.getBleAddress(), false);
                }
            }

            @Override
            public void onReady(ToyDevice device) {
                super.onReady(device);
            }

            @Override
            public void onServicesDiscovered(ToyDevice device, BluetoothGatt gatt) {
                super.onServicesDiscovered(device, gatt);
            }
        };

        Ble.getInstance().disconnect(device, disConnectCallback);
    }

    /**
     * The Devices screen's disconnect tap reaches here with a connected device, which is
     * disconnected; a device not connected by then is connected.
     */
    public void toggleConnection(ToyDevice device, ConnectCallback callback) {
        // The choice rests on isConnected alone; any device not reported connected goes to
        // connect.
        if (device.isConnected()) {
            disconnect(device, callback);
        } else {
            connect(device, callback);
        }
    }

    /**
     * Any exception from the library is swallowed, so a failed subscription is silent and only
     * shows as missing button events.
     */
    public void enableNotifications(ToyDevice device) {
        try {
            Ble.getInstance().enableNotifyByUuid(device, true, serviceUuid, responseUuid, notifyCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Card notifications share notifyCallback, which parses the id into the device.
     */
    public void enableCardNotify(ToyDevice device) {
        try {
            Ble.getInstance().enableNotifyByUuid(device, true, serviceUuid, cardCharUuid, notifyCallback);
        } catch (Exception e) {
        }
    }

    /**
     * playFile's handshake waits depend on replies on this characteristic.
     */
    public void enableDataNotify(ToyDevice device) {
        try {
            Ble.getInstance().enableNotifyByUuid(device, true, controlServiceUuid, notifyUuid, notifyCallback);
        } catch (Exception e) {
        }
    }

    /**
     * The read result reaches a callback that only calls super; card ids are parsed only from
     * notifications.
     */
    public void enableCardRead(ToyDevice device){
        try {
            Ble.getInstance().readByUuid(device, serviceUuid, cardCharUuid, new BleReadCallback<BleDevice>() {
                @Override
                public void onReadSuccess(BleDevice ble, BluetoothGattCharacteristic characteristic) {
                    super.onReadSuccess(ble, characteristic);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * onProgress gets 0 to 100. finishWrite reports onFinished on abort paths, while a run that
     * reaches the end reports either onStop or onComplete.
     */
    public interface PlayCallback {
        void onProgress(int progress);

        void onFinished();

        void onStop();

        void onComplete();
    }

    public interface ConnectCallback {
        void onConnected(ToyDevice device);
    }

    /**
     * Sends the file in two phases: the first two 256-byte blocks unchanged, then the rest from a
     * second stream skipped past a marker found in block one. Each phase waits for device
     * acknowledgements, and the 500 ms and 10 s limits end the run through finishWrite.
     */
    public void playFile(String path, ToyDevice device, PlayCallback callback, boolean isPrepared) throws IOException {
        device.setPlayingMusic(true);
        // With a null path, nothing is sent and the method goes straight to reporting progress 100
        // and completion.
        if (path != null) {
            byte[] bytes = new byte[256];

            //拿到输入流
            File fileIn = new File(path);
            FileInputStream fis = new FileInputStream(fileIn);
            // A second stream on the same file is read from the start and skipped forward, so the
            // data phase does not depend on how far the first stream has read.
            FileInputStream fisSkip = new FileInputStream(fileIn);

            // Expected total count of bytesFile: the file length, counted from available() on a
            // freshly opened stream, plus the 512 header bytes read twice, minus the 8 bytes
            // skipped. For example, with a 10000-byte file and the marker at byte 36, sendBytes
            // ends as 10000+512-8-36 = 10468 and bytesSkip as 44; the 512 header bytes plus the
            // 9956 bytes after offset 44 add up to exactly 10468.
            long sendBytes = fis.available() + 512 - 8;

            BufferedInputStream bis = new BufferedInputStream(fis);
            int bytesFile = 0;
            int headerBlocks = 0;
            long bytesSkip = 8;

            // Cleared first so a PREPARED left over from an earlier run cannot satisfy the wait
            // below.
            device.setWriteResult(WriteResult.UNPREPARED);
            sendPrepare(device, writeCallback);

            long startTime = System.currentTimeMillis();
            // Spins without sleeping until the device says "OK", reports it is already playing, or
            // 10 s pass; both early exits close the two streams themselves because the try/finally
            // below is not yet active.
            while (true){
                if (device.getWriteResult() == WriteResult.PREPARED) {
                    break;
                }else if (device.getWriteResult() == WriteResult.IS_PLAYING){
                    fisSkip.close();
                    fis.close();
                    finishWrite(null, device, callback, true);
                    return;
                }else if (isTimeout(10000, startTime)){
                    fisSkip.close();
                    fis.close();
                    finishWrite(WriteResult.TIME_OUT, device, callback, true);
                    return;
                }
            }

            try {
                callback.onProgress(0);
                int read;
                while ((read = bis.read(bytes, 0, 256)) != -1){
                    // The third read of this stream ends the phase; its bytes are dropped, and the
                    // data phase restarts from bytesSkip on the other stream.
                    if (headerBlocks < 2){
                        if (!device.isConnected()) {
                            finishWrite(null, device, callback, false);
                            return;
                        }
                        Logger.logDebug(LOG_TAG, "bytesfrist "+ByteUtils.bytes2HexStr(bytes)+";"+ByteUtils.bytes2HexStr(bytes).length());
                        writeData(device, bytes, controlServiceUuid, dataCharUuid, writeCallback);

                        headerBlocks += 1;
                        if (headerBlocks == 1){
                            String strData = ByteUtils.bytes2HexStr(bytes);
                            // The hex string has two characters per byte, so halving the match
                            // index gives a byte offset. If there is no match, -1/2 is 0 in Java
                            // and neither count changes.
                            long indexData = strData.indexOf("64617461")/2;
                            sendBytes -= indexData;
                            bytesSkip += indexData;
                        }
                        bytesFile += read;
                        sleep(10);

                        // wait until the device confirms this header package
                        long startHeaderTime = System.currentTimeMillis();
                        boolean headerFlag = true;
                        // Waits for the device's "send" reply. After 500 ms it sends one time-out
                        // command, and after 10 s it aborts.
                        while (device.getWriteResult() != WriteResult.WRITE_SUCCESS){
                            if (headerFlag && isTimeout(500, startHeaderTime)) {
                                sendTimeoutCommand(device, writeCallback);

                                headerFlag = false;
                            }

                            if (isTimeout(10000, startHeaderTime)) {
                                finishWrite(WriteResult.TIME_OUT, device, callback, true);
                                return;
                            }
                        }

                        // Float division keeps the fraction; for example, 512/10468*100 = 4.89 is
                        // reported as 4.
                        int percent = (int) ((float) bytesFile / sendBytes * 100);
                        callback.onProgress(percent);
                        device.setSendPercentage(percent);
                        // Resets the state so the next wait needs a fresh acknowledgement instead
                        // of seeing this one.
                        device.setWriteResult(WriteResult.PREPARED);
                    }else {
                        break;
                    }
                }

                bis.close();
                bis = new BufferedInputStream(fisSkip);
                // The data phase resumes at byte 8 plus the marker's offset.
                bis.skip(bytesSkip);

                long startWriteTime = System.currentTimeMillis();
                byte[] writeBytes = new byte[256];
                int bytes256 = 0;
                int loop = 0;
                while ((read = bis.read(writeBytes, 0, 256)) != -1){
                    // stopPlay's flag is checked only here, before each data packet, so a stop
                    // takes effect at the next packet and not during the header phase.
                    if (device.isStopPlayMusic()){
                        break;
                    }
                    if (bytesFile >= sendBytes){
                        break;
                    }
                    if (!device.isConnected()){
                        finishWrite(null, device, callback, false);
                        return;
                    }

                    bytesFile += read;
                    bytes256 += read;
                    Logger.logDebug(LOG_TAG, bytesFile+";"+sendBytes+"bytes"+ByteUtils.bytes2HexStr(writeBytes));
                    // When fewer than 256 bytes would remain after this read, the loop ends
                    // without sending it. When between 256 and 511 remain, 0x04 goes out ahead of
                    // this packet.
                    if (sendBytes - bytesFile < 256){
                        break;
                    }else if (sendBytes - bytesFile >= 256 && sendBytes - bytesFile < 256 * 2){
                        sendNextCommand(device, writeCallback);
                    }
                    writeData(device, writeBytes, controlServiceUuid, dataCharUuid, writeCallback);

                    sleep(15);

                    // After 8 packets (2048 bytes), the loop waits for "send" or "need". A "need"
                    // with n packets sets bytes256 to (8-n)*256, so the next wait comes after n
                    // more packets; for example, n = 3 gives 1280, and three more 256-byte reads
                    // reach 2048.
                    if (bytes256 >= 256 * 8){
                        if (bytesFile < sendBytes){
                            startWriteTime = System.currentTimeMillis();
                            boolean flag = true;
                            while (true){
                                if (device.getWriteResult() == WriteResult.WRITE_SUCCESS || device.getWriteResult() == WriteResult.NEED){
                                    break;
                                }
                                if (flag && isTimeout(500, startWriteTime)) {
                                    sendTimeoutCommand(device, writeCallback);

                                    flag = false;
                                }

                                if (isTimeout(10000, startWriteTime)) {
                                    device.setWriteResult(WriteResult.TIME_OUT);
                                    finishWrite(WriteResult.TIME_OUT, device, callback, true);
                                    return;
                                }
                            }

                            if (device.getWriteResult() == WriteResult.NEED){
                                bytes256 = (8 - device.getNeedMorePackage()) * 256;
                            } else {
                                bytes256 = 0;
                            }
                        }
                    }

                    int percent = (int) ((float) bytesFile / sendBytes * 100);
                    callback.onProgress(percent);
                    device.setSendPercentage(percent);
                    device.setWriteResult(WriteResult.PREPARED);
                }
                // After the last packet, stop is sent and the loop waits up to 10 s for "finish",
                // then pauses 800 ms before reporting.
                sleep(100);

                sendStopCommand(device, writeCallback);

                startWriteTime = System.currentTimeMillis();
                while (true){
                    if (device.getWriteResult() == WriteResult.FINISHED) {
                        sleep(800);
                        break;
                    }
                    sleep(100);
                    if (isTimeout(10000, startWriteTime)){
                        finishWrite(WriteResult.TIME_OUT, device, callback, true);
                        return;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                finishWrite(WriteResult.WRITE_FAILED, device, callback, true);
                return;
            } finally {
                bis.close();
                fisSkip.close();
                fis.close();
            }
        }

        // Reached on normal completion and after a user stop; only this path clears the stop flag.
        device.setPlayingMusic(false);
        callback.onProgress(100);
        if (device.isStopPlayMusic()) {
            callback.onStop();
        } else {
            callback.onComplete();
        }
        device.setStopPlayMusic(false);
    }

    /**
     * A null result keeps the current write state. isStop sends 0x02, which pauses 500 ms; the
     * disconnect paths pass false.
     */
    private void finishWrite(WriteResult writeResult, ToyDevice device, PlayCallback callback, boolean isStop){
        if (writeResult != null) {
            device.setWriteResult(writeResult);
        }
        device.setPlayingMusic(false);
        callback.onFinished();
        if (isStop) {
            sendStopCommand(device, writeCallback);
        }
    }

    /**
     * Only raises a flag for a connected device that is playing; playFile reads it before each
     * data packet and reports onStop at the end.
     */
    public void stopPlay(ToyDevice device) {
        if (device != null && device.isConnected()) {
            if(device.isPlayingMusic()) {
                device.setStopPlayMusic(true);
            }
        }
    }

}
