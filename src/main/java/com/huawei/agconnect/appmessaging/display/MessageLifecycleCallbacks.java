/*
 * Application-wide activity listener that forwards only resume and destroy to the
 * AppMessageDisplayManager singleton; every other callback is empty.
 */
package com.huawei.agconnect.appmessaging.display;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Sends the application's activity resumes and destroys to the display manager.
 */
public class MessageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resumed activity becomes the host for a pending or shown message. The test shows a
        // message reappearing in the next activity once that activity resumes.
        AppMessageDisplayManager.getInstance().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Lets the manager take the message off the destroyed activity's window; the test expects
        // no callback event for this.
        AppMessageDisplayManager.getInstance().onDestroy(activity);
    }
}
