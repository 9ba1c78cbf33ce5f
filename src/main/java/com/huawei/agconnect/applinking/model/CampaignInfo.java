/*
 * Mutable bean for a campaign's medium, name and source. Each field carries one key for both its
 * Field and Result annotation, so it goes out and comes back under the same JSON name. Setters
 * store values as given, without trimming.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Result;

public class CampaignInfo {
    @Field("medium")
    @Result("medium")
    private String medium;
    @Field("name")
    @Result("name")
    private String name;
    @Field("source")
    @Result("source")
    private String source;

    public String getMedium() {
        return this.medium;
    }

    public String getName() {
        return this.name;
    }

    public String getSource() {
        return this.source;
    }

    public void setMedium(String str) {
        this.medium = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setSource(String str) {
        this.source = str;
    }
}
