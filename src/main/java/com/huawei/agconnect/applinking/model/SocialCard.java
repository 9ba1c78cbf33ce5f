/*
 * Mutable bean holding a description, an image URL and a title. Each field uses the same key for
 * its Field and its Result annotation, so the JSON name matches in both directions. Setters store
 * values untrimmed, and null is kept as null.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Result;

public class SocialCard {
    @Field("description")
    @Result("description")
    private String description;
    @Field("imageUrl")
    @Result("imageUrl")
    private String imageUrl;
    @Field("title")
    @Result("title")
    private String title;

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
