package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.activity.BoutiquePackage_Activity;
import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.activity.DietitianList_Activity;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.Search_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 home tab and J3 the web page opened from the banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Activity main;
    private View home;

    @Before
    public void startHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":0").getView();
        final RecyclerView meals = (RecyclerView) main.findViewById(R.id.good_RecyclerView);
        AppTestSupport.waitFor(() -> meals.getAdapter().getItemCount() == 4
                && "茄子".equals(((TextView) main.findViewById(R.id.good_text_four)).getText().toString())
                && firstDrawee(main.findViewById(R.id.home_viewpager)) != null);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        main.findViewById(R.id.home_Tomatoes).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassFragment_SubClass.class.getName(), category.getComponent().getClassName());
        assertEquals(12, category.getIntExtra("BUNDLE_KEY_ID", 0));
        assertEquals("西红柿", category.getStringExtra("BUNDLE_KEY_TITLE"));

        main.findViewById(R.id.good_dietittian_Image).performClick();
        assertEquals(DietitianList_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.good_boutique_image).performClick();
        assertEquals(BoutiquePackage_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.all_image).performClick();
        assertEquals(Search_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerOpensItsWebPage() {
        firstDrawee(main.findViewById(R.id.home_viewpager)).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("BUNDLE_KEY_URL");
        assertTrue(url, url.startsWith("http://203.0.113.10:8092/non/promo/"));

        Activity page = Robolectric.buildActivity(BaseWebActivity.class, web).setup().get();
        assertEquals("益鲜网", ((TextView) page.findViewById(R.id.all_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.web_bottom_bar).getVisibility());
    }

    private static View firstDrawee(View view) {
        if (view instanceof SimpleDraweeView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstDrawee(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
