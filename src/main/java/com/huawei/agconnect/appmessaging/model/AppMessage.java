/*
 * Immutable message record built once and read by the views. Type picks the layout, title and body
 * fill text views, buttonText labels the card button, imageUrl goes to the image loader, and
 * actionUrl goes into every CLICK action. No field is checked, so nulls pass through.
 */
package com.huawei.agconnect.appmessaging.model;

/**
 * One in-app message: its type, texts, image and the URL that its click opens.
 */
public class AppMessage {
    private final MessageType messageType;
    private final String title;
    private final String body;
    private final String imageUrl;
    private final String buttonText;
    private final String actionUrl;

    public AppMessage(MessageType messageType, String title, String body, String imageUrl, String buttonText, String actionUrl) {
        this.messageType = messageType;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.actionUrl = actionUrl;
    }

    public MessageType getMessageType() {
        return this.messageType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getActionUrl() {
        return this.actionUrl;
    }
}
