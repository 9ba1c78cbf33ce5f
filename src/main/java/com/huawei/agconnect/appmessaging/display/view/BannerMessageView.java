package com.huawei.agconnect.appmessaging.display.view;

import android.view.LayoutInflater;

import com.huawei.agconnect.appmessaging.R;
import com.huawei.agconnect.appmessaging.display.MessageLayoutParams;
import com.huawei.agconnect.appmessaging.model.AppMessage;

/**
 * A banner: image, title and body; a click on its body opens the action URL.
 */
public class BannerMessageView extends MessageView {
    public BannerMessageView(AppMessage message, MessageLayoutParams layoutParams, LayoutInflater layoutInflater) {
        super(message, layoutParams, layoutInflater, R.layout.message_banner);
        bindText(R.id.message_title, message.getTitle());
        bindText(R.id.message_body, message.getBody());
        addClickAction(getView().findViewById(R.id.message_content));
    }
}
