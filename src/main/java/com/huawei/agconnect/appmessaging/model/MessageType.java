/*
 * Anything but BANNER, UN_SUPPORT included, gets the centred, dimmed placement.
 */
package com.huawei.agconnect.appmessaging.model;

public enum MessageType {
    BANNER,
    CARD,
    PICTURE,
    UN_SUPPORT
}
