/*
 * Singleton that holds an enable flag and one registered display, and hands each message straight
 * to that display. Its constructor registers MessageLifecycleCallbacks on the application. It must
 * therefore run after AGConnectInstance.initialize, and the context must be an Application or the
 * cast throws.
 */
package com.huawei.agconnect.appmessaging.internal;

import android.app.Application;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.annotation.Singleton;
import com.huawei.agconnect.appmessaging.AGConnectAppMessaging;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingCallback;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingDisplay;
import com.huawei.agconnect.appmessaging.display.MessageLifecycleCallbacks;
import com.huawei.agconnect.appmessaging.model.AppMessage;
import com.huawei.agconnect.common.api.Logger;

/**
 * Holds the registered display and hands it each message from the message engine. Being made, it
 * starts following the application's activities, so that each resumed one registers the display.
 */
@Singleton
public class AppMessagingImpl extends AGConnectAppMessaging {
    private static final String TAG = "AppMessagingImpl";
    /**
     * Starts true, so messages may show until setDisplayEnable(false). displayMessage here does
     * not read it.
     */
    private boolean displayEnable = true;
    private AGConnectAppMessagingDisplay messageDisplay;

    public AppMessagingImpl() {
        ((Application) AGConnectInstance.getInstance().getContext()).registerActivityLifecycleCallbacks(new MessageLifecycleCallbacks());
    }

    @Override
    public boolean isDisplayEnable() {
        return this.displayEnable;
    }

    @Override
    public void setDisplayEnable(boolean enable) {
        this.displayEnable = enable;
    }

    /**
     * Replaces any earlier display; setting null makes later messages drop.
     */
    public void setMessageDisplay(AGConnectAppMessagingDisplay display) {
        this.messageDisplay = display;
    }

    public void displayMessage(AppMessage appMessage, AGConnectAppMessagingCallback callback) {
        // Without a registered display, the message is dropped with an info log, and the callback
        // is never called.
        if (this.messageDisplay == null) {
            Logger.i(TAG, "no message display registered");
            return;
        }
        this.messageDisplay.displayMessage(appMessage, callback);
    }
}
