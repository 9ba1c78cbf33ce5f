package com.huawei.agconnect.applinking.internal;

public final class LinkUtils {
    private LinkUtils() {
    }

    /**
     * Trims surrounding white space. null stays null.
     */
    public static String sanitize(String str) {
        return str != null ? str.trim() : null;
    }
}
