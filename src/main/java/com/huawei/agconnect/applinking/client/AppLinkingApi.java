/*
 * Gives callers an HMS API object for the AGCLinks.API service with no options. The superclass is
 * handed a ClientBuilder, which creates LinkClient instances when a connection is needed, and
 * getApiLevel reports level 2 to the framework.
 */
package com.huawei.agconnect.applinking.client;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.BaseHmsClient;
import com.huawei.hms.common.internal.ClientSettings;

public class AppLinkingApi extends HuaweiApi<AppLinkingApi.NoOptions> {
    /**
     * Shared descriptor naming the service; every instance of this class registers under this one
     * name.
     */
    private static final Api<NoOptions> API = new Api<>("AGCLinks.API");

    /**
     * buildClient returns createClient's result, so the framework gets a LinkClient typed as
     * AnyClient.
     */
    public static class ClientBuilder extends AbstractClientBuilder {
        @Override
        public AnyClient buildClient(Context context, ClientSettings clientSettings, BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener, BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
            return createClient(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
        }

        public LinkClient createClient(Context context, ClientSettings clientSettings, BaseHmsClient.OnConnectionFailedListener onConnectionFailedListener, BaseHmsClient.ConnectionCallbacks connectionCallbacks) {
            return new LinkClient(context, clientSettings, onConnectionFailedListener, connectionCallbacks);
        }
    }

    public AppLinkingApi(Activity activity) {
        super(activity, API, new NoOptions(), new ClientBuilder());
    }

    public AppLinkingApi(Context context) {
        super(context, API, new NoOptions(), new ClientBuilder());
    }

    @Override
    public int getApiLevel() {
        return 2;
    }

    /**
     * Empty options type; both constructors pass a new instance, so no settings reach the client.
     */
    public static class NoOptions implements Api.ApiOptions.HasOptions {
    }
}
