// Stand-in for the mobile-services app on the device: it answers a call by its name with what was
// put into it beforehand; with nothing put, it answers code 0 and an empty body.
package com.huawei.hms.common;

import java.util.HashMap;
import java.util.Map;

public final class MobileServicesStandIn {
    private static final Map<String, MobileServicesStandIn> ANSWERS = new HashMap<>();
    final int code;
    final String reason;
    final String body;

    private MobileServicesStandIn(int code, String reason, String body) {
        this.code = code;
        this.reason = reason;
        this.body = body;
    }

    public static synchronized void put(String callName, int code, String reason, String body) {
        ANSWERS.put(callName, new MobileServicesStandIn(code, reason, body));
    }

    static synchronized MobileServicesStandIn answer(String callName) {
        MobileServicesStandIn answer = ANSWERS.get(callName);
        return answer != null ? answer : new MobileServicesStandIn(0, null, "");
    }
}
