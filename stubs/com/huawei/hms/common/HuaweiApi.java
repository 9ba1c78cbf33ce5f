// Stand-in for the device mobile-services framework: the client facade that builds the connection
// client and hands the device's answer to a call.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.internal.AbstractClientBuilder;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ClientSettings;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;

public class HuaweiApi<O extends Api.ApiOptions> {
    private final Context context;
    private final AbstractClientBuilder<?, O> clientBuilder;

    public HuaweiApi(Activity activity, Api<O> api, O options, AbstractClientBuilder clientBuilder) {
        this((Context) activity, api, options, clientBuilder);
    }

    public HuaweiApi(Context context, Api<O> api, O options, AbstractClientBuilder clientBuilder) {
        this.context = context;
        this.clientBuilder = clientBuilder;
    }

    public int getApiLevel() {
        return 1;
    }

    /**
     * Unlike the framework, which sends the call to the device and completes the task later, this
     * stub answers at once from MobileServicesStandIn, keyed by the call's URI.
     */
    public <TClient extends AnyClient, TResult> Task<TResult> doWrite(TaskApiCall<TClient, TResult> call) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        AnyClient client = clientBuilder.buildClient(context, new ClientSettings(), null, null);
        MobileServicesStandIn answer = MobileServicesStandIn.answer(call.getUri());
        call.onResponse(client, new ResponseErrorCode(answer.code, answer.reason), answer.body, source);
        return source.getTask();
    }
}
