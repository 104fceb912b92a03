/*
 * Runs a background loop that reads the toy device's flags every 50 ms and republishes each
 * detected button press or card read as a progress update. onProgressUpdate then passes each
 * update to the matching ToyEventListener method on the UI thread. Card ids travel through a
 * concurrent queue: the worker offers them in the same order it publishes READ_NEW_CARD updates,
 * and the UI thread polls them in that order. When the device is null or disconnects, the loop
 * ends and a single CHANGE_TO_APP_PLAY update is sent.
 */
package app.play;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.audio.DeviceCommand;
import app.control.ToyEventListener;
import app.media.Logger;

import com.evretec.playimageclient.data.ToyDevice;

/**
 * Turns the device's polled flags into ToyButton updates, which reach the listener on the UI
 * thread.
 */
public class ButtonWatchTask extends AsyncTask<Void, DeviceCommand.ToyButton, Void> {

    private static final String TAG = ButtonWatchTask.class.getSimpleName();

    private int cardId;
    private final ConcurrentLinkedQueue<Integer> pendingCardIds = new ConcurrentLinkedQueue<>();
    private final String readCardAction;
    private ToyDevice device;
    private ToyEventListener listener;

    public ButtonWatchTask(ToyDevice device, ToyEventListener listener) {
        readCardAction = "READ_NEW_CARD";
        this.device = device;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // polls the connected toy for button presses and newly read cards
        while (!isCancelled()) {
            // A null or disconnected device ends the loop, and the check after the loop turns this
            // into a CHANGE_TO_APP_PLAY update.
            if (device == null || !device.isConnected()) {
                break;
            }
            if (device.isWaitToPlay()) {
                // The flag is cleared so the same press is not published again on the next 50 ms
                // pass.
                device.setWaitToPlay(false);
                publishProgress(device.getButton());
            }
            if (device.isReadNewCard()) {
                // Queued because the update carries only the event. Each onReadNewCard()
                // gets the id that was read with its own update.
                cardId = device.getCardId();
                pendingCardIds.offer(cardId);
                device.setReadNewCard(false);
                publishProgress(DeviceCommand.ToyButton.READ_NEW_CARD);
                Logger.logVerbose(TAG, "read card");
            }
            sleepQuietly(50);
        }
        // The loop is left either by cancellation or by losing the device, and only the second
        // case announces the switch to app play.
        if (device == null || !device.isConnected()) {
            publishProgress(DeviceCommand.ToyButton.CHANGE_TO_APP_PLAY);
        }
        return null;
    }

    @Override
    public void onProgressUpdate(DeviceCommand.ToyButton... values) {
        // Only the first value is read, because each publishProgress call passes exactly one
        // button; values with no branch here are ignored.
        if (values[0] == DeviceCommand.ToyButton.LEFT) {
            listener.onLeft();
        } else if (values[0] == DeviceCommand.ToyButton.RIGHT) {
            listener.onRight();
        } else if (values[0] == DeviceCommand.ToyButton.TOP) {
            listener.onTop();
        } else if (values[0] == DeviceCommand.ToyButton.BOTTOM) {
            listener.onBottom();
        } else if (values[0] == DeviceCommand.ToyButton.SCALE_UP) {
            listener.onScaleUp();
        } else if (values[0] == DeviceCommand.ToyButton.SCALE_DOWN) {
            listener.onScaleDown();
        } else if (values[0] == DeviceCommand.ToyButton.MIRROR) {
            listener.onMirror();
        } else if (values[0] == DeviceCommand.ToyButton.CONFIRM) {
            listener.onConfirm();
        } else if (values[0] == DeviceCommand.ToyButton.MODE) {
            listener.onModeChange();
        } else if (values[0] == DeviceCommand.ToyButton.ANGLE) {
            listener.onAngle();
        } else if (values[0] == DeviceCommand.ToyButton.CHANGE_TO_APP_PLAY) {
            listener.onChangeToAppPlay();
        } else if (values[0] == DeviceCommand.ToyButton.READ_NEW_CARD) {
            // poll() yields null if the queue is empty.
            listener.onReadNewCard(pendingCardIds.poll());
        }
    }

    /**
     * Interruption is logged and swallowed, so the caller's loop goes on and sees isCancelled() on
     * its next check.
     */
    public void sleepQuietly(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
