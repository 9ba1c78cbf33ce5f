/*
 * Immutable holder for a resolved link's two strings and two long values. The constructor fills
 * them once and getters read them; ResolvedLinkData is the caller-facing wrapper over it. Nothing
 * is checked, so null strings pass through unchanged.
 */
package com.huawei.agconnect.applinking.internal;

/**
 * The fields of a resolved link as the device returned them.
 */
public class LinkData {
    private final String agcLink;
    private final String deepLink;
    private final long minVersion;
    private final long clickTimestamp;

    public LinkData(String agcLink, String deepLink, long minVersion, long clickTimestamp) {
        this.agcLink = agcLink;
        this.deepLink = deepLink;
        this.minVersion = minVersion;
        this.clickTimestamp = clickTimestamp;
    }

    public String getAgcLink() {
        return this.agcLink;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public long getMinVersion() {
        return this.minVersion;
    }

    public long getClickTimestamp() {
        return this.clickTimestamp;
    }
}
