/*
 * Robolectric tests for browsing the catalogue: the categories tab, a category's paged product
 * list, the product detail screen and search. Each test builds its screen, waits for the stub
 * server's data to load, and then checks the shown texts and the intent each click records. The
 * detail tests open the screen through openDetail, which waits until the price has loaded before
 * returning. Cart changes made while logged in are removed again at the end of the test.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solderia.appforyou.goodfresh.activity.ClassFragment_SubClass;
import com.solderia.appforyou.goodfresh.activity.CommodityDetails_Activity;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.Search_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories tab, product list, product detail, search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    @Test
    public void categoriesTabLoadsSmallCategoriesAndOpensProductList() throws Exception {
        // Tab 1 of the main screen holds the categories, with big categories above and a grid of
        // small ones below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = mainTab(main, 1);
        ViewGroup tools = (ViewGroup) tab.findViewById(R.id.class_tools);
        RecyclerView grid = (RecyclerView) tab.findViewById(R.id.recycler_griod);
        // The first big category is selected at load, which gives the grid five small categories.
        waitFor(() -> tools.getChildCount() == 4 && grid.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("新鲜蔬菜", "时令水果", "肉禽蛋品", "水产海鲜"), visibleTexts(tools));

        // Choosing the second big category reloads the grid with its two small categories.
        tools.getChildAt(1).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("苹果", "柑橘"), visibleTexts(grid));
        row(grid, 1).performClick();
        // A grid click opens the product list, passing the small category's id and name as extras.
        Intent list = started(main, ClassFragment_SubClass.class);
        assertEquals(22, list.getIntExtra("BUNDLE_KEY_ID", 0));
        assertEquals("柑橘", list.getStringExtra("BUNDLE_KEY_TITLE"));
    }

    @Test
    public void productListPagesLoadsMoreRefreshesAndOpensDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassFragment_SubClass.class)
                .putExtra("BUNDLE_KEY_ID", 15).putExtra("BUNDLE_KEY_TITLE", "叶菜");
        Activity list = Robolectric.buildActivity(ClassFragment_SubClass.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.ac_food_rv);
        // The first page holds ten products.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("叶菜", text(list.findViewById(R.id.all_title)));
        assertEquals(Arrays.asList("上海青", "有机", "¥4.0/斤"), visibleTexts(row(rows, 0)));

        BGARefreshLayout refresh = (BGARefreshLayout) list.findViewById(R.id.ac_food_BGARfl);
        // Loading more adds the next page, which here holds one product.
        refresh.beginLoadingMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertTrue(visibleTexts(row(rows, 10)).contains("娃娃菜"));
        // Refreshing drops the extra page and loads page one again, so the count goes back to ten.
        refresh.beginRefreshing();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        row(rows, 0).performClick();
        Intent detail = started(list, CommodityDetails_Activity.class);
        assertEquals(508, detail.getIntExtra(CommodityDetails_Activity.CD_KEY_ID, 0));
        assertEquals("上海青", detail.getStringExtra(CommodityDetails_Activity.CD_KEY_STRING));
    }

    @Test
    public void productDetailShowsProductAndAddsToCart() throws Exception {
        // A fixed account is used, and the product added below is removed again so its cart stays
        // unchanged.
        login("13800000001", "654321");
        Activity detail = openDetail(503, "寿光西红柿");
        assertEquals(Arrays.asList("补充维C", "美容养颜"), Arrays.asList(text(detail.findViewById(R.id.good_data_but1)), text(detail.findViewById(R.id.good_data_but2))));
        // This product has two tags, so the third tag view is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.good_data_but3).getVisibility());
        // The image banner's ViewPager holds one page per product image, three here.
        assertEquals(3, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.goods_detail_image)).getChildAt(0)).getAdapter().getCount());
        checkWebPageAndComments(detail, R.id.goods_viewpager, R.id.evaluation_layout, 503, 2, "个头均匀，下次还买");

        click(detail.findViewById(R.id.good_add));
        // Adding succeeds only when the popup appears, so the server cart is cleaned up after it
        // shows.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        removeFromCart(503);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup offers two buttons: checkout opens the cart, and continue closes the popup.
        popup.getContentView().findViewById(R.id.checkout_button).performClick();
        started(detail, ShoppingCar_Activity.class);
        popup.getContentView().findViewById(R.id.continue_button).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void addToCartWithoutTokenAsksToLogIn() throws Exception {
        // No login happens here, so adding to the cart has no token to send.
        Activity detail = openDetail(511, "黑猪五花肉");
        click(detail.findViewById(R.id.good_add));
        assertEquals("请先登录", lastToast());
        settle();
        // Only the toast shows; no popup is opened even after pending tasks run.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);
    }

    @Test
    public void searchListsMatchesAndOpensDetailOrShowsNothing() throws Exception {
        Activity search = Robolectric.buildActivity(Search_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.search_rl);
        type(search, R.id.search_edit, "苹果");
        click(search.findViewById(R.id.search_tv));
        // A search with matches shows the result list with two rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("冰糖心苹果", "产地：新疆阿克苏", "绿色", "¥9.8/斤"), visibleTexts(row(rows, 1)));
        row(rows, 1).performClick();
        Intent detail = started(search, CommodityDetails_Activity.class);
        assertEquals(515, detail.getIntExtra(CommodityDetails_Activity.CD_KEY_ID, 0));

        type(search, R.id.search_edit, "南瓜");
        click(search.findViewById(R.id.search_tv));
        // A new search replaces the rows, so the second row now shows the new match.
        waitFor(() -> visibleTexts(row(rows, 1)).contains("贝贝南瓜"));

        type(search, R.id.search_edit, "榴莲");
        click(search.findViewById(R.id.search_tv));
        // A search with no match empties the list, hides it and shows the no-data text.
        waitFor(() -> visibleTexts(search).contains("暂无数据"));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, rows.getVisibility());
    }

    /**
     * Opens the detail screen for a product with the same extras the list and search screens pass.
     */
    private static Activity openDetail(int id, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetails_Activity.class)
                .putExtra(CommodityDetails_Activity.CD_KEY_ID, id).putExtra(CommodityDetails_Activity.CD_KEY_STRING, name);
        Activity detail = Robolectric.buildActivity(CommodityDetails_Activity.class, intent).setup().get();
        // The price text starts with the currency sign only once the detail has loaded, so the
        // checks after it see real data.
        waitFor(() -> text(detail.findViewById(R.id.good_data_butpric)).startsWith("¥"));
        assertEquals(name, text(detail.findViewById(R.id.commenbar_title)));
        return detail;
    }
}
