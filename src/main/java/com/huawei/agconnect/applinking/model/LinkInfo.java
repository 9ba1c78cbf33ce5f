/*
 * Groups the settings that describe one link: its deep link, name, URI prefix and the nested
 * Android, campaign and social card sections. It is a plain holder; each field carries the same
 * key for @Field and @Result, and the setters store values as given without checks, so unset
 * sections stay null.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Result;

public class LinkInfo {
    @Field("android")
    @Result("android")
    private AndroidInfo androidInfo;
    @Field("campaign")
    @Result("campaign")
    private CampaignInfo campaignInfo;
    @Field("deepLink")
    @Result("deepLink")
    private String deepLink;
    @Field("name")
    @Result("name")
    private String name;
    @Field("socialCard")
    @Result("socialCard")
    private SocialCard socialCard;
    @Field("uriPrefix")
    @Result("uriPrefix")
    private String uriPrefix;

    public AndroidInfo getAndroidInfo() {
        return this.androidInfo;
    }

    public CampaignInfo getCampaignInfo() {
        return this.campaignInfo;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public String getName() {
        return this.name;
    }

    public SocialCard getSocialCard() {
        return this.socialCard;
    }

    public String getUriPrefix() {
        return this.uriPrefix;
    }

    public void setAndroidInfo(AndroidInfo androidInfo) {
        this.androidInfo = androidInfo;
    }

    public void setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
    }

    /**
     * Unlike the strings in AndroidInfo, the deep link is stored without passing through
     * LinkUtils.sanitize.
     */
    public void setDeepLink(String str) {
        this.deepLink = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setSocialCard(SocialCard socialCard) {
        this.socialCard = socialCard;
    }

    public void setUriPrefix(String str) {
        this.uriPrefix = str;
    }
}
