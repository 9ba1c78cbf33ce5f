// Stand-in for the device mobile-services framework: one named call and the handling of its answer.
package com.huawei.hms.common.internal;

import com.huawei.hmf.tasks.TaskCompletionSource;

public abstract class TaskApiCall<C extends AnyClient, R> {
    private final String uri;

    public TaskApiCall(String uri, String requestJson, String transactionId) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** Called by the framework with the device's answer. */
    public void onResponse(AnyClient client, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<R> source) {
        doExecute((C) client, responseErrorCode, body, source);
    }

    protected abstract void doExecute(C client, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<R> source);
}
