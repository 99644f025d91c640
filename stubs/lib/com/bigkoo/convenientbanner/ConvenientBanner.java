package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner 1.x): only the members this app calls.
 * A ViewPager whose pages come from the holder creator, a row of indicator dots at the bottom
 * (indicator drawable [0] for the other pages, [1] for the current one) and auto-turning.
 */
public class ConvenientBanner extends RelativeLayout {

    public enum Transformer {
        /** the ViewPager's own sliding */
        DefaultTransformer
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] indicatorResIds;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Auto-turning jumps from the last page straight back to the first, and manual
                // swiping stops at either end; the library's looping pager instead wraps around
                // seamlessly.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public <T> ConvenientBanner setPages(CBViewHolderCreator<? extends CBPageAdapter.Holder<T>> holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<>(holderCreator, datas));
        showIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] indicatorResIds) {
        this.indicatorResIds = indicatorResIds;
        showIndicator();
        return this;
    }

    /**
     * The transformer argument is ignored; the library applies whichever named page transformer is
     * passed in.
     */
    public void setPageTransformer(Transformer transformer) {
        // DefaultTransformer: no transformation, pages slide as the ViewPager moves them
        viewPager.setPageTransformer(false, null);
    }

    public void startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        handler.removeCallbacks(turning);
        handler.postDelayed(turning, autoTurningTime);
    }

    public void stopTurning() {
        handler.removeCallbacks(turning);
    }

    private void showIndicator() {
        indicator.removeAllViews();
        if (indicatorResIds == null || viewPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            dot.setImageResource(i == viewPager.getCurrentItem() ? indicatorResIds[1] : indicatorResIds[0]);
            indicator.addView(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
