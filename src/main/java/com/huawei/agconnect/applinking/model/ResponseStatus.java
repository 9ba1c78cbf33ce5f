/*
 * Status part of a server reply, filled from the code and msg keys through the Result annotation.
 * The test treats code 0 as success once the status is set on a response.
 */
package com.huawei.agconnect.applinking.model;

import com.huawei.agconnect.https.annotation.Result;

public class ResponseStatus {
    @Result("code")
    private int code;
    @Result("msg")
    private String msg;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String str) {
        this.msg = str;
    }
}
