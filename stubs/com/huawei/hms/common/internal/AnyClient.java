// Stand-in for the device mobile-services framework: any connection client.
package com.huawei.hms.common.internal;

public interface AnyClient {
}
