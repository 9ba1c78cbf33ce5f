/*
 * Holds the Android part of a link's settings: fallback URL, minimum version code and package
 * name. Each field carries the same key in @Field and @Result, and the two string setters pass
 * their input through LinkUtils.sanitize before storing it.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.applinking.internal.LinkUtils;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Result;

public class AndroidInfo {
    @Field("fallbackUrl")
    @Result("fallbackUrl")
    private String fallbackUrl;
    @Field("minVersionCode")
    @Result("minVersionCode")
    private Long minVersionCode;
    @Field("packageName")
    @Result("packageName")
    private String packageName;

    public String getFallbackUrl() {
        return this.fallbackUrl;
    }

    public Long getMinVersionCode() {
        // An unset version code reads as 0 rather than null.
        return this.minVersionCode != null ? this.minVersionCode : Long.valueOf(0);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setFallbackUrl(String str) {
        this.fallbackUrl = LinkUtils.sanitize(str);
    }

    public void setMinVersionCode(Long l) {
        this.minVersionCode = l;
    }

    public void setPackageName(String str) {
        this.packageName = LinkUtils.sanitize(str);
    }
}
