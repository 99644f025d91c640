/*
 * Builds toasts whose view is a TextView made in code. The resource-id overload resolves the text
 * and calls the CharSequence one, so both look the same.
 */
package com.solderia.appforyou.goodfresh.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义样式的 Toast：深色圆角底，白色文字
 */
public class MineToast extends Toast {

    public MineToast(Context context) {
        super(context);
    }

    public static MineToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public static MineToast makeText(Context context, CharSequence text, int duration) {
        MineToast toast = new MineToast(context);
        TextView textView = new TextView(context);
        GradientDrawable background = new GradientDrawable();
        // ARGB color with alpha 0xCC, about 80% opaque, over a dark grey.
        background.setColor(0xCC333333);
        // This radius and the padding below are raw pixels, so their visible size changes with
        // screen density.
        background.setCornerRadius(16);
        textView.setBackgroundDrawable(background);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(32, 16, 32, 16);
        textView.setText(text);
        toast.setView(textView);
        toast.setDuration(duration);
        return toast;
    }
}
