/*
 * Robolectric tests for the home tab of the main screen and the web page its banner opens. The
 * @Before step builds the main screen and waits until the meal list, a product label and a
 * clickable banner image have all loaded, so each test starts from a fully loaded home tab. The
 * tests then click home entries and check the recorded intents. They also switch tabs, change the
 * meal adapter's items, and build the web screen from the banner's intent. firstDrawee searches
 * the view tree for the clickable banner image.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.activity.BoutiquePackage_Activity;
import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.activity.DietitianList_Activity;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.Search_Activity;
import com.solderia.appforyou.goodfresh.adapter.HomeAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseWebActivity;
import com.solderia.appforyou.goodfresh.bean.Food;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the web page opened from the banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The main screen and its home tab, built fresh before each test by startHome.
     */
    private MainActivity main;
    private View home;

    @Before
    public void startHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = mainTab(main, 0);
        final RecyclerView meals = (RecyclerView) main.findViewById(R.id.good_RecyclerView);
        // The banner counts as loaded only once a clickable image view exists inside it.
        waitFor(() -> meals.getAdapter().getItemCount() == 4
                && "茄子".equals(text(main.findViewById(R.id.good_text_four)))
                && firstDrawee(main.findViewById(R.id.home_viewpager)) != null);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        // The tomato entry opens the product list of category 12 with its title.
        main.findViewById(R.id.home_Tomatoes).performClick();
        Intent category = started(main, ClassFragment_SubClass.class);
        assertEquals(12, category.getIntExtra("BUNDLE_KEY_ID", 0));
        assertEquals("西红柿", category.getStringExtra("BUNDLE_KEY_TITLE"));

        main.findViewById(R.id.good_dietittian_Image).performClick();
        started(main, DietitianList_Activity.class);
        main.findViewById(R.id.good_boutique_image).performClick();
        started(main, BoutiquePackage_Activity.class);
        home.findViewById(R.id.all_image).performClick();
        started(main, Search_Activity.class);
    }

    @Test
    public void homeAndCategoriesStillWorkAfterTheMineTab() throws Exception {
        // The categories tab is loaded before leaving for tab 3, so any loss or duplication on
        // return shows in the count.
        ViewGroup tools = (ViewGroup) mainTab(main, 1).findViewById(R.id.class_tools);
        waitFor(() -> tools.getChildCount() == 4);
        mainTab(main, 3);
        click(mainTab(main, 0).findViewById(R.id.good_boutique_image));
        started(main, BoutiquePackage_Activity.class);
        // Coming back must still show exactly four big categories, not a duplicated or empty set.
        assertEquals(4, ((ViewGroup) mainTab(main, 1).findViewById(R.id.class_tools)).getChildCount());
    }

    @Test
    public void mealRowsFollowRemovedAndAddedEntries() throws Exception {
        RecyclerView meals = (RecyclerView) main.findViewById(R.id.good_RecyclerView);
        HomeAdapter adapter = (HomeAdapter) meals.getAdapter();
        // Reading row 0 makes sure the list has laid out its rows before the adapter is changed.
        row(meals, 0);
        List<Food.ResultEntity.ListEntity> lastTwo = new ArrayList<>(adapter.mList.subList(2, 4));
        // Moving the last two meals to the front: removed from their place, then added at index 0.
        adapter.removeItem(lastTwo);
        adapter.addItem(lastTwo, 0);
        settle();
        // After pending tasks run, each drawn row must show the name at the same position in the
        // adapter's list.
        for (int i = 0; i < 4; i++) {
            assertEquals(adapter.mList.get(i).getName(), text(row(meals, i).findViewById(R.id.good_item_name)));
        }
    }

    @Test
    public void bannerOpensItsWebPage() {
        // A banner click opens the web screen with the banner's link as an extra.
        firstDrawee(main.findViewById(R.id.home_viewpager)).performClick();
        Intent web = started(main, BaseWebActivity.class);
        String url = web.getStringExtra("BUNDLE_KEY_URL");
        assertTrue(url, url.startsWith("http://203.0.113.10:8092/non/promo/"));

        // The web screen is built from the recorded intent and must load exactly that link, with
        // its bottom bar hidden.
        Activity page = Robolectric.buildActivity(BaseWebActivity.class, web).setup().get();
        assertEquals("益鲜网", text(page.findViewById(R.id.all_title)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.web_bottom_bar).getVisibility());
    }

    /**
     * Depth-first search for the first image view with a click listener; returns null when the
     * tree holds none, which startHome polls for.
     */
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
