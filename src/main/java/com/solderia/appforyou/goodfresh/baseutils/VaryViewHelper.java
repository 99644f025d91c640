/*
 * Swaps a target view for a centred TextView holding a message. show() inserts the text at the
 * target's position in its parent and hides the target; restore() removes the text and shows the
 * target again. Repeated show() calls reuse the same TextView, and an attach listener drops it if
 * the target was re-added without it.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 加载中 / 空数据 / 网络错误提示：在目标 View 的位置显示一行提示文字，目标 View 暂时隐藏
 */
class VaryViewHelper {
    private final View target;
    private TextView tips;

    VaryViewHelper(View target) {
        this.target = target;
        if (target != null) {
            // a page that empties the parent and puts the target back (the cart at each resume) has put the tips away
            target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (tips != null && tips.getParent() == null) {
                        tips = null;
                        VaryViewHelper.this.target.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    void show(String msg, View.OnClickListener listener) {
        // Does nothing when there is no target or the target has no ViewGroup parent, as before it
        // is attached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (tips == null) {
            tips = new TextView(target.getContext());
            tips.setGravity(Gravity.CENTER);
            tips.setTextColor(Color.DKGRAY);
            tips.setPadding(0, 80, 0, 80);
            // Inserted at the target's index with its layout params, so the text takes the same
            // slot while the target is GONE.
            parent.addView(tips, parent.indexOfChild(target), target.getLayoutParams());
        }
        tips.setText(msg);
        // A null listener clears any retry click handler left from an earlier show.
        tips.setOnClickListener(listener);
        target.setVisibility(View.GONE);
    }

    void restore() {
        if (tips != null) {
            ((ViewGroup) tips.getParent()).removeView(tips);
            tips = null;
            target.setVisibility(View.VISIBLE);
        }
    }
}
