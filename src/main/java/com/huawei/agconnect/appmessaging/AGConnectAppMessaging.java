/*
 * Abstract entry point for in-app messaging. getInstance asks the already-initialized connect
 * instance for its AppMessagingImpl service, and the two abstract methods read and set whether
 * messages may be displayed.
 */
package com.huawei.agconnect.appmessaging;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.appmessaging.internal.AppMessagingImpl;

/**
 * Entry point of in-app messaging. Call AGConnectInstance.initialize first.
 */
public abstract class AGConnectAppMessaging {
    public static AGConnectAppMessaging getInstance() {
        return AGConnectInstance.getInstance().getService(AppMessagingImpl.class);
    }

    public abstract boolean isDisplayEnable();

    public abstract void setDisplayEnable(boolean enable);
}
