// Stand-in for the SDK core's base of a request body: the SDK's service name and version.
package com.huawei.agconnect.common.api;

import com.huawei.agconnect.https.annotation.Field;

public class BaseRequest {
    @Field("sdkServiceName")
    private String sdkServiceName;
    @Field("sdkVersion")
    private String sdkVersion;

    public void setSdkServiceName(String sdkServiceName) {
        this.sdkServiceName = sdkServiceName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
