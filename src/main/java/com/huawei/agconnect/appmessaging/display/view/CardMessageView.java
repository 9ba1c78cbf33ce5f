/*
 * Builds the card layout and binds the title, body and button text. It registers the button as the
 * only view that opens the action URL, while the close control added by MessageView still only
 * dismisses.
 */
package com.huawei.agconnect.appmessaging.display.view;

import android.view.LayoutInflater;

import com.huawei.agconnect.appmessaging.R;
import com.huawei.agconnect.appmessaging.display.MessageLayoutParams;
import com.huawei.agconnect.appmessaging.model.AppMessage;

/**
 * A card: image, title, body and a button that opens the action URL.
 */
public class CardMessageView extends MessageView {
    public CardMessageView(AppMessage message, MessageLayoutParams layoutParams, LayoutInflater layoutInflater) {
        super(message, layoutParams, layoutInflater, R.layout.message_card);
        bindText(R.id.message_title, message.getTitle());
        bindText(R.id.message_body, message.getBody());
        bindText(R.id.message_button, message.getButtonText());
        // Added after the close control, so it is second in the click-action list.
        addClickAction(getView().findViewById(R.id.message_button));
    }
}
