package com.huawei.agconnect.appmessaging;

import com.huawei.agconnect.appmessaging.model.AppMessage;

/**
 * Shows a message and reports to its callback.
 */
public interface AGConnectAppMessagingDisplay {
    void displayMessage(AppMessage appMessage, AGConnectAppMessagingCallback callback);
}
