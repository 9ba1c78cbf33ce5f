/*
 * Holds the one in-app message view that may be attached to the window manager at a time. addView
 * refuses while the held view is shown, builds WindowManager parameters from the view's
 * MessageLayoutParams and attaches it through the activity's window manager; removeView detaches
 * it immediately and reports whether there was something to remove. The single INSTANCE is shared
 * by all callers.
 */
package com.huawei.agconnect.appmessaging.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.agconnect.appmessaging.display.view.MessageView;
import com.huawei.agconnect.appmessaging.display.layout.HAMFrameLayout;
import com.huawei.agconnect.appmessaging.internal.util.DisplayUtils;
import com.huawei.agconnect.common.api.Logger;

public class MessageWindow {
    private static final String TAG = "c";
    private static MessageWindow INSTANCE = new MessageWindow();
    /**
     * removeView clears this whether or not a view was showing.
     */
    private MessageView currentView;

    private MessageWindow() {
    }

    private WindowManager.LayoutParams createLayoutParams(MessageView messageView) {
        MessageLayoutParams layoutParams = messageView.getLayoutParams();
        // Translucent, so the message window can be partly transparent.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(layoutParams.getWidth(), layoutParams.getHeight(), layoutParams.getType(), layoutParams.getFlags(), PixelFormat.TRANSLUCENT);
        // Top messages are moved 64 px down in compact mode and 128 px otherwise. Bottom messages
        // are offset 64 px. Any other gravity keeps y at 0.
        if (layoutParams.getGravity() == Gravity.TOP) {
            if (DisplayUtils.useCompactTopOffset()) {
                windowParams.y = 64;
            } else {
                windowParams.y = 128;
            }
        }
        if (layoutParams.getGravity() == Gravity.BOTTOM) {
            windowParams.y = 64;
        }
        // dimAmount only has an effect when the flags from MessageLayoutParams include
        // FLAG_DIM_BEHIND.
        windowParams.dimAmount = 0.3f;
        windowParams.gravity = layoutParams.getGravity();
        windowParams.windowAnimations = 0;
        return windowParams;
    }

    public static MessageWindow getInstance() {
        return INSTANCE;
    }

    private WindowManager getWindowManager(@NonNull Activity activity) {
        return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    private boolean isViewShowing() {
        // A held view that is no longer shown on screen does not count, so it neither blocks
        // addView nor gets removed.
        return this.currentView != null && this.currentView.getView().isShown();
    }

    boolean removeView(@NonNull Activity activity) {
        // Returns false when nothing is showing or no window manager is available;
        // AppMessageDisplayManager uses that to decide whether to report a dismiss.
        if (!isViewShowing() || getWindowManager(activity) == null) {
            this.currentView = null;
            return false;
        }
        // removeViewImmediate detaches synchronously, so the view is gone before the dismiss
        // callback runs.
        getWindowManager(activity).removeViewImmediate(this.currentView.getView());
        this.currentView = null;
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    boolean addView(MessageView messageView, @NonNull Activity activity) {
        if (isViewShowing()) {
            Logger.i(TAG, "some messaging has been showing");
            return false;
        }
        this.currentView = messageView;
        WindowManager windowManager = getWindowManager(activity);
        HAMFrameLayout layout = (HAMFrameLayout) this.currentView.getView();
        WindowManager.LayoutParams params = createLayoutParams(this.currentView);
        // A finishing activity's window is not used; the call returns false and the caller starts
        // no timers.
        if (activity.isFinishing()) {
            Logger.i(TAG, "the current activity is finishing, ignore show msg");
            return false;
        } else if (windowManager != null) {
            // WindowManager.addView throws, for example BadTokenException, when the activity's
            // window token is no longer valid; that is reported as a refused add.
            try {
                windowManager.addView(layout, params);
            } catch (Exception e) {
                Logger.e(TAG, "BadTokenException when add view" + e.getMessage());
                return false;
            }
        }
        return true;
    }
}
