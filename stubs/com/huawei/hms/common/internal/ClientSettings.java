// Stand-in for the device mobile-services framework: the settings a client is built with.
package com.huawei.hms.common.internal;

public class ClientSettings {
}
