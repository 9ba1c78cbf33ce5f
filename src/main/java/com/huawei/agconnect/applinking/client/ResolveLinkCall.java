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

/**
 * Resolves a link through the HMS call named "AGCLink.GetAGCLink". The constructor string is
 * passed on unchanged.
 */
public class ResolveLinkCall extends TaskApiCall {
    public ResolveLinkCall(String str) {
        super("AGCLink.GetAGCLink", str, null);
    }

    /**
     * Maps the server's AGCLink event names to the AppLinking names reported to analytics. Any
     * other name is returned unchanged. The first switch matches on the String.hashCode of the
     * three literals and then confirms with equals, so a hash collision falls through to the
     * default.
     */
    private String toHaEventName(String str) {
        // 65535 is the char value meaning no match, which leads to the default branch.
        char eventIndex = 65535;
        switch (str.hashCode()) {
            case -1454234259:
                if (str.equals("$ReOpenAppFromAGCLink")) {
                    eventIndex = 1;
                    break;
                }
                break;
            case -1419597287:
                if (str.equals("$UpdateAppFromAGCLink")) {
                    eventIndex = 2;
                    break;
                }
                break;
            case 2041979610:
                if (str.equals("$OpenAppFromAGCLink")) {
                    eventIndex = 0;
                    break;
                }
                break;
        }
        switch (eventIndex) {
            case 0:
                return "$OpenAppFromAppLinking";
            case 1:
                return "$ReOpenAppFromAppLinking";
            case 2:
                return "$UpdateAppFromAppLinking";
            default:
                return str;
        }
    }

    /**
     * The checks run in a fixed order. A nonzero HMS error code wins. Next, a null or empty body
     * fails with "not find app linking", code 1. Otherwise the JSON is parsed, and any missing
     * field reads as "" or 0.
     */
    protected void handleResponse(LinkClient linkClient, ResponseErrorCode responseErrorCode, String str, TaskCompletionSource<ResolvedLinkData> taskCompletionSource) {
        Exception appLinkingException;
        if (responseErrorCode.getErrorCode() != 0) {
            appLinkingException = new ApiException(new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason()));
        } else if (str == null || str.length() == 0) {
            appLinkingException = new AppLinkingException("not find app linking", 1);
        } else {
            try {
                JSONObject json = new JSONObject(str);
                String agcLink = json.optString("agcLink");
                String deepLink = json.optString("deepLink");
                long minVersion = json.optLong("minVersion");
                long clickTimestamp = json.optLong("clickTimestamp", 0);
                // The result is set before any analytics work, so a bad haParameter only logs and
                // never fails the task.
                taskCompletionSource.setResult(new ResolvedLinkData(new LinkData(agcLink, deepLink, minVersion, clickTimestamp)));
                String haEvent = json.optString("haEvent");
                String haParameter = json.optString("haParameter");
                // An event is reported only when both haEvent and haParameter are non-empty.
                // Parameters with empty values are left out of the bundle.
                if (haEvent.length() > 0) {
                    if (haParameter.length() > 0) {
                        try {
                            Bundle bundle = new Bundle();
                            JSONObject parameters = new JSONObject(haParameter);
                            Iterator<String> keys = parameters.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = parameters.optString(key);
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
        taskCompletionSource.setException(appLinkingException);
    }

    @Override
    protected void doExecute(AnyClient anyClient, ResponseErrorCode responseErrorCode, String str, TaskCompletionSource taskCompletionSource) {
        handleResponse((LinkClient) anyClient, responseErrorCode, str, taskCompletionSource);
    }
}
