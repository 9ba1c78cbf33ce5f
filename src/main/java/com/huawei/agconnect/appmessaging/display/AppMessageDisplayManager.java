/*
 * Shows in-app messages over the current activity and reports their life cycle to a callback.
 * onResume installs a display handler tied to that activity; when a message arrives the handler
 * stores it and posts inflation to the content view, the view's image is loaded, and only then is
 * the view added to the shared MessageWindow and timers started. One message is held at a time in
 * currentMessage, messageCallback and messageShown; dismiss, error and unregister paths clear or
 * keep this state, and onDestroy tears down registration only for the registered activity.
 */
package com.huawei.agconnect.appmessaging.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.annotation.Singleton;
import com.huawei.agconnect.appmessaging.AGConnectAppMessaging;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingCallback;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingCallback.DismissType;
import com.huawei.agconnect.appmessaging.AGConnectAppMessagingDisplay;
import com.huawei.agconnect.appmessaging.display.image.MessageImageLoader;
import com.huawei.agconnect.appmessaging.display.view.BannerMessageView;
import com.huawei.agconnect.appmessaging.display.view.CardMessageView;
import com.huawei.agconnect.appmessaging.display.view.MessageView;
import com.huawei.agconnect.appmessaging.display.view.PictureMessageView;
import com.huawei.agconnect.appmessaging.display.layout.HAMFrameLayout;
import com.huawei.agconnect.appmessaging.display.layout.OnBackButtonClickListener;
import com.huawei.agconnect.appmessaging.internal.AppMessagingImpl;
import com.huawei.agconnect.appmessaging.internal.util.DisplayUtils;
import com.huawei.agconnect.appmessaging.model.AppMessage;
import com.huawei.agconnect.appmessaging.model.MessageType;
import com.huawei.agconnect.common.api.Logger;
import com.squareup.picasso.Callback;

@Singleton
public class AppMessageDisplayManager {
    private static final String TAG = "a";
    /**
     * Class name and hash of the activity the display handler was made for; isActivityChanged
     * compares against both, and unregisterForActivity sets them to null and -1.
     */
    private int activityHash;
    private String currentActivityName;
    private AppMessage currentMessage;
    private AGConnectAppMessagingCallback messageCallback;
    private AppMessagingImpl appMessaging = (AppMessagingImpl) AGConnectAppMessaging.getInstance();
    /**
     * Whether onMessageDisplay has been reported for the current message; the click and dismiss
     * paths report it first while this is false, so a click or dismiss is preceded by a display
     * report.
     */
    private boolean messageShown = false;
    /**
     * showTimer reports the display after 5 seconds on screen; dismissTimer auto-dismisses banners
     * after 15 seconds. Both are cancelled together.
     */
    private MessageTimer showTimer = new MessageTimer();
    private MessageTimer dismissTimer = new MessageTimer();

    public static AppMessageDisplayManager getInstance() {
        // Resolved through the AGConnect service registry rather than constructed here.
        return AGConnectInstance.getInstance().getService(AppMessageDisplayManager.class);
    }

    /**
     * Picks the view class for the message type; the view is built from currentMessage, so that
     * field must be set before calling. Other types give null.
     */
    private MessageView createMessageView(MessageType messageType, MessageLayoutParams messageLayoutParams, LayoutInflater layoutInflater) {
        switch (messageType) {
            case BANNER:
                return new BannerMessageView(this.currentMessage, messageLayoutParams, layoutInflater);
            case CARD:
                return new CardMessageView(this.currentMessage, messageLayoutParams, layoutInflater);
            case PICTURE:
                return new PictureMessageView(this.currentMessage, messageLayoutParams, layoutInflater);
            default:
                return null;
        }
    }

    /**
     * Image requests for the activity's class and both timers are cleared first; the dismiss
     * callback fires only if the window actually removed a showing view, so a second dismiss of
     * the same message reports nothing.
     */
    private void dismissMessage(@NonNull final Activity activity, final DismissType dismissType) {
        MessageImageLoader.clear(activity.getClass());
        cancelTimers();
        if (MessageWindow.getInstance().removeView(activity)) {
            dismiss(dismissType);
        }
    }

    private void bindClickListeners(@NonNull final Activity activity, final MessageView messageView) {
        for (final ClickAction clickAction : messageView.getClickActions()) {
            clickAction.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only CLICK actions report the click and open the URL; any other click type
                    // just dismisses. Either way the message is dismissed with type CLICK.
                    if (AppMessageDisplayManager.this.messageCallback != null && clickAction.getType() == ClickAction.ClickType.CLICK) {
                        if (!AppMessageDisplayManager.this.messageShown) {
                            AppMessageDisplayManager.this.messageCallback.onMessageDisplay(messageView.getMessage());
                            AppMessageDisplayManager.this.messageShown = true;
                        }
                        AppMessageDisplayManager.this.messageCallback.onMessageClick(messageView.getMessage());
                        AppMessageDisplayManager.this.openUrl(activity, clickAction.getUrl());
                    }
                    AppMessageDisplayManager.this.dismissMessage(activity, DismissType.CLICK);
                }
            });
        }
    }

    private void openUrl(@NonNull Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The URL opens only if some activity resolves the VIEW intent; otherwise nothing
            // happens and no error is raised.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }

    private void dismiss(DismissType dismissType) {
        // UNKNOWN_DISMISS_TYPE skips both the callbacks and resetState, so the message stays held;
        // unregisterForActivity uses this type, so a message on a destroyed activity stays pending
        // and registerForActivity shows it again on the next resume.
        if (dismissType != DismissType.UNKNOWN_DISMISS_TYPE) {
            if (this.messageCallback != null && this.currentMessage != null) {
                if (!this.messageShown) {
                    this.messageCallback.onMessageDisplay(this.currentMessage);
                }
                this.messageCallback.onMessageDismiss(this.currentMessage, dismissType);
            }
            resetState();
        }
    }

    private void scheduleDisplay(MessageView messageView, @NonNull final Activity activity) {
        // Checked again because the image loads asynchronously and the activity may have changed
        // meanwhile.
        if (isActivityChanged(activity)) {
            Logger.d(TAG, "activity changed, stop show message");
        } else if (this.currentMessage != null && MessageWindow.getInstance().addView(messageView, activity)) {
            this.showTimer.start(new MessageTimer.TimerCallback() {
                @Override
                public void onTimeout() {
                    if (AppMessageDisplayManager.this.messageCallback != null) {
                        AppMessageDisplayManager.this.messageCallback.onMessageDisplay(AppMessageDisplayManager.this.currentMessage);
                        AppMessageDisplayManager.this.messageShown = true;
                    }
                }
            }, 5000L, 1000L);
            // Only banners get an auto-dismiss timer; other types have none.
            if (this.currentMessage.getMessageType() == MessageType.BANNER) {
                this.dismissTimer.start(new MessageTimer.TimerCallback() {
                    @Override
                    public void onTimeout() {
                        AppMessageDisplayManager.this.dismissMessage(activity, DismissType.AUTO);
                    }
                }, 15000L, 1000L);
            }
        }
    }

    /**
     * Reports the error for the held message, then drops it and stops the timers so a new message
     * can be accepted.
     */
    private void onDisplayError() {
        if (this.currentMessage != null && this.messageCallback != null) {
            this.messageCallback.onMessageError(this.currentMessage);
        }
        resetState();
        cancelTimers();
    }

    // Inflates the message once the activity's content view has been laid out
    private void tryShowMessage(@NonNull final Activity activity) {
        // With display disabled the message stays held but is not inflated.
        if (!this.appMessaging.isDisplayEnable()) {
            Logger.i(TAG, "displayEnable is false");
            return;
        }
        // The post runs later on the UI thread, which is why inflateMessage checks again that the
        // message and activity are still current.
        activity.findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                AppMessageDisplayManager.this.inflateMessage(activity);
            }
        });
    }

    private void resetState() {
        this.messageCallback = null;
        this.currentMessage = null;
        this.messageShown = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void inflateMessage(@NonNull final Activity activity) {
        // The message may have been cleared or the handler moved to another activity between the
        // post and this run.
        if (this.currentMessage == null || this.messageCallback == null) {
            Logger.d(TAG, "message has been clean" + activity.getLocalClassName());
        } else if (isActivityChanged(activity)) {
            Logger.d(TAG, "activity changed, stop inflater message");
        } else {
            MessageType messageType = this.currentMessage.getMessageType();
            if (messageType == MessageType.UN_SUPPORT) {
                Logger.e(TAG, "un_support message type");
                return;
            }
            // Layout parameters are derived from the message type and the display info of both the
            // activity and the application.
            MessageLayoutParams layoutParams = MessageParamsFactory.create(activity, messageType, DisplayUtils.getDisplayInfo(activity), DisplayUtils.getDisplayInfo(activity.getApplication()));
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) {
                Logger.e(TAG, "get LAYOUT_INFLATER_SERVICE error");
                return;
            }
            final MessageView messageView = createMessageView(messageType, layoutParams, layoutInflater);
            messageView.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A touch outside the message window dismisses it, and other touches are not
                    // consumed.
                    if (motionEvent.getAction() != MotionEvent.ACTION_OUTSIDE) {
                        return false;
                    }
                    AppMessageDisplayManager.this.dismissMessage(activity, DismissType.CLICK_OUTSIDE);
                    return true;
                }
            });
            ((HAMFrameLayout) messageView.getView()).setOnBackButtonClickListener(new OnBackButtonClickListener() {
                @Override
                public void onBackButtonClick() {
                    AppMessageDisplayManager.this.dismissMessage(activity, DismissType.BACK_BUTTON);
                }
            });
            bindClickListeners(activity, messageView);
            final String imageUrl = messageView.getImageUrl();
            // The view is added to the window only after its image loads; a failed load reports an
            // error instead and the message is not shown.
            MessageImageLoader.loadImage(messageType, imageUrl, messageView.getImageView(), activity.getClass(), new Callback() {
                @Override
                public void onSuccess() {
                    AppMessageDisplayManager.this.scheduleDisplay(messageView, activity);
                }

                @Override
                public void onError(Exception exception) {
                    Logger.e(AppMessageDisplayManager.TAG, "download message image error, url is " + imageUrl);
                    AppMessageDisplayManager.this.onDisplayError();
                }
            });
        }
    }

    private void cancelTimers() {
        this.showTimer.cancel();
        this.dismissTimer.cancel();
    }

    /**
     * A new display handler is installed only when an activity other than the registered one (by
     * class name and hash) resumes. The handler keeps the activity it was created with. A pending
     * message is retried on every resume.
     */
    private void registerForActivity(@NonNull final Activity activity) {
        if (!this.appMessaging.isDisplayEnable()) {
            Logger.i(TAG, "displayEnable is false");
            return;
        }
        if (isActivityChanged(activity)) {
            this.appMessaging.setMessageDisplay(new AGConnectAppMessagingDisplay() {
                @Override
                public void displayMessage(@NonNull AppMessage appMessage, @NonNull AGConnectAppMessagingCallback callback) {
                    // While a message is held, new ones are dropped rather than queued.
                    if (AppMessageDisplayManager.this.currentMessage != null) {
                        Logger.i(AppMessageDisplayManager.TAG, "message is being shown");
                        return;
                    }
                    AppMessageDisplayManager.this.currentMessage = appMessage;
                    AppMessageDisplayManager.this.messageShown = false;
                    AppMessageDisplayManager.this.messageCallback = callback;
                    AppMessageDisplayManager.this.tryShowMessage(activity);
                }
            });
            this.currentActivityName = activity.getLocalClassName();
            this.activityHash = activity.hashCode();
        }
        if (this.currentMessage != null) {
            tryShowMessage(activity);
        }
    }

    private void unregisterForActivity(Activity activity) {
        // Only the registered activity tears down the handler; destroying any other activity
        // leaves registration untouched.
        if (!isActivityChanged(activity)) {
            dismissMessage(activity, DismissType.UNKNOWN_DISMISS_TYPE);
            this.appMessaging.setMessageDisplay(null);
            this.currentActivityName = null;
            this.activityHash = -1;
        }
    }

    private boolean isActivityChanged(Activity activity) {
        // True when nothing is registered, or the class name or hash differs; a new instance of
        // the same class usually counts as changed through its hash.
        return this.currentActivityName == null || !this.currentActivityName.equals(activity.getLocalClassName()) || activity.hashCode() != this.activityHash;
    }

    public void onResume(@NonNull Activity activity) {
        registerForActivity(activity);
    }

    public void onDestroy(@NonNull Activity activity) {
        // Image requests and timers are cleared for any destroyed activity, even one that is not
        // the registered activity.
        MessageImageLoader.clear(activity.getClass());
        cancelTimers();
        unregisterForActivity(activity);
    }
}
