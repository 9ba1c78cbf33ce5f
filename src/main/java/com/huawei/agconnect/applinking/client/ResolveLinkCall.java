/*
 * Resolves a link through the HMS call named AGCLink.GetAGCLink and turns its JSON reply into a
 * ResolvedLinkData on the task. doExecute casts the client to LinkClient and hands the response to
 * handleResponse, which either fails the task or sets its result and then may forward an analytics
 * event through HaConnector. The task is completed before the analytics step, so nothing in that
 * step can change the outcome.
 */
package com.huawei.agconnect.applinking.client;

import android.os.Bundle;

import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.applinking.internal.LinkData;
import com.huawei.agconnect.common.api.HaConnector;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolveLinkCall extends TaskApiCall {
    /**
     * The request string is passed to TaskApiCall unchanged along with the call name.
     */
    public ResolveLinkCall(String request) {
        super("AGCLink.GetAGCLink", request, null);
    }

    /**
     * Maps the server's AGCLink event names to the AppLinking names reported to analytics. Any
     * other name is returned unchanged.
     */
    private String toHaEventName(String event) {
        switch (event) {
            case "$OpenAppFromAGCLink":
                return "$OpenAppFromAppLinking";
            case "$ReOpenAppFromAGCLink":
                return "$ReOpenAppFromAppLinking";
            case "$UpdateAppFromAGCLink":
                return "$UpdateAppFromAppLinking";
            default:
                return event;
        }
    }

    /**
     * Any nonzero error code fails the task with an ApiException carrying that code and reason; a
     * zero code with a null or empty body fails it with AppLinkingException code 1. Otherwise
     * missing keys read as empty strings or 0, so a body of {} still yields a result with empty
     * links and minVersion 0.
     */
    protected void handleResponse(LinkClient linkClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource<ResolvedLinkData> taskCompletionSource) {
        Exception exception;
        if (responseErrorCode.getErrorCode() != 0) {
            exception = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        } else if (body == null || body.length() == 0) {
            exception = new AppLinkingException("not find app linking", 1);
        } else {
            try {
                JSONObject json = new JSONObject(body);
                String agcLink = json.optString("agcLink");
                String deepLink = json.optString("deepLink");
                long minVersion = json.optLong("minVersion");
                long clickTimestamp = json.optLong("clickTimestamp", 0);
                taskCompletionSource.setResult(new ResolvedLinkData(new LinkData(agcLink, deepLink, minVersion, clickTimestamp)));
                String haEvent = json.optString("haEvent");
                String haParameter = json.optString("haParameter");
                // Analytics are sent only when both haEvent and haParameter are non-empty; if
                // either is missing nothing is reported.
                if (haEvent.length() > 0) {
                    if (haParameter.length() > 0) {
                        try {
                            Bundle bundle = new Bundle();
                            JSONObject parameters = new JSONObject(haParameter);
                            Iterator<String> keys = parameters.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = parameters.optString(key);
                                // Keys whose value is empty are dropped, so {"a":"x","b":""}
                                // produces a bundle holding only a.
                                if (value.length() > 0) {
                                    bundle.putString(key, value);
                                }
                            }
                            String eventName = toHaEventName(haEvent);
                            Logger.d("AppLinkingSDK", "applinking report ha event : " + eventName);
                            HaConnector.getInstance().onEvent(eventName, bundle);
                            return;
                        } catch (JSONException e) {
                            Logger.e("AppLinkingSDK", "json error", e);
                            return;
                        }
                    }
                    return;
                }
                return;
            } catch (JSONException jsonException) {
                taskCompletionSource.setException(jsonException);
                return;
            }
        }
        taskCompletionSource.setException(exception);
    }

    @Override
    protected void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String body, TaskCompletionSource taskCompletionSource) {
        handleResponse((LinkClient) anyClient, responseErrorCode, body, taskCompletionSource);
    }
}
