// Stand-in for the device mobile-services framework: the named key of an API.
package com.huawei.hms.api;

public class Api<O extends Api.ApiOptions> {
    public Api(String name) {
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
