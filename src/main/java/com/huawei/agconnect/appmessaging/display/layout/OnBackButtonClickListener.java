/*
 * Callback that HAMFrameLayout runs once per released back key.
 */
package com.huawei.agconnect.appmessaging.display.layout;

public interface OnBackButtonClickListener {
    void onBackButtonClick();
}
