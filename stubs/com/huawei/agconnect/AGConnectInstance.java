// Stand-in for the SDK core: the instance an app initializes with its context, which hands out
// services: one instance per class marked @Singleton, a new one otherwise.
package com.huawei.agconnect;

import android.content.Context;

import com.huawei.agconnect.annotation.Singleton;

import java.util.HashMap;
import java.util.Map;

public class AGConnectInstance {
    private static AGConnectInstance instance;
    private final Context context;
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    /** A new application context starts a new instance; the same one keeps it. */
    public static synchronized void initialize(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new AGConnectInstance(applicationContext);
        }
    }

    public static synchronized AGConnectInstance getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public synchronized <T> T getService(Class<T> type) {
        Object service = singletons.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            if (type.isAnnotationPresent(Singleton.class)) {
                singletons.put(type, service);
            }
        }
        return type.cast(service);
    }
}
