/*
 * Click listener base class that forwards a click to onMultiClick only if at least
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last forwarded click.
 */
package com.talvalix.weather.utils;

import android.view.View;

/**
 * 防止在短时间内多次点击相同控件导致事件会多次触发的问题
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    /**
     * 定义最小可触发的事件时间
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 当前最后一次可触发的事件时间
     */
    private static long lastClickTime;

    /**
     * Because lastClickTime is static, the 1000 ms window is shared by all subclasses, so a click
     * on one control also blocks clicks on another.
     */
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    //点击方法回调
    public abstract void onMultiClick(View v);
}
