package com.huawei.agconnect.appmessaging;

import com.huawei.agconnect.appmessaging.model.AppMessage;

/**
 * What the user did with a message, as reported by the display.
 */
public interface AGConnectAppMessagingCallback {
    void onMessageDisplay(AppMessage appMessage);

    void onMessageClick(AppMessage appMessage);

    void onMessageDismiss(AppMessage appMessage, DismissType dismissType);

    void onMessageError(AppMessage appMessage);

    enum DismissType {
        CLICK,
        CLICK_OUTSIDE,
        BACK_BUTTON,
        AUTO,
        UNKNOWN_DISMISS_TYPE
    }
}
