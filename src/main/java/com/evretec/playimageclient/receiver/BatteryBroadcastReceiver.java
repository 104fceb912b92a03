/*
 * Forwards the charger-connected and charger-disconnected system broadcasts to the
 * PowerWarningManager singleton; any other action reaching this receiver is ignored.
 */
package com.evretec.playimageclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.monitor.PowerWarningManager;

/**
 * Charger broadcasts for PowerWarningManager: plugging in shows the warning, unplugging closes it.
 */
public class BatteryBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is compared first, so an intent with no action falls through both branches
        // instead of throwing.
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            PowerWarningManager.getInstance().showPowerWarning();
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            PowerWarningManager.getInstance().onPowerDisconnected();
        }
    }
}
