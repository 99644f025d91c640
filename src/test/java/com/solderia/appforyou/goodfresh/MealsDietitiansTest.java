/*
 * Robolectric tests that drive the boutique-package list, a meal's detail screen, the dietitian
 * list and detail screens and the followed-dietitians screen through their real views. Each test
 * builds an activity, waits on adapter counts or view texts as data arrives, and then checks rows,
 * toasts and the intents the screen starts. pick opens a filter dropdown and clicks an entry by
 * its text, and it waits for the entries to load before it clicks. firstId reads a list back from
 * the server, so follow and consult effects are checked on the server side as well as in the UI.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solderia.appforyou.goodfresh.activity.BoutiquePackage_Activity;
import com.solderia.appforyou.goodfresh.activity.DietitianList_Activity;
import com.solderia.appforyou.goodfresh.activity.Dietitian_ListActivity;
import com.solderia.appforyou.goodfresh.activity.MyFollow;
import com.solderia.appforyou.goodfresh.activity.ToadyGoodFood_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Boutique packages, meal detail, dietitian list, dietitian detail, my follows. */
@RunWith(RobolectricTestRunner.class)
public class MealsDietitiansTest {

    @Test
    public void boutiquePackagesPageFilterAndOpenMeal() throws Exception {
        // setup() runs the activity through create, start and resume, so the screen has already
        // sent its first list request when the test starts waiting.
        Activity packages = Robolectric.buildActivity(BoutiquePackage_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) packages.findViewById(R.id.bp_rv);
        // The fixture data gives five rows on the first page. Loading more takes the count from 5
        // to 7, and refreshing brings it back to 5, so a refresh replaces the rows and does not
        // append to them.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("减脂午餐", "减脂餐", "¥28.0/份"), visibleTexts(row(rows, 0)));
        BGARefreshLayout refresh = (BGARefreshLayout) packages.findViewById(R.id.bp_BGArl);
        refresh.beginLoadingMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
        refresh.beginRefreshing();
        waitFor(() -> rows.getAdapter().getItemCount() == 5);

        // The category filter narrows the list to two rows, and the header label is expected to
        // show the chosen entry.
        pick(packages, R.id.catering_sortlayout, R.id.catering_sort_list, "增肌餐");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("增肌餐", text(packages.findViewById(R.id.catering_sort_tv)));
        // No meal matches this age entry, so there is no nonzero count to wait for; settle lets
        // pending work finish and the count is then asserted to be zero.
        pick(packages, R.id.catering_agelayout, R.id.catering_age_list, "儿童");
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        // Choosing the catch-all age entry clears only the age filter, so the two rows from the
        // category filter come back.
        pick(packages, R.id.catering_agelayout, R.id.catering_age_list, "全部");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // Row 1 is the second of the two filtered rows. The meal screen must receive that row's
        // own id and name as extras.
        row(rows, 1).performClick();
        Intent meal = started(packages, ToadyGoodFood_Activity.class);
        assertEquals(907, meal.getIntExtra(ToadyGoodFood_Activity.FOOD_ID, 0));
        assertEquals("运动恢复餐", meal.getStringExtra(ToadyGoodFood_Activity.FOOD_NAME));
    }

    @Test
    public void packagesFiltersAndMealAddWorkWhenOpenedOffline() throws Exception {
        // A fresh user is logged in first, and then the active network info is set to null so each
        // screen built after this sees no connection.
        loginNewUser();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity packages = Robolectric.buildActivity(BoutiquePackage_Activity.class).setup().get();
        // The headers are expected to open their choice panels even while offline. Only visibility
        // is checked here because pick would wait for entries that no server reply will supply.
        click(packages.findViewById(R.id.catering_sortlayout));
        assertEquals(View.VISIBLE, packages.findViewById(R.id.catering_sort_choicelayout).getVisibility());
        click(packages.findViewById(R.id.catering_agelayout));
        assertEquals(View.VISIBLE, packages.findViewById(R.id.catering_age_choicelayout).getVisibility());
        Activity dietitians = Robolectric.buildActivity(DietitianList_Activity.class).setup().get();
        click(dietitians.findViewById(R.id.dietitian_professionallayout));
        assertEquals(View.VISIBLE, dietitians.findViewById(R.id.dietitian_professional_choicelayout).getVisibility());
        // settle drains whatever the offline screens queued before the meal screen is built.
        settle();

        // The meal screen gets only FOOD_ID and no name. For the logged-in user an add still has
        // to produce a popup.
        Activity meal = Robolectric.buildActivity(ToadyGoodFood_Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                ToadyGoodFood_Activity.class).putExtra(ToadyGoodFood_Activity.FOOD_ID, 901)).setup().get();
        click(meal.findViewById(R.id.good_in_add));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    }

    @Test
    public void mealDetailShowsMealAndAddsToCart() throws Exception {
        Activity meal = openMeal();
        assertEquals("¥28.0/份", text(meal.findViewById(R.id.good_in_butpric)));
        // The image area's first child is a ViewPager, and it is expected to hold two images for
        // meal 901.
        assertEquals(2, ((ViewPager) ((ViewGroup) meal.findViewById(R.id.goods_in_image)).getChildAt(0)).getAdapter().getCount());
        checkWebPageAndComments(meal, R.id.toady_in_pager, R.id.goods_evaluationlayout, 901, 1, "分量足，味道清淡");

        // Without a token, add only shows the login toast.
        click(meal.findViewById(R.id.good_in_add));
        assertEquals("请先登录", lastToast());

        // After logging in, the first add shows the popup. The continue button must dismiss it and
        // keep the user on the meal, and a further add then opens the cart screen.
        login("13800000001", "654321");
        click(meal.findViewById(R.id.good_in_add));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        removeFromCart(901);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.continue_button).performClick();
        assertFalse(popup.isShowing());
        click(meal.findViewById(R.id.good_in_add));
        started(meal, ShoppingCar_Activity.class);
    }

    @Test
    public void dietitianListPagesFiltersAndOpensDietitian() throws Exception {
        // There are five rows on the first page and one more after loading more (5 to 6), so the
        // second page holds a single dietitian.
        Activity list = Robolectric.buildActivity(DietitianList_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.acti_dt_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("李敏", "高级营养师", "从业8年", "已有1人关注"), visibleTexts(row(rows, 0)));
        ((BGARefreshLayout) list.findViewById(R.id.acti_dt_BGAR_fl)).beginLoadingMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 6);

        // The filters combine. The title filter gives two rows, adding a specialty with no match
        // gives zero, and switching to another specialty leaves the one matching dietitian.
        pick(list, R.id.dietitian_titlelayout, R.id.dietitian_title_list, "高级营养师");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        pick(list, R.id.dietitian_professionallayout, R.id.dietitian_professional_list, "慢病调理");
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        pick(list, R.id.dietitian_professionallayout, R.id.dietitian_professional_list, "孕产营养");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // Clicking the row must pass that dietitian's id, real name and province on to the detail
        // screen.
        row(rows, 0).performClick();
        Intent dietitian = started(list, Dietitian_ListActivity.class);
        assertEquals(2003, dietitian.getIntExtra(Dietitian_ListActivity.CDK_ID, 0));
        assertEquals("张丽", dietitian.getStringExtra(Dietitian_ListActivity.CDK_REALNAME));
        assertEquals("广州", dietitian.getStringExtra(Dietitian_ListActivity.CDK_PROVINCENAME));
    }

    @Test
    public void dietitianDetailShowsIntroMealsFollowsAndConsults() throws Exception {
        login("13800000000", "123456");
        Activity detail = openDietitian();
        // The header joins the province extra and the title extra with four spaces, in that order.
        assertEquals("北京    高级营养师", text(detail.findViewById(R.id.textView)));
        // The intro popup's text is trimmed before the comparison, so surrounding whitespace in
        // the layout does not matter.
        click(detail.findViewById(R.id.all_image));
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(intro.isShowing());
        assertEquals("国家一级营养师，擅长体重管理与减脂膳食设计。",
                text(intro.getContentView().findViewById(R.id.dietitian_popup_tv)).trim());

        RecyclerView meals = (RecyclerView) detail.findViewById(R.id.dietitian_recycler);
        // Row 1 is the dietitian's second meal. Clicking it must open the meal screen with that
        // meal's id, 903.
        assertEquals(Arrays.asList("暖胃小米粥套餐", "养胃餐", "¥18.0/份"), visibleTexts(row(meals, 1)));
        row(meals, 1).performClick();
        Intent meal = started(detail, ToadyGoodFood_Activity.class);
        assertEquals(903, meal.getIntExtra(ToadyGoodFood_Activity.FOOD_ID, 0));

        // The follow button toggles. The first click changes the label to followed and puts 2001
        // first in the user's followed list. The second click restores the label and empties that
        // list, so firstId returns 0.
        Button follow = (Button) detail.findViewById(R.id.follow_btn);
        assertEquals("关注", text(follow));
        click(follow);
        waitFor(() -> "已关注".equals(text(follow)));
        assertEquals("关注成功", lastToast());
        assertEquals(2001, firstId("core/ac/getInterestDietitian.do?limit=0"));
        click(follow);
        waitFor(() -> "关注".equals(text(follow)));
        assertEquals("取消关注成功", lastToast());
        assertEquals(0, firstId("core/ac/getInterestDietitian.do?limit=0"));

        // The consult button starts an ACTION_VIEW intent whose URI names dietitian 2001 as the
        // target and carries the URL-encoded real name as the title. The consult is also recorded,
        // and the test reads that back from the consult list.
        click(detail.findViewById(R.id.button));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("rong://com.solderia.appforyou.goodfresh/conversation/private?targetId=2001&title=%E6%9D%8E%E6%95%8F",
                chat.getData().toString());
        waitFor(() -> firstId("core/ac/getConsults.do?pageIndex=1&limit=0") == 2001);
    }

    @Test
    public void followAndConsultWithoutTokenAskToLogIn() throws Exception {
        // No login happens in this test, so there is no token and both buttons must stop at a
        // login toast.
        Activity detail = openDietitian();
        click(detail.findViewById(R.id.follow_btn));
        assertEquals("请登录", lastToast());
        // The toast record is reset so that the next assertion sees the consult button's toast and
        // not the one left over from the follow click.
        ShadowToast.reset();
        click(detail.findViewById(R.id.button));
        assertEquals("请登录", lastToast());
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
    }

    @Test
    public void myFollowsListsFollowedDietitians() throws Exception {
        // This account follows two dietitians, and row 1 is dietitian 2003.
        login("13800000001", "654321");
        Activity follows = Robolectric.buildActivity(MyFollow.class).setup().get();
        RecyclerView rows = (RecyclerView) follows.findViewById(R.id.follow_rlv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("我的关注", text(follows.findViewById(R.id.all_title)));
        assertEquals(Arrays.asList("张丽", "高级营养师", "从业10年", "已有1人关注"), visibleTexts(row(rows, 1)));
        row(rows, 1).performClick();
        Intent dietitian = started(follows, Dietitian_ListActivity.class);
        assertEquals(2003, dietitian.getIntExtra(Dietitian_ListActivity.CDK_ID, 0));
        assertEquals("高级营养师", dietitian.getStringExtra(Dietitian_ListActivity.CDK_NAME));
        // A detail screen built from the started intent must load the followed state on its own,
        // and its title must come from the real-name extra.
        Activity detail = Robolectric.buildActivity(Dietitian_ListActivity.class, dietitian).setup().get();
        waitFor(() -> "已关注".equals(text(detail.findViewById(R.id.follow_btn))));
        assertEquals("张丽", text(detail.findViewById(R.id.all_title)));
    }

    /**
     * Builds meal 901 with its name extra and returns it only after the name view is filled, which
     * shows that the detail data has arrived.
     */
    private static Activity openMeal() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToadyGoodFood_Activity.class)
                .putExtra(ToadyGoodFood_Activity.FOOD_ID, 901).putExtra(ToadyGoodFood_Activity.FOOD_NAME, "减脂午餐");
        Activity meal = Robolectric.buildActivity(ToadyGoodFood_Activity.class, intent).setup().get();
        waitFor(() -> "减脂午餐".equals(text(meal.findViewById(R.id.goods_in_name))));
        assertEquals("减脂午餐", text(meal.findViewById(R.id.commenbar_title)));
        return meal;
    }

    /**
     * Builds the detail screen for dietitian 2001 with every extra it reads, and waits until both
     * of the dietitian's meals are in the list before returning.
     */
    private static Activity openDietitian() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dietitian_ListActivity.class)
                .putExtra(Dietitian_ListActivity.CDK_ID, 2001).putExtra(Dietitian_ListActivity.CDK_NAME, "高级营养师")
                .putExtra(Dietitian_ListActivity.CDK_PROVINCENAME, "北京").putExtra(Dietitian_ListActivity.CDK_REALNAME, "李敏")
                .putExtra(Dietitian_ListActivity.CDK_LOGO, "http://203.0.113.10:8092/static/img/d2001.png");
        Activity detail = Robolectric.buildActivity(Dietitian_ListActivity.class, intent).setup().get();
        RecyclerView meals = (RecyclerView) detail.findViewById(R.id.dietitian_recycler);
        waitFor(() -> meals.getAdapter().getItemCount() == 2);
        assertEquals("李敏", text(detail.findViewById(R.id.all_title)));
        return detail;
    }

    /** Opens a filter dropdown and picks the entry with this text once the server's entries are in. */
    private static void pick(Activity activity, int header, int listId, String entry) throws Exception {
        // The header click must make the choice panel visible. The wait for more than one entry
        // lets the server's entries arrive after whatever single entry the list may start with.
        click(activity.findViewById(header));
        ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        // The search compares each adapter item to the text with equals, so items have to be
        // Strings, and the first match is the one clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                // performItemClick is given no row view and passes the position as the item id
                // too, so the screen's listener has to work from the position.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // If no entry matches, the test fails here and does not leave the filter unchanged without
        // notice.
        throw new AssertionError("no entry " + entry);
    }

    /** The first dietitian id in the logged-in user's list at this server path, 0 when the list is empty. */
    private static int firstId(String path) throws Exception {
        // list(path) returns a JSON array. An empty array gives 0, which the callers use to mean
        // nobody is followed or consulted.
        com.alibaba.fastjson.JSONArray list = list(path);
        return list.isEmpty() ? 0 : list.getJSONObject(0).getIntValue("id");
    }
}
