package com.huawei.agconnect.appmessaging.display;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.huawei.agconnect.appmessaging.model.MessageType;

/**
 * Lays out a message window: as wide as the narrower of the activity's and the application's
 * displays, as high as its content. A banner sits at the top; a card or a picture in the centre,
 * dimming what is behind it. Touches outside reach the activity and are reported to the message.
 */
public final class MessageParamsFactory {
    private MessageParamsFactory() {
    }

    public static MessageLayoutParams create(Activity activity, MessageType messageType, DisplayMetrics activityMetrics, DisplayMetrics appMetrics) {
        int width = Math.min(activityMetrics.widthPixels, appMetrics.widthPixels);
        int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        int gravity = Gravity.TOP;
        if (messageType != MessageType.BANNER) {
            flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            gravity = Gravity.CENTER;
        }
        return new MessageLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, flags, gravity);
    }
}
