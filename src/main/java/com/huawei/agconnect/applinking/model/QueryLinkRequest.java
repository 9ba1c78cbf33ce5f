/*
 * Request body for looking up a link by its short or long URL, sent to the endpoint in the @Url
 * constant. The constructor stamps the same SDK service name and version as the create request,
 * and the single field is sent under the key shortOrLongUrl.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

public class QueryLinkRequest extends BaseRequest {
    @Url
    public static final String URL = "http://localhost/agc/apigw/dlm/dlm-service/v1/usage/links/query";
    @Field("shortOrLongUrl")
    private String shortOrLongUrl;

    public QueryLinkRequest() {
        setSdkServiceName("agconnect-applinking");
        setSdkVersion("1.4.0.300");
    }

    public String getShortOrLongUrl() {
        return this.shortOrLongUrl;
    }

    public void setShortOrLongUrl(String str) {
        this.shortOrLongUrl = str;
    }
}
