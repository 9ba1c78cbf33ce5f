/*
 * Builds the picture layout with no texts bound. The image view itself is the click target, so the
 * whole picture opens the action URL, while the close control only dismisses.
 */
package com.huawei.agconnect.appmessaging.display.view;

import android.view.LayoutInflater;

import com.huawei.agconnect.appmessaging.R;
import com.huawei.agconnect.appmessaging.display.MessageLayoutParams;
import com.huawei.agconnect.appmessaging.model.AppMessage;

/**
 * A picture: only the image, which opens the action URL.
 */
public class PictureMessageView extends MessageView {
    public PictureMessageView(AppMessage message, MessageLayoutParams layoutParams, LayoutInflater layoutInflater) {
        super(message, layoutParams, layoutInflater, R.layout.message_picture);
        addClickAction(getImageView());
    }
}
