/*
 * Request body for creating a link: a LinkInfo, a long URL and a suffix length, sent to the
 * endpoint in the @Url constant. The constructor stamps the SDK service name and version that
 * BaseRequest carries with each request.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

public class CreateLinkRequest extends BaseRequest {
    @Url
    public static final String URL = "http://localhost/agc/apigw/dlm/dlm-service/v1/usage/links/create";
    @Field("linkInfo")
    private LinkInfo linkInfo;
    @Field("longUrl")
    private String longUrl;
    /**
     * Kept as a String, so callers must format the length themselves before setting it.
     */
    @Field("suffixLength")
    private String suffixLength;

    public CreateLinkRequest() {
        setSdkServiceName("agconnect-applinking");
        setSdkVersion("1.4.0.300");
    }

    public LinkInfo getLinkInfo() {
        return this.linkInfo;
    }

    public String getLongUrl() {
        return this.longUrl;
    }

    public String getSuffixLength() {
        return this.suffixLength;
    }

    public void setLinkInfo(LinkInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    public void setLongUrl(String str) {
        this.longUrl = str;
    }

    public void setSuffixLength(String str) {
        this.suffixLength = str;
    }
}
