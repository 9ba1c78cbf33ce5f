// Stand-in for the device mobile-services task library: the outcome of a call.
package com.huawei.hmf.tasks;

public class Task<T> {
    T result;
    Exception exception;
    boolean successful;

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
