/*
 * Wraps one Message constant in an event that cannot change after construction; subscribers read
 * it back through getMessage and branch on it.
 */
package com.evretec.playimageclient.data;

/**
 * EventBus payload: one message telling subscribers what happened.
 */
public class MessageEvent {
    public enum Message {
        LOGIN, ACTIVATE_CODE, BLUETOOTH_CONNECT_STATUS_CHANGED, GO_TO_SHOP, BUY_PRODUCT, CHOOSE_OFFLINE_MODE,
        CHOOSE_ONLINE_MODE, PARENT_CHECK_COUNT_DOWN_FINISH, POWER_DISCONNECTED, WX_ENTRY_RETURN, LAST_CONNECTED_DEVICE_ON
    }

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
