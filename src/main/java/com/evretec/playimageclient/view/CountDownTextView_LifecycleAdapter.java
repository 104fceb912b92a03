/*
 * Routes lifecycle events from an observed LifecycleOwner to the CountDownTextView it wraps:
 * ON_RESUME calls onResume, ON_DESTROY calls onDestroy, and every other event does nothing.
 */
package com.evretec.playimageclient.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CountDownTextView_LifecycleAdapter implements GeneratedAdapter {
    public final CountDownTextView mReceiver;

    public CountDownTextView_LifecycleAdapter(CountDownTextView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present it must approve the call, which keeps the same method from
            // running twice for one event; with no logger the call always happens.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
