package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * What the tests share: waiting for the app's network replies, reading and using the screen, logging in through
 * the app, and server calls made straight at the stub server (test setup and checks, not the app).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /** Lets running requests and delayed tasks finish for about a second of test time. */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            Thread.sleep(40);
        }
    }

    /** Text of the latest toast (MineToast shows its text in its own TextView). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** The texts of all shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text a TextView (or EditText) shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs what it queued (such as ButterKnife's re-enable task). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The view of the launcher's tab at this position (0 home, 1 categories, 2 cart, 3 mine), tapped open. */
    public static View mainTab(MainActivity main, int position) {
        int[] buttons = {R.id.main_tab_home, R.id.main_tab_class, R.id.main_tab_cart, R.id.main_tab_mine};
        click(main.findViewById(buttons[position]));
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + position).getView();
    }

    /** The next screen the activity started, which must be this one. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the activity started for a result, which must be this one. */
    public static IntentForResult startedForResult(Activity activity, Class<? extends Activity> screen) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The next screen the activity started, which must be this one, built and shown. */
    public static <T extends Activity> T openStarted(Activity activity, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(activity, screen)).setup().get();
    }

    /** The row view a ListView shows for a position. */
    public static View row(ListView list, int index) {
        return list.getChildAt(index - list.getFirstVisiblePosition());
    }

    /** The row view at the adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The pager of a product or meal detail screen: the product's web page first, then, after a tap on the
     * evaluation row, its comments.
     */
    public static void checkWebPageAndComments(Activity detail, int pager, int evaluation, int product, int comments,
                                               String firstComment) throws Exception {
        ViewPager pages = (ViewPager) detail.findViewById(pager);
        assertEquals("http://203.0.113.10:8092/non/product/" + product + ".html",
                shadowOf((WebView) pages.getChildAt(0).findViewById(R.id.View_web)).getLastLoadedUrl());
        click(detail.findViewById(evaluation));
        assertEquals(1, pages.getCurrentItem());
        final RecyclerView rows = (RecyclerView) detail.findViewById(R.id.TGf_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == comments);
        assertTrue(visibleTexts(row(rows, 0)).contains(firstComment));
    }

    // ---------------------------------------------------------------- session

    /** Logs in through the login screen, as a user would; returns when the screen has closed. */
    public static void login(String phone, String password) throws Exception {
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_num, phone);
        type(login, R.id.login_pass, password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
    }

    /** Clears the session that login fills (TestBaseApplication does it before every test). */
    public static void logOut() {
        BaseApplication.user_Token = null;
        BaseApplication.Ry_Token = null;
        BaseApplication.user_Phone = null;
        BaseApplication.user_ID = 0;
        BaseApplication.MEM = null;
        BaseApplication.user_Logo = null;
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        return "137" + (10000000 + new Random().nextInt(90000000));
    }

    /** A user with password 111111 (no cart, no address, no orders), registered straight at the server; the phone. */
    public static String newUser() throws Exception {
        String phone = newPhone();
        call("core/user/sendCode.do?type=reg&num=" + phone);
        call("core/user/register.do?name=" + phone + "&pwd=" + Md5Utils.encode("111111")
                + "&code=" + StubServer.smsCode(phone, "reg"));
        return phone;
    }

    /** A new user, logged in through the login screen; the phone. */
    public static String loginNewUser() throws Exception {
        String phone = newUser();
        login(phone, "111111");
        return phone;
    }

    // ---------------------------------------------------------------- server calls

    /** Asks the stub server (GET, query keys as the app's form keys): a path such as "core/shop/list.do?..." or an app URL. */
    public static JSONObject call(String url) throws Exception {
        try (InputStream in = new URL(new URL(StubServer.baseUrl()), url).openStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The list a call answers for the logged-in user. */
    public static JSONArray list(String url) throws Exception {
        return call(url + token()).getJSONObject("result").getJSONArray("list");
    }

    public static String token() {
        return "&token=" + BaseApplication.user_Token;
    }

    /** The add-to-cart call of the product detail screen. */
    public static void addToCart(int productId, int num) throws Exception {
        call("core/shop/add.do?productId=" + productId + "&num=" + num + token());
    }

    /** Deletes the logged-in user's cart row of this product, which must be there. */
    public static void removeFromCart(int productId) throws Exception {
        for (Object row : list(AppUrl.SHOPPINGCAR_DATA + "?limit=0")) {
            if (((JSONObject) row).getIntValue("productId") == productId) {
                call("core/shop/delete.do?id=" + ((JSONObject) row).getIntValue("id") + token());
                return;
            }
        }
        throw new AssertionError("product " + productId + " is not in the cart");
    }

    /** A new address for the logged-in user, as the new-address screen posts it. */
    public static void addAddress(String receiver, boolean isDef) throws Exception {
        call(AppUrl.ADD_ADDRESS + "?receiver=" + receiver + "&phone=13700000000&pro=abc&address=xyz&isDef=" + isDef + token());
    }

    /** A waiting-to-pay order of the whole cart with this product added, made by the confirm-order call; its id. */
    public static int placeOrder(int productId, int num) throws Exception {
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
    public static void moveOn(int orderId, String... urls) throws Exception {
        for (String url : urls) {
            call(url + "?id=" + orderId + "&star=5&comment=ok" + token());
        }
    }

    /** The list of a new to-pay screen, once it shows the one order placed. */
    public static ListView toPayRows() throws Exception {
        final ListView rows = (ListView) Robolectric.buildActivity(OrderToPay_Activity.class).setup().get().findViewById(R.id.topay_listview);
        waitFor(() -> rows.getChildCount() == 1);
        return rows;
    }

    /** The user's orders in one state, newest first, as the order lists fetch them. */
    public static JSONArray orders(String status) throws Exception {
        return list(AppUrl.MY_ORDER + "?limit=0&status=" + status);
    }
}
