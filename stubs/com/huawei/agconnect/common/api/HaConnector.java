// Stand-in for the SDK core's connector to the analytics service: it logs each event's name and
// parameters instead of sending them.
package com.huawei.agconnect.common.api;

import android.os.Bundle;

import java.util.TreeMap;

public final class HaConnector {
    private static final HaConnector INSTANCE = new HaConnector();

    public static HaConnector getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventName, Bundle parameters) {
        TreeMap<String, Object> values = new TreeMap<>();
        for (String key : parameters.keySet()) {
            values.put(key, parameters.get(key));
        }
        Logger.i("HaConnector", eventName + " " + values);
    }
}
