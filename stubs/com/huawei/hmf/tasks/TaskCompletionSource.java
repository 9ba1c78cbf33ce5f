// Stand-in for the device mobile-services task library: completes a task.
package com.huawei.hmf.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.result = result;
        task.successful = true;
    }

    public void setException(Exception exception) {
        task.exception = exception;
        task.successful = false;
    }

    public Task<T> getTask() {
        return task;
    }
}
