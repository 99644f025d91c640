/*
 * Tests for orders. Orders are placed and moved on through the server with placeOrder and moveOn,
 * and then the tabbed MyOrder_Activity and the four single-state order screens are checked against
 * the lists that orders(state) reads back. As the moveOn chains show, PAY_ORDER takes an order
 * from waitpay to waitreceive, CONFIRM_LOGISTICS to waitevaluate and EVALUATE to finish. tab finds
 * a ViewPager page through the fragment tag that FragmentPagerAdapter assigns, and tabTexts
 * flattens that page's visible texts.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.mine.*;
import com.solderia.appforyou.goodfresh.activity.myorder.*;
import com.solderia.appforyou.goodfresh.activity.setting.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static com.solderia.appforyou.goodfresh.baseutils.AppUrl.CONFIRM_LOGISTICS;
import static com.solderia.appforyou.goodfresh.baseutils.AppUrl.EVALUATE;
import static com.solderia.appforyou.goodfresh.baseutils.AppUrl.PAY_ORDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and its four tabs, the order screens, logistics, evaluation, order items. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void myOrdersTabsShowEachStateAndAct() throws Exception {
        loginNewUser();
        // One order is made for each state, each from a different product and quantity, so every
        // tab has something distinct to show.
        int toPay = placeOrder(503, 2);
        moveOn(placeOrder(511, 4), PAY_ORDER);
        moveOn(placeOrder(514, 1), PAY_ORDER, CONFIRM_LOGISTICS);
        moveOn(placeOrder(501, 1), PAY_ORDER, CONFIRM_LOGISTICS, EVALUATE);
        // The two arrays line up by index, so title i selects the tab that lists states[i].
        String[] states = {"waitpay", "waitreceive", "waitevaluate", "finish"};
        int[] titles = {R.id.myorder_topay, R.id.myorder_torecieve, R.id.myorder_toevaluate, R.id.myorder_finish};

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mainTab(main, 3).findViewById(R.id.mine_order));
        final MyOrder_Activity screen = openStarted(main, MyOrder_Activity.class);
        // Each tab must show the order number that the server lists first for its state.
        for (int i = 0; i < 4; i++) {
            click(screen.findViewById(titles[i]));
            final String num = orders(states[i]).getJSONObject(0).getString("num");
            final int tab = i;
            waitFor(() -> tabTexts(screen, tab).contains(num));
        }
        // The finished tab must not offer evaluation. On the to-evaluate tab the right button
        // opens the form with that order's id.
        assertFalse(tabTexts(screen, 3).contains("评价"));
        click(tab(screen, 2).findViewById(R.id.order_btnright));
        assertEquals(orders("waitevaluate").getJSONObject(0).getIntValue("id"),
                started(screen, Evalute_Activity.class).getIntExtra("ORDERID", 0));

        click(screen.findViewById(R.id.myorder_topay));
        // The to-pay tab must show the pay and cancel buttons, and the to-receive tab must show
        // the logistics and confirm buttons, each with its order's amounts.
        waitFor(() -> tabTexts(screen, 0).containsAll(Arrays.asList("¥21.6", "¥10", "立即付款", "订单撤销"))
                && tabTexts(screen, 1).containsAll(Arrays.asList("¥128.0", "¥0", "查看物流", "确认收货")));
        // The left button pays. Alipay_Activity receives the id of the order that is still unpaid.
        click(tab(screen, 0).findViewById(R.id.order_btnleft));
        assertEquals(toPay, started(screen, Alipay_Activity.class).getIntExtra("orderID", 0));

        // The right button cancels the order. The tab falls back to its empty label and the
        // server's unpaid list empties.
        click(tab(screen, 0).findViewById(R.id.order_btnright));
        waitFor(() -> tabTexts(screen, 0).equals(Arrays.asList("暂无数据")));
        assertEquals("订单已撤销", lastToast());
        assertEquals(0, orders("waitpay").size());
        // the to-evaluate page beside it is loaded, then shown again after the receipt is confirmed
        click(screen.findViewById(R.id.myorder_torecieve));
        // Both numbers are read before the confirmation, so afterwards the to-evaluate tab has to
        // hold both the old order and the one just received.
        final String received = orders("waitreceive").getJSONObject(0).getString("num");
        final String evaluated = orders("waitevaluate").getJSONObject(0).getString("num");
        waitFor(() -> tabTexts(screen, 2).contains(evaluated));
        click(tab(screen, 1).findViewById(R.id.order_btnright));
        // Confirming receipt goes through a dialog, and its sure button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recieve_sure));
        waitFor(() -> tabTexts(screen, 1).equals(Arrays.asList("暂无数据")));
        assertEquals("已确认收货", lastToast());
        click(screen.findViewById(R.id.myorder_toevaluate));
        waitFor(() -> tabTexts(screen, 2).containsAll(Arrays.asList(received, evaluated)));
    }

    @Test
    public void crossingReloadsListEachOrderOnce() throws Exception {
        loginNewUser();
        moveOn(placeOrder(503, 1), PAY_ORDER);
        moveOn(placeOrder(505, 1), PAY_ORDER);
        ActivityController<MyOrder_Activity> controller = Robolectric.buildActivity(MyOrder_Activity.class).setup();
        final MyOrder_Activity screen = controller.get();
        settle();
        // back from another screen, then 待收货 at once: its page reloads twice before either reply
        controller.pause().resume();
        screen.findViewById(R.id.myorder_torecieve).performClick();
        final RecyclerView rows = (RecyclerView) tab(screen, 1).findViewById(R.id.order_frag_recycler);
        settle();
        // Exactly two rows and two items are expected, so overlapping reloads must not list an
        // order twice.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void orderScreensListAndRefresh() throws Exception {
        loginNewUser();
        // One order exists before the to-pay screen opens and one is added after it, so only a
        // refresh brings the count to 2.
        int first = placeOrder(503, 1);
        final ListView payRows = toPayRows();
        int second = placeOrder(505, 1);
        ((BGARefreshLayout) payRows.getParent()).beginRefreshing();
        waitFor(() -> payRows.getChildCount() == 2);

        // The first order is paid and the second is paid and received. The to-receive screen is
        // built directly and the to-evaluate screen through the Mine tab, and each shows one row
        // with the matching number.
        moveOn(first, PAY_ORDER);
        moveOn(second, PAY_ORDER, CONFIRM_LOGISTICS);
        final RecyclerView receiveRows = recycler(OrderToRecieve_Activity.class, R.id.torecieve_listview);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mainTab(main, 3).findViewById(R.id.mine_toevaluate));
        final RecyclerView evaluateRows = (RecyclerView) openStarted(main, OrderToEveluate_Activity.class)
                .findViewById(R.id.toevaluate_listview);
        waitFor(() -> receiveRows.getChildCount() == 1 && evaluateRows.getChildCount() == 1);
        assertTrue(visibleTexts(receiveRows).contains(orders("waitreceive").getJSONObject(0).getString("num")));
        assertTrue(visibleTexts(evaluateRows).contains(orders("waitevaluate").getJSONObject(0).getString("num")));

        // Once evaluated, the second order appears on a new finished screen. After the first order
        // is finished too, a refresh must show both, including the server's second entry.
        moveOn(second, EVALUATE);
        final RecyclerView finishRows = recycler(OrderFinish_Activity.class, R.id.finish_listview);
        waitFor(() -> finishRows.getChildCount() == 1);
        moveOn(first, CONFIRM_LOGISTICS, EVALUATE);
        ((BGARefreshLayout) finishRows.getParent()).beginRefreshing();
        waitFor(() -> finishRows.getChildCount() == 2);
        assertTrue(visibleTexts(finishRows).contains(orders("finish").getJSONObject(1).getString("num")));
    }

    @Test
    public void orderListsWithNoOrdersShowTheEmptyView() throws Exception {
        // A new user has no orders, so every order screen must show its empty label.
        loginNewUser();
        for (Class<? extends Activity> type : Arrays.asList(OrderToPay_Activity.class, OrderToRecieve_Activity.class,
                OrderToEveluate_Activity.class, OrderFinish_Activity.class)) {
            final Activity screen = Robolectric.buildActivity(type).setup().get();
            waitFor(() -> visibleTexts(screen).contains("暂无数据"));
        }
    }

    @Test
    public void toPayOpenedOfflineLoadsOnRetry() throws Exception {
        loginNewUser();
        placeOrder(503, 1);
        // The current network info is saved so the connection can be restored before the retry.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        final Activity screen = Robolectric.buildActivity(OrderToPay_Activity.class).setup().get();
        final ListView rows = (ListView) screen.findViewById(R.id.topay_listview);
        ViewGroup parent = (ViewGroup) rows.getParent();
        // The retry view is the sibling just before the list in its parent, and it is shown when
        // the screen opens offline.
        View retry = parent.getChildAt(parent.indexOfChild(rows) - 1);
        assertEquals("网络不可用，点击重试", text(retry));
        shadowOf(network).setActiveNetworkInfo(connected);
        // With the network back, retry loads the single order, and cancelling it from this screen
        // empties both the list and the server's unpaid list.
        click(retry);
        waitFor(() -> rows.getChildCount() == 1);
        click(row(rows, 0).findViewById(R.id.order_btnright));
        waitFor(() -> visibleTexts(screen).contains("暂无数据"));
        assertEquals(0, orders("waitpay").size());
        // connected, but nothing answers at the proxy's port: the list request fails
        System.setProperty("http.proxyPort", "1");
        Robolectric.buildActivity(OrderToPay_Activity.class).setup();
        // settle lets the screen's failing list request run its course.
        settle();
    }

    @Test
    public void logisticsOfAShippedOrderAndNone() throws Exception {
        loginNewUser();
        moveOn(placeOrder(503, 1), PAY_ORDER);
        JSONObject order = orders("waitreceive").getJSONObject(0);
        final RecyclerView rows = recycler(OrderToRecieve_Activity.class, R.id.torecieve_listview);
        // The left button on a waiting-to-receive row opens the logistics screen for that order.
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.order_btnleft));
        Activity tracking = openStarted((Activity) rows.getContext(), CheckLogistics_Activity.class);
        final RecyclerView steps = (RecyclerView) tracking.findViewById(R.id.logist_list);
        // The tracking list has three steps, newest first. The first names the express number and
        // the last reports the payment.
        waitFor(() -> steps.getChildCount() == 3);
        assertEquals(order.getString("num"), text(tracking.findViewById(R.id.logist_company)));
        assertEquals(order.getString("expressNum"), text(tracking.findViewById(R.id.logist_num)));
        assertTrue(visibleTexts(steps.getChildAt(0)).contains("快递员已揽件，运单号" + order.getString("expressNum")));
        assertTrue(visibleTexts(steps.getChildAt(2)).contains("您的订单已付款，商家正在备货"));
        assertFalse(visibleTexts(tracking).contains("暂无物流信息"));

        // An empty logistics number must show the placeholder text and the no-logistics label.
        Activity none = Robolectric.buildActivity(CheckLogistics_Activity.class,
                new Intent().putExtra("orderNo", "X1").putExtra("logistNum", "")).setup().get();
        assertEquals("暂无", text(none.findViewById(R.id.logist_num)));
        assertTrue(visibleTexts(none).contains("暂无物流信息"));
    }

    @Test
    public void evaluateFinishesTheOrderAndCommentsItsProduct() throws Exception {
        loginNewUser();
        moveOn(placeOrder(506, 1), PAY_ORDER, CONFIRM_LOGISTICS);
        final RecyclerView rows = recycler(OrderToEveluate_Activity.class, R.id.toevaluate_listview);
        final Activity list = (Activity) rows.getContext();
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.order_btnright));
        // The evaluate button starts the form for result, and the form is built from that same
        // intent.
        IntentForResult open = shadowOf(list).getNextStartedActivityForResult();

        Activity form = Robolectric.buildActivity(Evalute_Activity.class, open.intent).setup().get();
        ((RatingBar) form.findViewById(R.id.evaluate_rating)).setRating(4);
        type(form, R.id.evaluate_edit, "辣得过瘾");
        click(form.findViewById(R.id.evaluate_handup));
        waitFor(form::isFinishing);
        assertEquals("评价成功", lastToast());
        // Passing the form's result back makes the list reload to its empty state. The server then
        // holds one finished order and a comment on product 506 with the typed text and 4 stars.
        shadowOf(list).receiveResult(open.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> visibleTexts(list).contains("暂无数据"));
        assertEquals(1, orders("finish").size());
        JSONObject comment = list("core/product/getComment.do?limit=0&pid=506&pageIndex=1").getJSONObject(0);
        assertEquals("辣得过瘾", comment.getString("content"));
        assertEquals(4, comment.getIntValue("star"));
    }

    @Test
    public void orderItemsListTheOrdersProducts() throws Exception {
        loginNewUser();
        // With an item already in the cart, the placed order lists two products: the first with
        // quantity 2 and a per-jin price, the second with quantity 1.
        addToCart(501, 2);
        placeOrder(513, 1);
        ListView rows = toPayRows();
        click(row(rows, 0).findViewById(R.id.topay_inforlayout));
        Activity items = openStarted((Activity) rows.getContext(), Order_ItemInfor_Activity.class);
        final RecyclerView products = (RecyclerView) items.findViewById(R.id.order_recycleview);
        waitFor(() -> products.getChildCount() == 2);
        assertEquals(Arrays.asList("蜜本南瓜", "¥3.5/斤", "× 2"), visibleTexts(products.getChildAt(0)));
        assertTrue(visibleTexts(products.getChildAt(1)).containsAll(Arrays.asList("大黄鱼", "× 1")));
    }

    @Test
    public void cancelAfterPayingAndConfirmingTwiceAreRefused() throws Exception {
        loginNewUser();
        int id = placeOrder(503, 1);
        // The to-pay list is loaded before the payment, so its row goes stale once the order is
        // paid.
        ListView payRows = toPayRows();
        moveOn(id, PAY_ORDER);
        // Cancelling from the stale row is refused by the server, and the order stays in
        // waitreceive.
        click(row(payRows, 0).findViewById(R.id.order_btnright));
        waitFor(() -> "该订单不能撤销".equals(lastToast()));
        assertEquals(1, orders("waitreceive").size());

        // Two separate screens show the same order. The first confirmation succeeds, and the
        // second screen's stale row is refused, leaving one order to evaluate.
        final RecyclerView first = recycler(OrderToRecieve_Activity.class, R.id.torecieve_listview);
        final RecyclerView second = recycler(OrderToRecieve_Activity.class, R.id.torecieve_listview);
        waitFor(() -> first.getChildCount() == 1 && second.getChildCount() == 1);
        click(first.getChildAt(0).findViewById(R.id.order_btnright));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recieve_sure));
        waitFor(() -> "已确认收货".equals(lastToast()));
        click(second.getChildAt(0).findViewById(R.id.order_btnright));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.recieve_sure));
        waitFor(() -> "该订单不能确认收货".equals(lastToast()));
        assertEquals(1, orders("waitevaluate").size());
    }

    /** A new order screen's list. */
    private static RecyclerView recycler(Class<? extends Activity> screen, int id) {
        // Each call builds a new activity of the given type, so two calls give two independent
        // screens.
        return (RecyclerView) Robolectric.buildActivity(screen).setup().get().findViewById(id);
    }

    private static View tab(MyOrder_Activity screen, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". A page
        // that has not been created yet has no fragment, so this lookup would fail.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.myorder_viewpager + ":" + position).getView();
    }

    private static List<String> tabTexts(MyOrder_Activity screen, int position) {
        return visibleTexts(tab(screen, position));
    }
}
