/*
 * Robolectric tests that drive the cart, order-confirmation, address and payment screens, checking
 * each result both on screen and on the stub server behind the app. Each test logs in a new user
 * through AppTestSupport and seeds cart lines, addresses or orders there first. Then it builds the
 * screens, clicks through them, and uses waitFor to let background requests finish. Screens
 * started by a click are only recorded, so the tests build them again from the recorded intent and
 * hand results back by hand. PaidPayTask swaps the payment call for one that always succeeds in
 * the single test that turns it on.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.mine.*;
import com.solderia.appforyou.goodfresh.activity.myorder.*;
import com.solderia.appforyou.goodfresh.activity.setting.*;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.*;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses, new address, cart, confirm order, pay. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /** Test side only: the billing service answers paid, with the order it was given. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean isShowPayLoading) {
            // Returns the order text unchanged inside a result string whose status is the one the
            // pay screen treats as paid; paidOrderGoesToReceive depends on this.
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
    }

    @Test
    public void cartTabChecksCountsDeletesAndSettles() throws Exception {
        // The cart fills product 503 at 5.80 × 2 and 505 at 4.50 × 1, and these drive every total
        // that follows.
        loginNewUser();
        addToCart(503, 2);
        addToCart(505, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = mainTab(main, 2);
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        View bar = (View) cart.findViewById(R.id.fragment_shopping_settle).getParent();
        // Both cart rows must be drawn before the row lookups below, or the lookups would find no
        // child.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("寿光西红柿", "5.80/斤", "2", "螺丝椒", "4.50/斤", "1")));

        // Checking row 0 alone gives 2 × 5.80 = 11.60.
        click(row(list, 0).findViewById(R.id.shoppingcart_checkbox));
        waitFor(() -> visibleTexts(bar).contains("11.60"));
        // Adding one to row 0 makes its count 3, so the total becomes 3 × 5.80 = 17.40.
        click(row(list, 0).findViewById(R.id.shoppingcart_account_add));
        waitFor(() -> visibleTexts(bar).contains("17.40"));
        // Select-all adds 505's 4.50, so the total becomes 17.40 + 4.50 = 21.90.
        click(bar.findViewById(R.id.shoppingcart_checkbox));
        waitFor(() -> visibleTexts(bar).contains("21.90"));
        // Deleting row 1 removes 505, so the total drops back to 17.40 and one row is left.
        click(row(list, 1).findViewById(R.id.shoppingcart_item_delete));
        waitFor(() -> visibleTexts(bar).contains("17.40") && list.getChildCount() == 1);
        // The earlier plus click was saved on the server, so the remaining line reports a count of
        // 3.
        assertEquals(3, list(AppUrl.SHOPPINGCAR_DATA + "?limit=0").getJSONObject(0).getIntValue("num"));
        // select all again: 3 × 5.80 sums to just below 17.40 as a double
        click(bar.findViewById(R.id.shoppingcart_checkbox));
        // The second click restores the selection, so settling hands the recomputed total to the
        // confirm screen.
        click(bar.findViewById(R.id.shoppingcart_checkbox));

        click(bar.findViewById(R.id.fragment_shopping_settle));
        // The total passed on must still read 17.40 even though the double sum falls slightly
        // short of it.
        assertEquals("17.40", started(main, ConfirmOrder_Activity.class).getStringExtra("totalPrice"));
    }

    @Test
    public void loggedOutCartOffersLogin() throws Exception {
        // No login happens here, so the cart has no user and shows its logged-out message and
        // button.
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        assertTrue(visibleTexts(cart).contains("您还没有登录，登录后可查看购物车"));
        click(cart.findViewById(R.id.notLogin_btn));
        started(cart, LoginActivity.class);
    }

    @Test
    public void settleWithNothingCheckedThenEmptyCartThenRefilled() throws Exception {
        // A single cart line is enough to show that settling does nothing until a row is checked.
        loginNewUser();
        addToCart(507, 1);
        ActivityController<ShoppingCar_Activity> screen = Robolectric.buildActivity(ShoppingCar_Activity.class).setup();
        final Activity cart = screen.get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        waitFor(() -> list.getChildCount() == 1);
        click(cart.findViewById(R.id.fragment_shopping_settle));
        assertEquals("请选择商品", lastToast());
        // Settling with nothing checked only shows a toast and starts no screen.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        // Deleting the only line must switch the screen to its empty-cart view and empty the
        // server cart.
        click(row(list, 0).findViewById(R.id.shoppingcart_item_delete));
        waitFor(() -> visibleTexts(cart).contains("购物车肚子空空"));
        assertEquals(0, list(AppUrl.SHOPPINGCAR_DATA + "?limit=0").size());

        // The line is added on the server, not through the screen, so the cart only sees it if it
        // reloads.
        addToCart(503, 1);
        // Pausing and resuming makes the cart fetch its lines again, which brings back the row and
        // hides the empty view.
        screen.pause().resume();
        waitFor(() -> list.getChildCount() == 1 && visibleTexts(cart).contains("寿光西红柿"));
        assertFalse(visibleTexts(cart).contains("购物车肚子空空"));
    }

    @Test
    public void confirmOrderWithChosenAddressAndNote() throws Exception {
        loginNewUser();
        // Only the first two lines are checked later, so product 514 must still be in the cart
        // after the order.
        addToCart(511, 2);
        addToCart(512, 3);
        addToCart(514, 1);
        // Alice is the default address, so the confirm screen shows her until another is chosen.
        addAddress("Alice", true);
        addAddress("Bob", false);
        addAddress("Carol", false);
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        waitFor(() -> list.getChildCount() == 3);
        click(row(list, 0).findViewById(R.id.shoppingcart_checkbox));
        click(row(list, 1).findViewById(R.id.shoppingcart_checkbox));
        click(cart.findViewById(R.id.fragment_shopping_settle));

        final Activity order = openStarted(cart, ConfirmOrder_Activity.class);
        final ViewGroup address = (ViewGroup) order.findViewById(R.id.order_adres_layout);
        // The goods total counts only the checked lines: 511 × 2 and 512 × 3 come to 78.50;
        // freight is shown apart.
        waitFor(() -> visibleTexts(address).contains("Alice") && text(order.findViewById(R.id.order_confirm_price)).equals("78.50"));
        assertEquals("¥10", text(order.findViewById(R.id.order_confirmfreight)));
        assertTrue(visibleTexts(order).containsAll(Arrays.asList("黑猪五花肉", "× 2", "散养土鸡蛋", "× 3")));

        // The last child of the address block opens the chooser, which returns its pick as an
        // activity result.
        click(address.getChildAt(address.getChildCount() - 1));
        IntentForResult choose = startedForResult(order, OrderAddress_Activity.class);
        // The chooser is built from the recorded intent, because Robolectric only records started
        // screens and does not run them.
        Activity chooser = Robolectric.buildActivity(OrderAddress_Activity.class, choose.intent).setup().get();
        final ListView rows = (ListView) chooser.findViewById(R.id.choose_listview);
        waitFor(() -> rows.getChildCount() == 3);
        // Deleting Carol leaves two rows, so Bob is row 1.
        swipeDelete(rows, 2);
        waitFor(() -> rows.getChildCount() == 2 && !visibleTexts(rows).contains("Carol"));
        // Picking a row's checkbox finishes the chooser at once with that address as its result.
        click(row(rows, 1).findViewById(R.id.addres_checkbox));
        assertTrue(chooser.isFinishing());
        settle();
        // Robolectric does not route the chooser's result to the confirm screen, so the test hands
        // it over.
        shadowOf(order).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor(() -> visibleTexts(address.getChildAt(address.getChildCount() - 1)).contains("Bob"));

        type(order, R.id.buyer_words, "请放门口");
        // Submitting closes the confirm screen, shows a success toast and opens the to-pay list.
        click(order.findViewById(R.id.order_confirmbtn));
        waitFor(order::isFinishing);
        assertEquals("订单提交成功", lastToast());
        started(order, OrderToPay_Activity.class);
        // Only the unchecked 514 line is left in the cart, since the ordered lines are removed.
        assertEquals(514, list(AppUrl.SHOPPINGCAR_DATA + "?limit=0").getJSONObject(0).getIntValue("productId"));
        // The stored order total is in hundredths: the 78.50 goods total is saved as 7850.
        assertEquals(7850, orders("waitpay").getJSONObject(0).getIntValue("totalPrice"));
    }

    @Test
    public void confirmWithNoAddress() throws Exception {
        // The new user has no address, so the confirm screen offers to add one instead of showing
        // a default.
        loginNewUser();
        addToCart(501, 1);
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        waitFor(() -> list.getChildCount() == 1);
        click(row(list, 0).findViewById(R.id.shoppingcart_checkbox));
        click(cart.findViewById(R.id.fragment_shopping_settle));
        final Activity order = openStarted(cart, ConfirmOrder_Activity.class);
        waitFor(() -> visibleTexts(order).contains("+ 添加收货地址"));
        // Submitting without an address shows a toast and creates no order, which the final
        // assertion confirms.
        click(order.findViewById(R.id.order_confirmbtn));
        assertEquals("请选择默认收货地址", lastToast());
        ViewGroup address = (ViewGroup) order.findViewById(R.id.order_adres_layout);
        // With no address saved, the same last child opens the new-address form rather than the
        // chooser.
        click(address.getChildAt(address.getChildCount() - 1));
        startedForResult(order, CreatAddress_Activity.class);
        assertEquals(0, orders("waitpay").size());
    }

    @Test
    public void cartAddressesAndConfirmOrderWithTheNetworkDown() throws Exception {
        loginNewUser();
        addToCart(503, 2);
        addAddress("Alice", true);
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        // The chooser is built directly, so it loads the user's addresses without any confirm
        // screen.
        Activity chooser = Robolectric.buildActivity(OrderAddress_Activity.class).setup().get();
        final ListView rows = (ListView) chooser.findViewById(R.id.choose_listview);
        // Both lists must have loaded before the network goes down, so their rows exist to click.
        waitFor(() -> list.getChildCount() == 1 && rows.getChildCount() == 1);
        // the network goes down: nothing answers at the proxy's port, so every request fails
        System.setProperty("http.proxyPort", "1");
        // Each of these clicks sends a request that fails, and none may crash the screen or change
        // server data.
        click(row(list, 0).findViewById(R.id.shoppingcart_account_minus));
        click(row(list, 0).findViewById(R.id.shoppingcart_item_delete));
        swipeDelete(rows, 0);
        click(checkbox(rows, 0));
        // Screens opened while offline must end up empty instead of failing.
        ListView offlineCart = (ListView) Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get().findViewById(R.id.datalistView);
        ListView offlineRows = (ListView) Robolectric.buildActivity(OrderAddress_Activity.class).setup().get().findViewById(R.id.choose_listview);
        // The confirm screen opened offline with a given total must still show its address block.
        Activity order = Robolectric.buildActivity(ConfirmOrder_Activity.class, new Intent().putExtra("totalPrice", "11.60")).setup().get();
        settle();
        assertEquals(0, offlineCart.getChildCount());
        assertEquals(0, offlineRows.getChildCount());
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_adres_layout).getVisibility());
        StubServer.ensureStarted();
        // The server still holds the cart count of 2 and the one address, so no failed request
        // changed anything.
        assertEquals(2, list(AppUrl.SHOPPINGCAR_DATA + "?limit=0").getJSONObject(0).getIntValue("num"));
        assertEquals(1, list(AppUrl.USER_ADDRESS + "?limit=0").size());
    }

    @Test
    public void shippingAddressesListDefaultDeleteAdd() throws Exception {
        loginNewUser();
        // Alice is created as the default, so row 0's checkbox starts checked.
        addAddress("Alice", true);
        addAddress("Bob", false);
        Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        click(settings.findViewById(R.id.myset_shippingaddre));
        Activity screen = openStarted(settings, ShippingAddress_Activity.class);
        final ListView rows = (ListView) screen.findViewById(R.id.address_listview);
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(visibleTexts(rows).containsAll(Arrays.asList("Alice", "Bob", "13700000000", "abcxyz")));
        assertTrue(checkbox(rows, 0).isChecked());

        // Checking Bob moves the default: Alice's box clears, and the server marks the second
        // address as default.
        click(checkbox(rows, 1));
        waitFor(() -> rows.getChildCount() == 2 && !checkbox(rows, 0).isChecked() && checkbox(rows, 1).isChecked());
        assertTrue(list(AppUrl.USER_ADDRESS + "?limit=0").getJSONObject(1).getBooleanValue("isDef"));
        // Swipe-deleting Alice leaves Bob as the only row and shows a success toast.
        swipeDelete(rows, 0);
        waitFor(() -> rows.getChildCount() == 1 && visibleTexts(rows).contains("Bob"));
        assertEquals("删除成功", lastToast());

        click(screen.findViewById(R.id.add_address));
        // The form is only recorded; Dave is added on the server instead of typed into it.
        IntentForResult add = startedForResult(screen, CreatAddress_Activity.class);
        addAddress("Dave", false);
        // 202 is the result code the form sets after a successful save (see
        // newAddressWithPickedArea); receiving it makes the list reload and show Dave.
        shadowOf(screen).receiveResult(add.intent, 202, null);
        waitFor(() -> rows.getChildCount() == 2 && visibleTexts(rows).contains("Dave"));
    }

    @Test
    public void newAddressWithPickedArea() throws Exception {
        loginNewUser();
        addAddress("Alice", true);
        Activity form = Robolectric.buildActivity(CreatAddress_Activity.class).setup().get();
        type(form, R.id.creatadres_reciever, "张三");
        type(form, R.id.creatadres_tell, "13711112222");
        click(form.findViewById(R.id.creatadres_area));
        // The area field is set from a dialog list; its third item gives the area text checked
        // next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("北京市朝阳区", text(form.findViewById(R.id.creatadres_area)));
        type(form, R.id.creatadres_adres, "望京街9号");
        ((CheckBox) form.findViewById(R.id.address_checkbox)).setChecked(true);
        // Saving needs all four fields filled; the checked box makes the new address the default.
        click(form.findViewById(R.id.creatadres_save));
        waitFor(form::isFinishing);
        assertEquals("添加成功", lastToast());
        // The form hands back 202 so a list that started it knows to reload.
        assertEquals(202, shadowOf(form).getResultCode());
        // Alice is stored first, so the new address is at index 1.
        JSONObject stored = list(AppUrl.USER_ADDRESS + "?limit=0").getJSONObject(1);
        assertEquals(Arrays.asList("张三", "13711112222", "北京市朝阳区", "望京街9号", true), Arrays.asList(stored.getString("name"),
                stored.getString("phone"), stored.getString("province"), stored.getString("address"), stored.getBooleanValue("isDef")));
    }

    @Test
    public void newAddressWithAnEmptyField() throws Exception {
        loginNewUser();
        Activity form = Robolectric.buildActivity(CreatAddress_Activity.class).setup().get();
        View save = form.findViewById(R.id.creatadres_save);
        // Saving checks fields in a fixed order: receiver, phone, area, then detailed address; the
        // first empty one stops the save with its own toast.
        click(save);
        assertEquals("请输入收货人", lastToast());
        type(form, R.id.creatadres_reciever, "张三");
        click(save);
        assertEquals("请输入手机号", lastToast());
        type(form, R.id.creatadres_tell, "13711112222");
        click(save);
        assertEquals("请选择城区", lastToast());
        click(form.findViewById(R.id.creatadres_area));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(save);
        assertEquals("请输入详细地址", lastToast());
        // Pending tasks are run so that a save started by mistake would show in the final checks.
        settle();
        assertFalse(form.isFinishing());
        assertEquals(0, list(AppUrl.USER_ADDRESS + "?limit=0").size());
    }

    @Test
    public void paymentRefusedByTheBillingStandIn() throws Exception {
        loginNewUser();
        // The cart line is not part of the order; only the order placed next appears in the to-pay
        // list.
        addToCart(518, 1);
        placeOrder(513, 1);
        Activity pay = openPayFromToPayList();
        assertEquals("¥58.8", text(pay.findViewById(R.id.pay_orderprice)));
        // Without the PaidPayTask shadow the real payment call runs and fails here, so the screen
        // shows a failure toast and stays open.
        click(pay.findViewById(R.id.pay_orderbtn));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // The order stays waiting for payment.
        assertEquals(1, orders("waitpay").size());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderGoesToReceive() throws Exception {
        loginNewUser();
        placeOrder(503, 1);
        Activity pay = openPayFromToPayList();
        click(pay.findViewById(R.id.pay_orderbtn));
        // A paid result closes the pay screen and opens the to-receive list, and the order moves
        // from waitpay to waitreceive.
        waitFor(pay::isFinishing);
        started(pay, OrderToRecieve_Activity.class);
        assertEquals(0, orders("waitpay").size());
        assertEquals(1, orders("waitreceive").size());
    }

    /** The to-pay list of the order just placed, and the pay screen its pay button opens. */
    private static Activity openPayFromToPayList() throws Exception {
        // Row 0 is the only order, and its left button opens the pay screen for it.
        ListView rows = toPayRows();
        click(row(rows, 0).findViewById(R.id.order_btnleft));
        Activity pay = openStarted((Activity) rows.getContext(), Alipay_Activity.class);
        // The pay screen must show the order number the server gave that order and the ¥10
        // freight.
        assertEquals(orders("waitpay").getJSONObject(0).getString("num"), text(pay.findViewById(R.id.pay_orderno)));
        assertEquals("¥10", text(pay.findViewById(R.id.pay_orderfreight)));
        return pay;
    }

    /** Swipes a row of an address list open and deletes it through the dialog. */
    private static void swipeDelete(ListView rows, int index) {
        // The row's second child group holds the hidden swipe actions, and its first child is the
        // delete button that brings up the confirm dialog.
        click(((ViewGroup) ((ViewGroup) row(rows, index)).getChildAt(1)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm));
    }

    /**
     * Reads the default-address checkbox in a row of either address list.
     */
    private static CheckBox checkbox(ListView rows, int index) {
        return (CheckBox) row(rows, index).findViewById(R.id.addres_checkbox);
    }
}
