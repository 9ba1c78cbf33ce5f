/*
 * Inflates one message's layout and records which of its views react to clicks, and how. The base
 * constructor always registers the close control first as a DISMISS action. Subclass constructors
 * then bind texts and add CLICK actions that carry the message's action URL. The displayer reads
 * the view, image view, image URL, layout params and click actions back through the getters.
 */
package com.huawei.agconnect.appmessaging.display.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.agconnect.appmessaging.R;
import com.huawei.agconnect.appmessaging.display.ClickAction;
import com.huawei.agconnect.appmessaging.display.MessageLayoutParams;
import com.huawei.agconnect.appmessaging.display.layout.HAMFrameLayout;
import com.huawei.agconnect.appmessaging.model.AppMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflated view of one message, with its image and the views that react to clicks. Every
 * layout has an image and a close control; the close control only dismisses.
 */
public abstract class MessageView {
    private final AppMessage message;
    private final MessageLayoutParams layoutParams;
    private final HAMFrameLayout view;
    private final ImageView imageView;
    private final List<ClickAction> clickActions = new ArrayList<>();

    protected MessageView(AppMessage message, MessageLayoutParams layoutParams, LayoutInflater layoutInflater, int layoutId) {
        this.message = message;
        this.layoutParams = layoutParams;
        // Inflated without a parent. The cast requires every layout's root to be an
        // HAMFrameLayout; otherwise construction throws ClassCastException.
        this.view = (HAMFrameLayout) layoutInflater.inflate(layoutId, null);
        this.imageView = this.view.findViewById(R.id.message_image);
        this.clickActions.add(new ClickAction(this.view.findViewById(R.id.message_close), ClickAction.ClickType.DISMISS, null));
    }

    /**
     * The cast fails if the id is not a TextView, and a missing id gives null, so setText then
     * throws NullPointerException.
     */
    protected void bindText(int viewId, String text) {
        ((TextView) this.view.findViewById(viewId)).setText(text);
    }

    protected void addClickAction(View clickView) {
        // Every CLICK action of a message carries the same URL; a null view or URL is stored as
        // is.
        this.clickActions.add(new ClickAction(clickView, ClickAction.ClickType.CLICK, this.message.getActionUrl()));
    }

    public View getView() {
        return this.view;
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public String getImageUrl() {
        return this.message.getImageUrl();
    }

    public List<ClickAction> getClickActions() {
        return this.clickActions;
    }

    public AppMessage getMessage() {
        return this.message;
    }

    public MessageLayoutParams getLayoutParams() {
        return this.layoutParams;
    }
}
