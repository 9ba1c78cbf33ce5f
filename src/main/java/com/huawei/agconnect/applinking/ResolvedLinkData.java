/*
 * Wraps the link record the device returned and exposes its fields to callers. Each getter reads
 * straight through to the wrapped LinkData, so a null record given to the constructor fails only
 * when a getter is first called.
 */
package com.huawei.agconnect.applinking;

import com.huawei.agconnect.applinking.internal.LinkData;

/**
 * The link that opened the app, as given to the caller.
 */
public class ResolvedLinkData {
    private final LinkData linkData;

    public ResolvedLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    public String getAgcLink() {
        return this.linkData.getAgcLink();
    }

    public String getDeepLink() {
        return this.linkData.getDeepLink();
    }

    public long getMinimumAppVersion() {
        return this.linkData.getMinVersion();
    }

    public long getClickTimestamp() {
        return this.linkData.getClickTimestamp();
    }
}
