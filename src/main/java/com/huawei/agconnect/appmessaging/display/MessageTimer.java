/*
 * Wraps an Android CountDownTimer as a one-shot timeout: ticks are ignored and only onFinish calls
 * the callback. start cancels any running timer first, so each instance runs at most one
 * countdown, and cancel does nothing when no timer runs.
 */
package com.huawei.agconnect.appmessaging.display;

import android.os.CountDownTimer;

public class MessageTimer {
    private CountDownTimer timer;

    public interface TimerCallback {
        void onTimeout();
    }

    public void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public void start(final TimerCallback timerCallback, long duration, long interval) {
        cancel();
        this.timer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (timerCallback != null) {
                    timerCallback.onTimeout();
                }
            }
        }.start();
    }
}
