/*
 * Wraps the ret status read from a response and gives null-checked access to it: code -1 and
 * message "Connect Ret Null" when ret is absent, and isSuccess only for a present ret with code 0.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.https.annotation.Result;

public class LinkResponse {
    @Result("ret")
    private ResponseStatus ret;

    public ResponseStatus getRet() {
        return this.ret;
    }

    public int getRetCode() {
        return this.ret != null ? this.ret.getCode() : -1;
    }

    public String getRetMsg() {
        return this.ret != null ? this.ret.getMsg() : "Connect Ret Null";
    }

    public boolean isSuccess() {
        return this.ret != null && this.ret.getCode() == 0;
    }

    public void setRet(ResponseStatus responseStatus) {
        this.ret = responseStatus;
    }
}
