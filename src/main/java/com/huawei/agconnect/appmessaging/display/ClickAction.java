package com.huawei.agconnect.appmessaging.display;

import android.view.View;

/**
 * A view of a message that reacts to a click: CLICK opens the URL, DISMISS only closes.
 */
public class ClickAction {
    private final View view;
    private final ClickType type;
    private final String url;

    public ClickAction(View view, ClickType type, String url) {
        this.view = view;
        this.type = type;
        this.url = url;
    }

    public View getView() {
        return this.view;
    }

    public ClickType getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public enum ClickType {
        CLICK,
        DISMISS
    }
}
