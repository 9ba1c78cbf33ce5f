/*
 * Robolectric tests for resolving the link that opened the app. Each case makes the
 * AGCLink.GetAGCLink call answer with a status code and body, runs a ResolveLinkCall through
 * AppLinkingApi, and checks the finished task. Reported analytics events are read back from log
 * lines under the HaConnector tag. The last case pins model defaults and trimming.
 */
package com.huawei.agconnect.applinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.huawei.agconnect.applinking.client.AppLinkingApi;
import com.huawei.agconnect.applinking.client.ResolveLinkCall;
import com.huawei.agconnect.applinking.model.AndroidInfo;
import com.huawei.agconnect.applinking.model.LinkResponse;
import com.huawei.agconnect.applinking.model.ResponseStatus;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.MobileServicesStandIn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResolveLinkTest {
    /**
     * The reason text is built from the code and the request is an empty JSON object. Callers
     * inspect the task at once, so resolution is expected to be complete on return.
     */
    private static Task<ResolvedLinkData> resolve(int code, String body) {
        MobileServicesStandIn.put("AGCLink.GetAGCLink", code, "reason " + code, body);
        return new AppLinkingApi(RuntimeEnvironment.getApplication()).doWrite(new ResolveLinkCall("{}"));
    }

    /**
     * Collects the messages logged under HaConnector, in order; each reported event is one line of
     * its name followed by its parameter map.
     */
    private static List<String> reportedEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HaConnector")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void resolvesTheLinkThatOpenedTheApp() {
        Task<ResolvedLinkData> task = resolve(0, "{\"agcLink\":\"https://a.test/x\",\"deepLink\":\"app://item/7\",\"minVersion\":3,\"clickTimestamp\":1700000000000}");
        assertTrue(task.isSuccessful());
        ResolvedLinkData link = task.getResult();
        assertEquals("https://a.test/x", link.getAgcLink());
        assertEquals("app://item/7", link.getDeepLink());
        assertEquals(3, link.getMinimumAppVersion());
        assertEquals(1700000000000L, link.getClickTimestamp());

        // An empty object still resolves, with defaults: an empty deep-link string and a zero
        // timestamp.
        ResolvedLinkData empty = resolve(0, "{}").getResult();
        assertEquals("", empty.getDeepLink());
        assertEquals(0, empty.getClickTimestamp());
    }

    @Test
    public void reportsTheMappedEventWithoutEmptyParameters() {
        // The event name's AGCLink suffix is reported as AppLinking, and the channel parameter, an
        // empty string, is left out of the map.
        Task<ResolvedLinkData> task = resolve(0, "{\"deepLink\":\"app://a\",\"haEvent\":\"$OpenAppFromAGCLink\",\"haParameter\":\"{\\\"campaign\\\":\\\"spring\\\",\\\"channel\\\":\\\"\\\"}\"}");
        assertTrue(task.isSuccessful());
        assertEquals("[$OpenAppFromAppLinking {campaign=spring}]", reportedEvents().toString());
    }

    @Test
    public void mapsTheOtherEventNamesAndKeepsUnknownOnes() {
        String[] names = {"$ReOpenAppFromAGCLink", "$UpdateAppFromAGCLink", "$Custom"};
        for (String name : names) {
            resolve(0, "{\"haEvent\":\"" + name + "\",\"haParameter\":\"{\\\"k\\\":\\\"v\\\"}\"}");
        }
        // Events are reported in call order; the two known names get the AppLinking suffix, while
        // $Custom passes unchanged.
        assertEquals("[$ReOpenAppFromAppLinking {k=v}, $UpdateAppFromAppLinking {k=v}, $Custom {k=v}]", reportedEvents().toString());
    }

    @Test
    public void badHaParameterOnlyLogs() {
        // A non-JSON haParameter does not fail resolution: the link is returned, no event is
        // reported, and an error is logged under AppLinkingSDK.
        Task<ResolvedLinkData> task = resolve(0, "{\"deepLink\":\"app://a\",\"haEvent\":\"$OpenAppFromAGCLink\",\"haParameter\":\"not json\"}");
        assertTrue(task.isSuccessful());
        assertEquals("app://a", task.getResult().getDeepLink());
        assertTrue(reportedEvents().isEmpty());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("AppLinkingSDK").get(0).type);
    }

    @Test
    public void failuresComeInOrder() {
        // A non-zero status fails with an ApiException that carries that code.
        Task<ResolvedLinkData> refused = resolve(907135000, "");
        assertFalse(refused.isSuccessful());
        assertEquals(907135000, ((ApiException) refused.getException()).getStatusCode());

        // Status 0 with an empty body is a missing link, reported as AppLinkingException with code
        // 1.
        Task<ResolvedLinkData> empty = resolve(0, "");
        assertFalse(empty.isSuccessful());
        AppLinkingException notFound = (AppLinkingException) empty.getException();
        assertEquals("not find app linking", notFound.getMessage());
        assertEquals(1, notFound.getCode());

        // A body that is not JSON surfaces the parser's JSONException itself.
        Task<ResolvedLinkData> garbled = resolve(0, "<html>");
        assertFalse(garbled.isSuccessful());
        assertTrue(garbled.getException() instanceof JSONException);
    }

    @Test
    public void modelRules() {
        AndroidInfo android = new AndroidInfo();
        // Package names are trimmed, a null fallback URL stays null, and the minimum version code
        // defaults to 0, not null.
        android.setPackageName("  com.example.app ");
        android.setFallbackUrl(null);
        assertEquals("com.example.app", android.getPackageName());
        assertEquals(null, android.getFallbackUrl());
        assertEquals(Long.valueOf(0), android.getMinVersionCode());

        LinkResponse response = new LinkResponse();
        // Without a status, the response reports -1 with a fixed message and counts as failed.
        // Once a status is set, it reads through that status, so changing the code afterwards
        // changes isSuccess too.
        assertEquals(-1, response.getRetCode());
        assertEquals("Connect Ret Null", response.getRetMsg());
        assertFalse(response.isSuccess());
        ResponseStatus status = new ResponseStatus();
        status.setCode(204);
        status.setMsg("no such link");
        response.setRet(status);
        assertEquals(204, response.getRetCode());
        assertEquals("no such link", response.getRetMsg());
        assertFalse(response.isSuccess());
        status.setCode(0);
        assertTrue(response.isSuccess());
    }
}
