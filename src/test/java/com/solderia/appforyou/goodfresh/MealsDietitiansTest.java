package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.activity.BoutiquePackage_Activity;
import com.solderia.appforyou.goodfresh.activity.DietitianList_Activity;
import com.solderia.appforyou.goodfresh.activity.Dietitian_ListActivity;
import com.solderia.appforyou.goodfresh.activity.MyFollow;
import com.solderia.appforyou.goodfresh.activity.ToadyGoodFood_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.solderia.appforyou.goodfresh.CatalogueTest.click;
import static com.solderia.appforyou.goodfresh.CatalogueTest.row;
import static com.solderia.appforyou.goodfresh.CatalogueTest.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 boutique packages, J9 meal detail, J10 dietitian list, J11 dietitian detail, J12 my follows. */
@RunWith(RobolectricTestRunner.class)
public class MealsDietitiansTest {

    @Before
    public void loggedOut() throws Exception {
        BaseApplication.user_Token = null;
        CatalogueTest.clicksEnabled();
    }

    @Test
    public void boutiquePackagesPageFilterAndOpenMeal() throws Exception {
        Activity packages = Robolectric.buildActivity(BoutiquePackage_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) packages.findViewById(R.id.bp_rv);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("减脂午餐", "减脂餐", "¥28.0/份"), AppTestSupport.visibleTexts(row(rows, 0)));
        BGARefreshLayout refresh = (BGARefreshLayout) packages.findViewById(R.id.bp_BGArl);
        refresh.beginLoadingMore();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 7);
        refresh.beginRefreshing();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 5);

        pick(packages, R.id.catering_sortlayout, R.id.catering_sort_list, "增肌餐");
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("增肌餐", ((TextView) packages.findViewById(R.id.catering_sort_tv)).getText().toString());
        pick(packages, R.id.catering_agelayout, R.id.catering_age_list, "儿童");
        AppTestSupport.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        pick(packages, R.id.catering_agelayout, R.id.catering_age_list, "全部");
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);

        row(rows, 1).performClick();
        Intent meal = shadowOf(packages).getNextStartedActivity();
        assertEquals(ToadyGoodFood_Activity.class.getName(), meal.getComponent().getClassName());
        assertEquals(907, meal.getIntExtra(ToadyGoodFood_Activity.FOOD_ID, 0));
        assertEquals("运动恢复餐", meal.getStringExtra(ToadyGoodFood_Activity.FOOD_NAME));
    }

    @Test
    public void mealDetailShowsMealAndAddsToCart() throws Exception {
        Activity meal = openMeal();
        assertEquals("¥28.0/份", ((TextView) meal.findViewById(R.id.good_in_butpric)).getText().toString());
        assertEquals(2, ((ViewPager) ((ViewGroup) meal.findViewById(R.id.goods_in_image)).getChildAt(0)).getAdapter().getCount());
        ViewPager pages = (ViewPager) meal.findViewById(R.id.toady_in_pager);
        assertEquals("http://203.0.113.10:8092/non/product/901.html",
                shadowOf((WebView) pages.getChildAt(0).findViewById(R.id.View_web)).getLastLoadedUrl());
        click(meal.findViewById(R.id.goods_evaluationlayout));
        assertEquals(1, pages.getCurrentItem());
        RecyclerView comments = (RecyclerView) meal.findViewById(R.id.TGf_rv);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.visibleTexts(row(comments, 0)).contains("分量足，味道清淡"));

        click(meal.findViewById(R.id.good_in_add));
        assertEquals("请先登录", AppTestSupport.lastToast());

        AppTestSupport.login("13800000001", "654321");
        click(meal.findViewById(R.id.good_in_add));
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        JSONObject item = null;
        for (Object o : stub("core/shop/list.do?token=" + BaseApplication.user_Token).getJSONObject("result").getJSONArray("list")) {
            item = ((JSONObject) o).getIntValue("productId") == 901 ? (JSONObject) o : item;
        }
        stub("core/shop/delete.do?id=" + item.getIntValue("id") + "&token=" + BaseApplication.user_Token);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.continue_button).performClick();
        assertFalse(popup.isShowing());
        click(meal.findViewById(R.id.good_in_add));
        assertEquals(ShoppingCar_Activity.class.getName(), shadowOf(meal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dietitianListPagesFiltersAndOpensDietitian() throws Exception {
        Activity list = Robolectric.buildActivity(DietitianList_Activity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.acti_dt_rv);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("李敏", "高级营养师", "从业8年", "已有1人关注"), AppTestSupport.visibleTexts(row(rows, 0)));
        ((BGARefreshLayout) list.findViewById(R.id.acti_dt_BGAR_fl)).beginLoadingMore();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 6);

        pick(list, R.id.dietitian_titlelayout, R.id.dietitian_title_list, "高级营养师");
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        pick(list, R.id.dietitian_professionallayout, R.id.dietitian_professional_list, "慢病调理");
        AppTestSupport.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        pick(list, R.id.dietitian_professionallayout, R.id.dietitian_professional_list, "孕产营养");
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).performClick();
        Intent dietitian = shadowOf(list).getNextStartedActivity();
        assertEquals(Dietitian_ListActivity.class.getName(), dietitian.getComponent().getClassName());
        assertEquals(2003, dietitian.getIntExtra(Dietitian_ListActivity.CDK_ID, 0));
        assertEquals("张丽", dietitian.getStringExtra(Dietitian_ListActivity.CDK_REALNAME));
        assertEquals("广州", dietitian.getStringExtra(Dietitian_ListActivity.CDK_PROVINCENAME));
    }

    @Test
    public void dietitianDetailShowsIntroMealsFollowsAndConsults() throws Exception {
        AppTestSupport.login("13800000000", "123456");
        Activity detail = openDietitian();
        assertEquals("北京    高级营养师", ((TextView) detail.findViewById(R.id.textView)).getText().toString());
        click(detail.findViewById(R.id.all_image));
        PopupWindow intro = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(intro.isShowing());
        assertEquals("国家一级营养师，擅长体重管理与减脂膳食设计。",
                ((TextView) intro.getContentView().findViewById(R.id.dietitian_popup_tv)).getText().toString().trim());

        RecyclerView meals = (RecyclerView) detail.findViewById(R.id.dietitian_recycler);
        assertEquals(Arrays.asList("暖胃小米粥套餐", "养胃餐", "¥18.0/份"), AppTestSupport.visibleTexts(row(meals, 1)));
        row(meals, 1).performClick();
        Intent meal = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToadyGoodFood_Activity.class.getName(), meal.getComponent().getClassName());
        assertEquals(903, meal.getIntExtra(ToadyGoodFood_Activity.FOOD_ID, 0));

        Button follow = (Button) detail.findViewById(R.id.follow_btn);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        AppTestSupport.waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", AppTestSupport.lastToast());
        assertEquals(2001, firstId("core/ac/getInterestDietitian.do?limit=0"));
        click(follow);
        AppTestSupport.waitFor(() -> "关注".equals(follow.getText().toString()));
        assertEquals("取消关注成功", AppTestSupport.lastToast());
        assertEquals(0, firstId("core/ac/getInterestDietitian.do?limit=0"));

        click(detail.findViewById(R.id.button));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("rong://com.solderia.appforyou.goodfresh/conversation/private?targetId=2001&title=%E6%9D%8E%E6%95%8F",
                chat.getData().toString());
        AppTestSupport.waitFor(() -> firstId("core/ac/getConsults.do?pageIndex=1&limit=0") == 2001);
    }

    @Test
    public void followAndConsultWithoutTokenAskToLogIn() throws Exception {
        Activity detail = openDietitian();
        click(detail.findViewById(R.id.follow_btn));
        assertEquals("请登录", AppTestSupport.lastToast());
        ShadowToast.reset();
        click(detail.findViewById(R.id.button));
        assertEquals("请登录", AppTestSupport.lastToast());
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
    }

    @Test
    public void myFollowsListsFollowedDietitians() throws Exception {
        AppTestSupport.login("13800000001", "654321");
        Activity follows = Robolectric.buildActivity(MyFollow.class).setup().get();
        RecyclerView rows = (RecyclerView) follows.findViewById(R.id.follow_rlv);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("我的关注", ((TextView) follows.findViewById(R.id.all_title)).getText().toString());
        assertEquals(Arrays.asList("张丽", "高级营养师", "从业10年", "已有1人关注"), AppTestSupport.visibleTexts(row(rows, 1)));
        row(rows, 1).performClick();
        Intent dietitian = shadowOf(follows).getNextStartedActivity();
        assertEquals(Dietitian_ListActivity.class.getName(), dietitian.getComponent().getClassName());
        assertEquals(2003, dietitian.getIntExtra(Dietitian_ListActivity.CDK_ID, 0));
        assertEquals("高级营养师", dietitian.getStringExtra(Dietitian_ListActivity.CDK_NAME));
        Activity detail = Robolectric.buildActivity(Dietitian_ListActivity.class, dietitian).setup().get();
        AppTestSupport.waitFor(() -> "已关注".equals(((TextView) detail.findViewById(R.id.follow_btn)).getText().toString()));
        assertEquals("张丽", ((TextView) detail.findViewById(R.id.all_title)).getText().toString());
    }

    private static Activity openMeal() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToadyGoodFood_Activity.class)
                .putExtra(ToadyGoodFood_Activity.FOOD_ID, 901).putExtra(ToadyGoodFood_Activity.FOOD_NAME, "减脂午餐");
        Activity meal = Robolectric.buildActivity(ToadyGoodFood_Activity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> "减脂午餐".equals(((TextView) meal.findViewById(R.id.goods_in_name)).getText().toString()));
        assertEquals("减脂午餐", ((TextView) meal.findViewById(R.id.commenbar_title)).getText().toString());
        return meal;
    }

    private static Activity openDietitian() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dietitian_ListActivity.class)
                .putExtra(Dietitian_ListActivity.CDK_ID, 2001).putExtra(Dietitian_ListActivity.CDK_NAME, "高级营养师")
                .putExtra(Dietitian_ListActivity.CDK_PROVINCENAME, "北京").putExtra(Dietitian_ListActivity.CDK_REALNAME, "李敏")
                .putExtra(Dietitian_ListActivity.CDK_LOGO, "http://203.0.113.10:8092/static/img/d2001.png");
        Activity detail = Robolectric.buildActivity(Dietitian_ListActivity.class, intent).setup().get();
        RecyclerView meals = (RecyclerView) detail.findViewById(R.id.dietitian_recycler);
        AppTestSupport.waitFor(() -> meals.getAdapter().getItemCount() == 2);
        assertEquals("李敏", ((TextView) detail.findViewById(R.id.all_title)).getText().toString());
        return detail;
    }

    /** Opens a filter dropdown and picks the entry with this text once the server's entries are in. */
    private static void pick(Activity activity, int header, int listId, String entry) throws Exception {
        click(activity.findViewById(header));
        ListView list = (ListView) activity.findViewById(listId);
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The first dietitian id in the logged-in user's list at this server path, 0 when the list is empty. */
    private static int firstId(String path) throws Exception {
        com.alibaba.fastjson.JSONArray list = stub(path + "&token=" + BaseApplication.user_Token).getJSONObject("result").getJSONArray("list");
        return list.isEmpty() ? 0 : list.getJSONObject(0).getIntValue("id");
    }
}
