/*
 * Immutable set of the five window values that MessageParamsFactory computes for a message: width
 * in pixels, height, window type, flag bits and gravity. Values are stored as given. Height there
 * is WRAP_CONTENT, a negative constant, not a pixel count.
 */
package com.huawei.agconnect.appmessaging.display;

/**
 * Size, window type, flags and gravity of a message window.
 */
public class MessageLayoutParams {
    private final int width;
    private final int height;
    private final int type;
    private final int flags;
    private final int gravity;

    public MessageLayoutParams(int width, int height, int type, int flags, int gravity) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.flags = flags;
        this.gravity = gravity;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getType() {
        return this.type;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getGravity() {
        return this.gravity;
    }
}
