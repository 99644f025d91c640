package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sdk.app.PayTask;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.mine.Alipay_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToRecieve_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.CreatAddress_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Settings_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.ShippingAddress_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ConfirmOrder_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.OrderAddress_Activity;
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ShoppingCar_Activity;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.solderia.appforyou.goodfresh.ShopTestSupport.click;
import static com.solderia.appforyou.goodfresh.ShopTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21-J25: shipping addresses, new address, cart, confirm order, pay. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /** Test side only: the billing service answers paid, with the order it was given. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean isShowPayLoading) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
    }

    @Test
    public void cartTabChecksCountsDeletesAndSettles() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addToCart(503, 2);
        ShopTestSupport.addToCart(505, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_cart));
        View cart = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":2").getView();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        final TextView total = (TextView) cart.findViewById(R.id.fragment_shopping_total_tv);
        AppTestSupport.waitFor(() -> list.getChildCount() == 2);
        assertTrue(AppTestSupport.visibleTexts(list).containsAll(Arrays.asList("寿光西红柿", "5.80/斤", "2", "螺丝椒", "4.50/斤", "1")));

        click(row(list, 0).findViewById(R.id.shoppingcart_checkbox));
        AppTestSupport.waitFor(() -> total.getText().toString().equals("11.60"));
        click(row(list, 0).findViewById(R.id.shoppingcart_account_add));
        AppTestSupport.waitFor(() -> total.getText().toString().equals("17.40"));
        click(((View) total.getParent()).findViewById(R.id.shoppingcart_checkbox));
        AppTestSupport.waitFor(() -> total.getText().toString().equals("21.90"));
        click(row(list, 1).findViewById(R.id.shoppingcart_item_delete));
        AppTestSupport.waitFor(() -> total.getText().toString().equals("17.40") && list.getChildCount() == 1);
        JSONArray stored = cartRows();
        assertEquals(1, stored.size());
        assertEquals(3, stored.getJSONObject(0).getIntValue("num"));

        click(cart.findViewById(R.id.fragment_shopping_settle));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrder_Activity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("17.40", confirm.getStringExtra("totalPrice"));
    }

    @Test
    public void loggedOutCartOffersLogin() throws Exception {
        BaseApplication.user_Token = null;
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        assertTrue(texts(cart).contains("您还没有登录，登录后可查看购物车"));
        click(cart.findViewById(R.id.notLogin_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settleWithNothingCheckedThenEmptyCartThenRefilled() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addToCart(507, 1);
        ActivityController<ShoppingCar_Activity> screen = Robolectric.buildActivity(ShoppingCar_Activity.class).setup();
        final Activity cart = screen.get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        click(cart.findViewById(R.id.fragment_shopping_settle));
        assertEquals("请选择商品", AppTestSupport.lastToast());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());

        click(row(list, 0).findViewById(R.id.shoppingcart_item_delete));
        AppTestSupport.waitFor(() -> texts(cart).contains("购物车肚子空空"));
        assertEquals(0, cartRows().size());

        ShopTestSupport.addToCart(503, 1);
        screen.pause().resume();
        AppTestSupport.waitFor(() -> list.getChildCount() == 1 && texts(cart).contains("寿光西红柿"));
        assertFalse(texts(cart).contains("购物车肚子空空"));
    }

    @Test
    public void confirmOrderWithChosenAddressAndNote() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addToCart(511, 2);
        ShopTestSupport.addToCart(512, 3);
        ShopTestSupport.addToCart(514, 1);
        ShopTestSupport.addAddress("Alice", true);
        ShopTestSupport.addAddress("Bob", false);
        ShopTestSupport.addAddress("Carol", false);
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 3);
        click(row(list, 0).findViewById(R.id.shoppingcart_checkbox));
        click(row(list, 1).findViewById(R.id.shoppingcart_checkbox));
        AppTestSupport.settle();
        click(cart.findViewById(R.id.fragment_shopping_settle));

        final ConfirmOrder_Activity order = Robolectric.buildActivity(ConfirmOrder_Activity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        final ViewGroup address = (ViewGroup) order.findViewById(R.id.order_adres_layout);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(address).contains("Alice")
                && ((TextView) order.findViewById(R.id.order_confirm_price)).getText().toString().equals("78.50"));
        assertEquals("¥10", ((TextView) order.findViewById(R.id.order_confirmfreight)).getText().toString());
        assertTrue(texts(order).containsAll(Arrays.asList("黑猪五花肉", "× 2", "散养土鸡蛋", "× 3")));

        click(address.getChildAt(address.getChildCount() - 1));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(OrderAddress_Activity.class.getName(), choose.intent.getComponent().getClassName());
        final Activity chooser = Robolectric.buildActivity(OrderAddress_Activity.class, choose.intent).setup().get();
        final ListView rows = (ListView) chooser.findViewById(R.id.choose_listview);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 3);
        swipeDelete(rows, 2);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2 && !AppTestSupport.visibleTexts(rows).contains("Carol"));
        click(row(rows, 1).findViewById(R.id.addres_checkbox));
        assertTrue(chooser.isFinishing());
        AppTestSupport.settle();
        shadowOf(order).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(address.getChildAt(address.getChildCount() - 1)).contains("Bob"));

        ((EditText) order.findViewById(R.id.buyer_words)).setText("请放门口");
        click(order.findViewById(R.id.order_confirmbtn));
        AppTestSupport.waitFor(order::isFinishing);
        assertEquals("订单提交成功", AppTestSupport.lastToast());
        assertEquals(OrderToPay_Activity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        JSONArray left = cartRows();
        assertEquals(1, left.size());
        assertEquals(514, left.getJSONObject(0).getIntValue("productId"));
        JSONArray waiting = orders("waitpay");
        assertEquals(1, waiting.size());
        assertEquals(7850, waiting.getJSONObject(0).getIntValue("totalPrice"));
    }

    @Test
    public void confirmWithNoAddress() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addToCart(501, 1);
        Activity cart = Robolectric.buildActivity(ShoppingCar_Activity.class).setup().get();
        final ListView list = (ListView) cart.findViewById(R.id.datalistView);
        AppTestSupport.waitFor(() -> list.getChildCount() == 1);
        click(((View) cart.findViewById(R.id.fragment_shopping_total_tv).getParent()).findViewById(R.id.shoppingcart_checkbox));
        click(cart.findViewById(R.id.fragment_shopping_settle));
        final Activity order = Robolectric.buildActivity(ConfirmOrder_Activity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> texts(order).contains("+ 添加收货地址"));
        click(order.findViewById(R.id.order_confirmbtn));
        assertEquals("请选择默认收货地址", AppTestSupport.lastToast());
        ViewGroup address = (ViewGroup) order.findViewById(R.id.order_adres_layout);
        click(address.getChildAt(address.getChildCount() - 1));
        assertEquals(CreatAddress_Activity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, orders("waitpay").size());
    }

    @Test
    public void shippingAddressesListDefaultDeleteAdd() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addAddress("Alice", true);
        ShopTestSupport.addAddress("Bob", false);
        Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        click(settings.findViewById(R.id.myset_shippingaddre));
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShippingAddress_Activity.class.getName(), open.getComponent().getClassName());
        final Activity screen = Robolectric.buildActivity(ShippingAddress_Activity.class, open).setup().get();
        final ListView rows = (ListView) screen.findViewById(R.id.address_listview);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2);
        assertTrue(AppTestSupport.visibleTexts(rows).containsAll(Arrays.asList("Alice", "Bob", "13700000000", "abcxyz")));
        assertTrue(checkbox(rows, 0).isChecked());

        click(checkbox(rows, 1));
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2 && !checkbox(rows, 0).isChecked() && checkbox(rows, 1).isChecked());
        assertTrue(addresses().getJSONObject(1).getBooleanValue("isDef"));

        swipeDelete(rows, 0);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1 && AppTestSupport.visibleTexts(rows).contains("Bob"));
        assertEquals("删除成功", AppTestSupport.lastToast());

        click(screen.findViewById(R.id.add_address));
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CreatAddress_Activity.class.getName(), add.intent.getComponent().getClassName());
        ShopTestSupport.addAddress("Dave", false);
        shadowOf(screen).receiveResult(add.intent, 202, null);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2 && AppTestSupport.visibleTexts(rows).contains("Dave"));
    }

    @Test
    public void newAddressWithPickedArea() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.addAddress("Alice", true);
        final Activity form = Robolectric.buildActivity(CreatAddress_Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.creatadres_reciever)).setText("张三");
        ((EditText) form.findViewById(R.id.creatadres_tell)).setText("13711112222");
        click(form.findViewById(R.id.creatadres_area));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("北京市朝阳区", ((TextView) form.findViewById(R.id.creatadres_area)).getText().toString());
        ((EditText) form.findViewById(R.id.creatadres_adres)).setText("望京街9号");
        ((CheckBox) form.findViewById(R.id.address_checkbox)).setChecked(true);
        click(form.findViewById(R.id.creatadres_save));
        AppTestSupport.waitFor(form::isFinishing);
        assertEquals("添加成功", AppTestSupport.lastToast());
        assertEquals(202, shadowOf(form).getResultCode());
        JSONArray stored = addresses();
        assertEquals(2, stored.size());
        assertEquals("张三", stored.getJSONObject(1).getString("name"));
        assertEquals("北京市朝阳区", stored.getJSONObject(1).getString("province"));
        assertEquals("望京街9号", stored.getJSONObject(1).getString("address"));
        assertTrue(stored.getJSONObject(1).getBooleanValue("isDef"));
    }

    @Test
    public void newAddressWithAnEmptyField() throws Exception {
        ShopTestSupport.loginNewUser();
        Activity form = Robolectric.buildActivity(CreatAddress_Activity.class).setup().get();
        View save = form.findViewById(R.id.creatadres_save);
        click(save);
        assertEquals("请输入收货人", AppTestSupport.lastToast());
        ((EditText) form.findViewById(R.id.creatadres_reciever)).setText("张三");
        click(save);
        assertEquals("请输入手机号", AppTestSupport.lastToast());
        ((EditText) form.findViewById(R.id.creatadres_tell)).setText("13711112222");
        click(save);
        assertEquals("请选择城区", AppTestSupport.lastToast());
        click(form.findViewById(R.id.creatadres_area));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(save);
        assertEquals("请输入详细地址", AppTestSupport.lastToast());
        AppTestSupport.settle();
        assertFalse(form.isFinishing());
        assertEquals(0, addresses().size());
    }

    @Test
    public void paymentRefusedByTheBillingStandIn() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.placeOrder(503, 1);
        final Activity pay = openPayFromToPayList();
        click(pay.findViewById(R.id.pay_orderbtn));
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, orders("waitpay").size());
        assertEquals(0, orders("waitreceive").size());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderGoesToReceive() throws Exception {
        ShopTestSupport.loginNewUser();
        ShopTestSupport.placeOrder(503, 1);
        final Activity pay = openPayFromToPayList();
        click(pay.findViewById(R.id.pay_orderbtn));
        AppTestSupport.waitFor(pay::isFinishing);
        assertEquals(OrderToRecieve_Activity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, orders("waitpay").size());
        assertEquals(1, orders("waitreceive").size());
    }

    /** The to-pay list of the order just placed, and the pay screen its pay button opens. */
    private static Activity openPayFromToPayList() throws Exception {
        Activity list = Robolectric.buildActivity(OrderToPay_Activity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.topay_listview);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        click(row(rows, 0).findViewById(R.id.order_btnleft));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Alipay_Activity.class.getName(), open.getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(Alipay_Activity.class, open).setup().get();
        assertEquals(orders("waitpay").getJSONObject(0).getString("num"), ((TextView) pay.findViewById(R.id.pay_orderno)).getText().toString());
        assertEquals("¥10", ((TextView) pay.findViewById(R.id.pay_orderfreight)).getText().toString());
        return pay;
    }

    /** Swipes a row open in the address list and deletes it through the dialog. */
    private static void swipeDelete(ListView rows, int index) {
        ViewGroup row = (ViewGroup) row(rows, index);
        click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.delete_confirm));
    }

    private static CheckBox checkbox(ListView rows, int index) {
        return (CheckBox) row(rows, index).findViewById(R.id.addres_checkbox);
    }

    private static java.util.List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private static JSONArray cartRows() throws Exception {
        return ShopTestSupport.call(AppUrl.SHOPPINGCAR_DATA + "?limit=0&token=" + BaseApplication.user_Token)
                .getJSONObject("result").getJSONArray("list");
    }

    private static JSONArray addresses() throws Exception {
        return ShopTestSupport.call(AppUrl.USER_ADDRESS + "?limit=0&token=" + BaseApplication.user_Token)
                .getJSONObject("result").getJSONArray("list");
    }

    static JSONArray orders(String status) throws Exception {
        return ShopTestSupport.call(AppUrl.MY_ORDER + "?limit=0&status=" + status + "&token=" + BaseApplication.user_Token)
                .getJSONObject("result").getJSONArray("list");
    }
}
