/*
 * Layout root that turns the back key into one listener call. While a listener is set, both the
 * down and the up back events are consumed, and the listener runs only on the up event.
 */
package com.huawei.agconnect.appmessaging.display.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Root of a message's layout. It consumes the back key and tells its listener once the key is
 * released.
 */
public class HAMFrameLayout extends FrameLayout {
    private OnBackButtonClickListener onBackButtonClickListener;

    public HAMFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnBackButtonClickListener(OnBackButtonClickListener listener) {
        this.onBackButtonClickListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Other keys, and every key when no listener is set, take normal dispatch, so back then
        // reaches the activity as usual.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || this.onBackButtonClickListener == null) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.onBackButtonClickListener.onBackButtonClick();
        }
        // Returning true for the down event as well keeps the activity from also handling back.
        return true;
    }
}
