// Stand-in for the device mobile-services framework: the base connection client.
package com.huawei.hms.common.internal;

import android.content.Context;

public class BaseHmsClient implements AnyClient {
    public BaseHmsClient(Context context, ClientSettings clientSettings, OnConnectionFailedListener onConnectionFailedListener, ConnectionCallbacks connectionCallbacks) {
    }

    public interface OnConnectionFailedListener {
    }

    public interface ConnectionCallbacks {
    }
}
