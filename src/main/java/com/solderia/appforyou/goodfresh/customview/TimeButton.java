package com.solderia.appforyou.goodfresh.customview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码的倒计时按钮：点击后60秒内不可用，显示"N"+textAfter，结束后恢复为textBefore
 */
public class TimeButton extends Button {
    //倒计时长度（毫秒）
    private static final long LENGTH = 60 * 1000;
    /**
     * End of the running countdown per button id, on the SystemClock.elapsedRealtime() clock.
     * Kept outside the view so a screen opened again within the minute goes on counting (see
     * onCreate) instead of allowing a new SMS at once.
     */
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();

    private String textBefore;
    private String textAfter = "";
    private Handler mHandler = new Handler();
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Until setTextBefore is called, the layout's text is the idle text.
        textBefore = getText().toString();
    }

    /**
     * Called from the screen's onCreate. If this button's countdown from an earlier screen is
     * still running, it goes on from where it is. The bundle is not read: the state lives in
     * END_TIMES. The first update is posted, so texts set right after this call are used.
     */
    public void onCreate(Bundle bundle) {
        if (isCounting()) {
            mHandler.removeCallbacks(tick);
            mHandler.post(tick);
        }
    }

    //倒计时结束后（和开始前）显示的文字
    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (!isCounting()) {
            setText(textBefore);
        }
        return this;
    }

    //倒计时中显示在秒数后面的文字，如 "秒后重新获取~"
    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    /**
     * true starts the 60 s countdown: the button is disabled and shows "60"+textAfter, "59"+...,
     * once a second, then shows textBefore and is enabled again.
     */
    public void onClick(boolean start) {
        if (start) {
            END_TIMES.put(getId(), SystemClock.elapsedRealtime() + LENGTH);
            mHandler.removeCallbacks(tick);
            update();
        }
    }

    private boolean isCounting() {
        Long endTime = END_TIMES.get(getId());
        return endTime != null && endTime > SystemClock.elapsedRealtime();
    }

    private void update() {
        long left = END_TIMES.get(getId()) - SystemClock.elapsedRealtime();
        if (left > 0) {
            setEnabled(false);
            // Rounded up, so the first second shows 60 and the last shows 1.
            setText((left + 999) / 1000 + textAfter);
            mHandler.postDelayed(tick, 1000);
        } else {
            END_TIMES.remove(getId());
            setEnabled(true);
            setText(textBefore);
        }
    }

    /**
     * Stops the ticks when the screen goes away; END_TIMES keeps the end time for onCreate.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(tick);
    }
}
