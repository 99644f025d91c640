package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the cart and order tests share: a fresh user of their own, and server calls made as the app makes them. */
final class ShopTestSupport {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    private ShopTestSupport() {
    }

    /** Registers a new user (no cart, no address, no orders) and logs in through the login screen. */
    static void loginNewUser() throws Exception {
        String phone = "1370" + String.format("%07d", NEXT.incrementAndGet());
        call(AppUrl.PHONE_MESS + "?num=" + phone + "&type=reg");
        call(AppUrl.REGIST_FINISH + "?name=" + phone + "&pwd=" + Md5Utils.encode("123456")
                + "&code=" + StubServer.smsCode(phone, "reg"));
        // ButterKnife ignores clicks until a task it posts has run; a test that ended before that leaves
        // its static switch off for every later test of the same sandbox
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppTestSupport.login(phone, "123456");
    }

    /** A click as the user makes it; the main looper then runs what the click posted (ButterKnife's re-enabling too). */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The add-to-cart call of the product detail screen. */
    static void addToCart(int productId, int num) throws Exception {
        call("http://203.0.113.1:8092/core/shop/add.do?productId=" + productId + "&num=" + num + token());
    }

    /** A new address for the logged-in user, as the new-address screen posts it. */
    static void addAddress(String receiver, boolean isDef) throws Exception {
        call(AppUrl.ADD_ADDRESS + "?receiver=" + receiver + "&phone=13700000000&pro=abc&address=xyz&isDef=" + isDef + token());
    }

    /** A waiting-to-pay order of the whole cart with this product added, made by the confirm-order call; its id. */
    static int placeOrder(int productId, int num) throws Exception {
        addToCart(productId, num);
        StringBuilder ids = new StringBuilder();
        for (Object row : list(AppUrl.SHOPPINGCAR_DATA + "?limit=0")) {
            ids.append(((JSONObject) row).getIntValue("id")).append(',');
        }
        if (list(AppUrl.USER_ADDRESS + "?limit=0").isEmpty()) {
            addAddress("Wang", true);
        }
        int address = list(AppUrl.USER_ADDRESS + "?limit=0").getJSONObject(0).getIntValue("id");
        return call(AppUrl.CONFIRM_ORDER + "?words=&ids=" + ids + "&reId=" + address + token()).getIntValue("id");
    }

    /** Moves an order on through the server calls the app makes on pay, confirm receipt and evaluate. */
    static void moveOn(int orderId, String... urls) throws Exception {
        for (String url : urls) {
            call(url + "?id=" + orderId + "&star=5&comment=ok" + token());
        }
    }

    /** The user's orders in one state, newest first, as the order lists fetch them. */
    static JSONArray orders(String status) throws Exception {
        return list(AppUrl.MY_ORDER + "?limit=0&status=" + status);
    }

    /** The list a call answers for the logged-in user. */
    static JSONArray list(String url) throws Exception {
        return call(url + token()).getJSONObject("result").getJSONArray("list");
    }

    private static String token() {
        return "&token=" + BaseApplication.user_Token;
    }

    static JSONObject call(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject reply = JSONObject.parseObject(out.toString("UTF-8"));
            assertTrue(reply.toJSONString(), reply.getBooleanValue("success"));
            return reply;
        }
    }

    /** The row view a ListView shows for a position. */
    static View row(ListView list, int index) {
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }

    static List<String> texts(View view) {
        return AppTestSupport.visibleTexts(view);
    }

    static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, which must be this one. */
    static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
