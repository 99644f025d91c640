package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.activity.CommodityDetails_Activity;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.Search_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 categories tab, J5 product list, J6 product detail, J7 search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Before
    public void loggedOut() throws Exception {
        BaseApplication.user_Token = null;
        clicksEnabled();
    }

    @Test
    public void categoriesTabLoadsSmallCategoriesAndOpensProductList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_class).performClick();
        View tab = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_pager + ":1").getView();
        ViewGroup tools = (ViewGroup) tab.findViewById(R.id.class_tools);
        RecyclerView grid = (RecyclerView) tab.findViewById(R.id.recycler_griod);
        AppTestSupport.waitFor(() -> tools.getChildCount() == 4 && grid.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("新鲜蔬菜", "时令水果", "肉禽蛋品", "水产海鲜"), AppTestSupport.visibleTexts(tools));

        tools.getChildAt(1).performClick();
        AppTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("苹果", "柑橘"), AppTestSupport.visibleTexts(grid));
        row(grid, 1).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassFragment_SubClass.class.getName(), list.getComponent().getClassName());
        assertEquals(22, list.getIntExtra("BUNDLE_KEY_ID", 0));
        assertEquals("柑橘", list.getStringExtra("BUNDLE_KEY_TITLE"));
    }

    @Test
    public void productListPagesLoadsMoreRefreshesAndOpensDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassFragment_SubClass.class)
                .putExtra("BUNDLE_KEY_ID", 15).putExtra("BUNDLE_KEY_TITLE", "叶菜");
        Activity list = Robolectric.buildActivity(ClassFragment_SubClass.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.ac_food_rv);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("叶菜", ((TextView) list.findViewById(R.id.all_title)).getText().toString());
        assertEquals(Arrays.asList("上海青", "产地：", "有机", "¥4.0/斤"), AppTestSupport.visibleTexts(row(rows, 0)));

        BGARefreshLayout refresh = (BGARefreshLayout) list.findViewById(R.id.ac_food_BGARfl);
        refresh.beginLoadingMore();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertTrue(AppTestSupport.visibleTexts(row(rows, 10)).contains("娃娃菜"));
        refresh.beginRefreshing();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 10);

        row(rows, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommodityDetails_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(508, detail.getIntExtra(CommodityDetails_Activity.CD_KEY_ID, 0));
        assertEquals("上海青", detail.getStringExtra(CommodityDetails_Activity.CD_KEY_STRING));
    }

    @Test
    public void productDetailShowsProductAndAddsToCart() throws Exception {
        AppTestSupport.login("13800000001", "654321");
        Activity detail = openDetail(503, "寿光西红柿");
        assertEquals(Arrays.asList("补充维C", "美容养颜"), Arrays.asList(text(detail, R.id.good_data_but1), text(detail, R.id.good_data_but2)));
        assertEquals(View.GONE, detail.findViewById(R.id.good_data_but3).getVisibility());
        assertEquals(3, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.goods_detail_image)).getChildAt(0)).getAdapter().getCount());
        ViewPager pages = (ViewPager) detail.findViewById(R.id.goods_viewpager);
        assertEquals("http://203.0.113.10:8092/non/product/503.html",
                shadowOf((WebView) pages.getChildAt(0).findViewById(R.id.View_web)).getLastLoadedUrl());
        click(detail.findViewById(R.id.evaluation_layout));
        assertEquals(1, pages.getCurrentItem());
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.TGf_rv);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(AppTestSupport.visibleTexts(row(comments, 0)).contains("个头均匀，下次还买"));

        click(detail.findViewById(R.id.good_add));
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        JSONObject cart = stub("core/shop/list.do?token=" + BaseApplication.user_Token);
        JSONObject item = null;
        for (Object row : cart.getJSONObject("result").getJSONArray("list")) {
            item = ((JSONObject) row).getIntValue("productId") == 503 ? (JSONObject) row : item;
        }
        stub("core/shop/delete.do?id=" + item.getIntValue("id") + "&token=" + BaseApplication.user_Token);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.checkout_button).performClick();
        assertEquals(ShoppingCar_Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        popup.getContentView().findViewById(R.id.continue_button).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void addToCartWithoutTokenAsksToLogIn() throws Exception {
        Activity detail = openDetail(511, "黑猪五花肉");
        click(detail.findViewById(R.id.good_add));
        assertEquals("请先登录", AppTestSupport.lastToast());
        AppTestSupport.settle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);
    }

    @Test
    public void searchListsMatchesAndOpensDetailOrShowsNothing() throws Exception {
        Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.search_rl);
        ((EditText) search.findViewById(R.id.search_edit)).setText("苹果");
        click(search.findViewById(R.id.search_tv));
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("冰糖心苹果", "产地：新疆阿克苏", "绿色", "¥9.8/斤"), AppTestSupport.visibleTexts(row(rows, 1)));
        row(rows, 1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CommodityDetails_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(515, detail.getIntExtra(CommodityDetails_Activity.CD_KEY_ID, 0));

        ((EditText) search.findViewById(R.id.search_edit)).setText("榴莲");
        click(search.findViewById(R.id.search_tv));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(search.getWindow().getDecorView()).contains("暂无数据"));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, rows.getVisibility());
    }

    private static Activity openDetail(int id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails_Activity.class)
                .putExtra(CommodityDetails_Activity.CD_KEY_ID, id).putExtra(CommodityDetails_Activity.CD_KEY_STRING, name);
        Activity detail = Robolectric.buildActivity(CommodityDetails_Activity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> text(detail, R.id.good_data_butpric).startsWith("¥"));
        assertEquals(name, text(detail, R.id.commenbar_title));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ButterKnife drops a click while an earlier one's re-enable task is still queued; a test that ends
     * right after a click leaves it dropped for good (the queue is reset between tests), so undo that.
     */
    static void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs what it queued (such as ButterKnife's re-enable task). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** The row view at the adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asks the stub server directly (not through the app), e.g. to look at a user's cart. */
    static JSONObject stub(String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + pathAndQuery).openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
