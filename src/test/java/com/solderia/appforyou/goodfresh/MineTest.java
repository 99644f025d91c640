package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.MyFollow;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.mine.MineInfor_Activity;
import com.solderia.appforyou.goodfresh.activity.mine.MyOrder_Activity;
import com.solderia.appforyou.goodfresh.activity.mine.PropraitManager_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.AboutApp_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.MyNews_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Settings_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.ShippingAddress_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import javax.imageio.ImageIO;

import Presenter.imp.mine.UserFragmentPrensenter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static android.os.Looper.getMainLooper;
import static com.solderia.appforyou.goodfresh.AccountTest.call;
import static com.solderia.appforyou.goodfresh.AccountTest.click;
import static com.solderia.appforyou.goodfresh.AccountTest.newUser;
import static com.solderia.appforyou.goodfresh.AppTestSupport.lastToast;
import static com.solderia.appforyou.goodfresh.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 mine tab, J17 my info, J18 portrait, J19 settings, J31 my messages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private ActivityController<MainActivity> main;

    @Before
    @After
    public void loggedOut() {
        AccountTest.logOut();
    }

    @Test
    public void mineTabShowsLoginStateAndOpensItsScreens() throws Exception {
        View mine = openMineTab();
        assertEquals("登录/注册", text(mine, R.id.mine_inforname));
        mine.findViewById(R.id.mine_infor).performClick();
        assertStarted(LoginActivity.class);
        clickIn(mine, R.id.mine_order);
        assertStarted(LoginActivity.class);

        String phone = newUser("111111");
        AppTestSupport.login(phone, "111111");
        main.pause().resume();
        waitFor(() -> phone.equals(text(mine, R.id.mine_inforname))
                && iconOf(mine) == R.mipmap.my_message_unread && chatKnowsUser());
        mine.findViewById(R.id.mine_infor).performClick();
        assertStarted(MineInfor_Activity.class);
        clickIn(mine, R.id.mine_order);
        assertStarted(MyOrder_Activity.class);
        clickIn(mine, R.id.mine_follow);
        assertStarted(MyFollow.class);
        clickIn(mine, R.id.mine_news);
        assertStarted(MyNews_Activity.class);
        clickIn(mine, R.id.mine_message);
        assertStarted(MyNews_Activity.class);
        clickIn(mine, R.id.mine_settings);
        assertStarted(Settings_Activity.class);
    }

    @Test
    public void myInfoLoadsChecksAndSaves() throws Exception {
        String phone = newUser("111111");
        AppTestSupport.login(phone, "111111");
        Activity info = Robolectric.buildActivity(MineInfor_Activity.class).setup().get();
        waitFor(() -> phone.equals(text(info.getWindow().getDecorView(), R.id.infor_name)));
        EditText nick = (EditText) info.findViewById(R.id.infor_nickname);
        Spinner sex = (Spinner) info.findViewById(R.id.infor_sex);
        TextView birth = (TextView) info.findViewById(R.id.infor_birth);
        assertEquals(phone, nick.getText().toString());
        assertEquals("1990-01-01", birth.getText().toString());
        assertEquals(0, sex.getSelectedItemPosition());

        nick.setText("");
        click(info, R.id.infor_save);
        assertEquals("请输入昵称", lastToast());
        nick.setText("小新");
        click(info, R.id.infor_save);
        assertEquals("请选择性别", lastToast());

        sex.setSelection(2);
        click(info, R.id.infor_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2000-02-03", birth.getText().toString());
        click(info, R.id.infor_save);
        waitFor(info::isFinishing);
        assertEquals("保存成功", lastToast());
        assertEquals("小新", BaseApplication.user_Phone);

        Activity again = Robolectric.buildActivity(MineInfor_Activity.class).setup().get();
        waitFor(() -> "小新".equals(((EditText) again.findViewById(R.id.infor_nickname)).getText().toString()));
        assertEquals("女", ((Spinner) again.findViewById(R.id.infor_sex)).getSelectedItem());
        assertEquals("2000-02-03", text(again.getWindow().getDecorView(), R.id.infor_birth));
    }

    @Test
    public void portraitIsPickedRotatedAndUploaded() throws Exception {
        AppTestSupport.login(newUser("111111"), "111111");
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        View mine = openMineTab();
        clickIn(mine, R.id.mine_proprait);
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(PropraitManager_Activity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo.getPath(), crop.intent.getStringExtra("PATH"));
        Activity manager = Robolectric.buildActivity(PropraitManager_Activity.class, crop.intent).setup().get();
        ImageView image = (ImageView) manager.findViewById(R.id.crop_ImageView);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        click(manager, R.id.rotateRight);
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 20);
        click(manager, R.id.okBtn);
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());

        shadowOf(main.get()).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        waitFor(() -> BaseApplication.user_Logo.contains("/static/upload/"));
        assertEquals("头像更新成功", lastToast());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), read(BaseApplication.user_Logo));
    }

    @Test
    public void settingsShowCacheUpdateAboutAndAddresses() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(BaseApplication.getApplication().getCacheDir(), "old"))) {
            out.write(new byte[2048]);
        }
        Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertEquals("2.0K", text(settings.getWindow().getDecorView(), R.id.cache_size));
        click(settings, R.id.clean_cache_r);
        assertEquals("0.0K", text(settings.getWindow().getDecorView(), R.id.cache_size));
        assertEquals(0, BaseApplication.getApplication().getCacheDir().list().length);

        click(settings, R.id.myset_update_version);
        waitFor(() -> "暂不用升级".equals(lastToast()));

        click(settings, R.id.myset_shippingaddre);
        assertEquals(ShippingAddress_Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.myset_about_app);
        Activity about = Robolectric.buildActivity(AboutApp_Activity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("版本 1.0", text(about.getWindow().getDecorView(), R.id.about_version));
    }

    @Test
    public void logoutClearsSession() throws Exception {
        String phone = newUser("111111");
        AppTestSupport.login(phone, "111111");
        String token = BaseApplication.user_Token;
        View mine = openMineTab();
        waitFor(() -> phone.equals(text(mine, R.id.mine_inforname)));
        clickIn(mine, R.id.mine_settings);
        Activity settings = Robolectric.buildActivity(Settings_Activity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        click(settings, R.id.myset_outlogin);
        waitFor(settings::isFinishing);
        assertNull(BaseApplication.user_Token);
        assertEquals(0, BaseApplication.user_ID);
        assertEquals("无效的token值，请重新登录", call("core/msg/hasUnRead.do", "token", token).getString("message"));
        main.pause().resume();
        assertEquals("登录/注册", text(mine, R.id.mine_inforname));
    }

    @Test
    public void myMessagesPageByFiveAndTurnRead() throws Exception {
        String phone = newUser("111111");
        AppTestSupport.login(phone, "111111");
        placeOrders(BaseApplication.user_Token, 5);
        View mine = openMineTab();
        waitFor(() -> iconOf(mine) == R.mipmap.my_message_unread);
        clickIn(mine, R.id.mine_message);
        MyNews_Activity news = Robolectric.buildActivity(MyNews_Activity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView list = (ListView) news.findViewById(R.id.news_listview);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.news_item_content).startsWith("您的订单"));

        news.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) news.findViewById(R.id.news_listlayout));
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("欢迎注册，祝您购物愉快！", text(list.getAdapter().getView(5, null, list), R.id.news_item_content));

        main.pause().resume();
        waitFor(() -> iconOf(mine) == R.mipmap.my_message);
    }

    // ---------------------------------------------------------------- helpers

    private View openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_mine).performClick();
        shadowOf(getMainLooper()).idle();
        return main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":3").getView();
    }

    private static void clickIn(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int iconOf(View mine) {
        return shadowOf(((ImageView) mine.findViewById(R.id.mine_message)).getDrawable()).getCreatedFromResId();
    }

    /** The mine tab handed the user's own entry to the chat SDK (getConsultation for a member). */
    private static boolean chatKnowsUser() {
        try {
            return UserFragmentPrensenter.getInstance().getUserInfo(String.valueOf(BaseApplication.user_ID)) != null;
        } catch (NullPointerException notYet) {
            return false;
        }
    }

    private static byte[] read(String url) throws Exception {
        return new Scanner(new URL(url).openStream(), "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1");
    }

    /** Orders placed straight at the server (test setup): each one writes the user a message. */
    private static void placeOrders(String token, int count) throws Exception {
        call("core/address/add.do", "token", token, "receiver", "张三", "phone", "13700000000", "address", "一号路1号");
        JSONObject address = call("core/address/list.do", "token", token).getJSONObject("result").getJSONArray("list").getJSONObject(0);
        for (int i = 0; i < count; i++) {
            call("core/shop/add.do", "token", token, "productId", "501");
            JSONObject cart = call("core/shop/list.do", "token", token).getJSONObject("result").getJSONArray("list").getJSONObject(0);
            call("core/order/confirm.do", "token", token, "ids", cart.getString("id"), "reId", address.getString("id"));
        }
    }
}
