/*
 * Robolectric tests for the Mine tab of MainActivity and the screens it opens: profile editing,
 * picking, rotating and uploading a portrait, settings, logout and paged messages. openMineTab
 * keeps the MainActivity controller in the main field, so the tests can pause and resume it to
 * make the tab reload and can use main.get() to inspect the intents it starts. openMineTab must
 * therefore run before either of those uses. Login, profile and logout effects are checked through
 * the static user fields on BaseApplication, through server calls and through the message icon's
 * resource id, which iconOf reads.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.MyFollow;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.mine.MineInfor_Activity;
import com.solderia.appforyou.goodfresh.activity.mine.MyOrder_Activity;
import com.solderia.appforyou.goodfresh.activity.mine.PropraitManager_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderFinish_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToEveluate_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToRecieve_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.AboutApp_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.MyNews_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Settings_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.ShippingAddress_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import javax.imageio.ImageIO;

import Presenter.imp.mine.UserFragmentPrensenter;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import common.Constants;

import static android.os.Looper.getMainLooper;
import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, my info, portrait, settings, my messages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by openMineTab and null until that is called, so main.get() and main.pause() need it
     * first.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void mineTabShowsLoginStateAndOpensItsScreens() throws Exception {
        // While logged out, the name shows the login label and every entry starts its own screen.
        // The info entry goes to login, and the message and news entries both open
        // MyNews_Activity.
        View mine = openMineTab();
        assertEquals("登录/注册", text(mine.findViewById(R.id.mine_inforname)));
        click(mine.findViewById(R.id.mine_infor));
        started(main.get(), LoginActivity.class);
        click(mine.findViewById(R.id.mine_order));
        started(main.get(), MyOrder_Activity.class);
        click(mine.findViewById(R.id.mine_topay));
        started(main.get(), OrderToPay_Activity.class);
        click(mine.findViewById(R.id.mine_torecieve));
        started(main.get(), OrderToRecieve_Activity.class);
        click(mine.findViewById(R.id.mine_toevaluate));
        started(main.get(), OrderToEveluate_Activity.class);
        click(mine.findViewById(R.id.mine_finish));
        started(main.get(), OrderFinish_Activity.class);
        click(mine.findViewById(R.id.mine_follow));
        started(main.get(), MyFollow.class);
        click(mine.findViewById(R.id.mine_news));
        started(main.get(), MyNews_Activity.class);
        click(mine.findViewById(R.id.mine_message));
        started(main.get(), MyNews_Activity.class);
        click(mine.findViewById(R.id.mine_settings));
        started(main.get(), Settings_Activity.class);

        // After a login, a pause and resume makes the tab reload. The wait covers the phone shown
        // as the name, the unread message icon and the chat user entry, and after that the info
        // entry opens MineInfor_Activity instead of login.
        String phone = loginNewUser();
        main.pause().resume();
        waitFor(() -> phone.equals(text(mine.findViewById(R.id.mine_inforname)))
                && iconOf(mine) == R.mipmap.my_message_unread && chatKnowsUser());
        click(mine.findViewById(R.id.mine_infor));
        started(main.get(), MineInfor_Activity.class);
    }

    @Test
    public void myInfoLoadsChecksAndSaves() throws Exception {
        // A new user's nickname defaults to the phone number and the birth date to 1990-01-01. Sex
        // position 0 counts as not chosen, which is why the second save below asks for a sex.
        String phone = loginNewUser();
        Activity info = Robolectric.buildActivity(MineInfor_Activity.class).setup().get();
        waitFor(() -> phone.equals(text(info.findViewById(R.id.infor_name))));
        EditText nick = (EditText) info.findViewById(R.id.infor_nickname);
        Spinner sex = (Spinner) info.findViewById(R.id.infor_sex);
        TextView birth = (TextView) info.findViewById(R.id.infor_birth);
        assertEquals(phone, text(nick));
        assertEquals("1990-01-01", text(birth));
        assertEquals(0, sex.getSelectedItemPosition());

        // The checks run in order: an empty nickname is reported first, and the missing sex only
        // once a nickname is set.
        nick.setText("");
        click(info.findViewById(R.id.infor_save));
        assertEquals("请输入昵称", lastToast());
        nick.setText("小新");
        click(info.findViewById(R.id.infor_save));
        assertEquals("请选择性别", lastToast());

        // Position 2 is read back later as the selected item's label. updateDate takes zero-based
        // months, so (2000, 1, 3) is shown as 2000-02-03.
        sex.setSelection(2);
        click(info.findViewById(R.id.infor_birth));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2000, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper applies the date listener's update before the text is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("2000-02-03", text(birth));
        // A successful save finishes the screen, and BaseApplication.user_Phone then holds the new
        // nickname.
        click(info.findViewById(R.id.infor_save));
        waitFor(info::isFinishing);
        assertEquals("保存成功", lastToast());
        assertEquals("小新", BaseApplication.user_Phone);

        // A second instance reloads the profile, which shows that all three values were saved and
        // were not only kept on screen.
        Activity again = Robolectric.buildActivity(MineInfor_Activity.class).setup().get();
        waitFor(() -> "小新".equals(text(again.findViewById(R.id.infor_nickname))));
        assertEquals("女", ((Spinner) again.findViewById(R.id.infor_sex)).getSelectedItem());
        assertEquals("2000-02-03", text(again.findViewById(R.id.infor_birth)));
    }

    @Test
    public void portraitIsPickedRotatedAndUploaded() throws Exception {
        loginNewUser();
        // A 40×20 PNG serves as the picked photo, so a quarter turn can be seen in its width.
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
        // a phone with its storage mounted: OK saves the turned picture there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View mine = openMineTab();
        click(mine.findViewById(R.id.mine_proprait));
        // The portrait click starts a pick for result, and receiveResult hands back the file URI
        // as if the user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The picked path must reach the crop screen under the "PATH" extra.
        ShadowActivity.IntentForResult crop = startedForResult(main.get(), PropraitManager_Activity.class);
        assertEquals(photo.getPath(), crop.intent.getStringExtra("PATH"));
        Activity manager = Robolectric.buildActivity(PropraitManager_Activity.class, crop.intent).setup().get();
        ImageView image = (ImageView) manager.findViewById(R.id.crop_ImageView);
        // The width starts at 40, and a right turn makes it 20. OK returns RESULT_OK with a new
        // path whose file is 20×40, while the original photo is still 40 wide, so the turned image
        // is written to a separate file.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        click(manager.findViewById(R.id.rotateRight));
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 20);
        click(manager.findViewById(R.id.okBtn));
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        File turned = new File(shadowOf(manager).getResultIntent().getStringExtra("PATH"));
        BufferedImage saved = ImageIO.read(turned);
        assertEquals(Arrays.asList(20, 40), Arrays.asList(saved.getWidth(), saved.getHeight()));
        assertEquals(40, ImageIO.read(photo).getWidth());

        // Passing the crop result back to the main screen uploads the image. user_Logo then points
        // under /static/upload/, and the bytes at that URL must equal the saved file.
        shadowOf(main.get()).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        waitFor(() -> BaseApplication.user_Logo.contains("/static/upload/"));
        assertEquals("头像更新成功", lastToast());
        assertArrayEquals(Files.readAllBytes(turned.toPath()), read(BaseApplication.user_Logo));
    }

    @Test
    public void settingsShowCacheUpdateAboutAndAddresses() throws Exception {
        // A 2048-byte file in the cache directory is displayed as 2.0K (2048 / 1024). Cleaning the
        // cache must show 0.0K and leave the directory empty.
        try (FileOutputStream out = new FileOutputStream(new File(BaseApplication.getApplication().getCacheDir(), "old"))) {
            out.write(new byte[2048]);
        }
        Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        assertEquals("2.0K", text(settings.findViewById(R.id.cache_size)));
        click(settings.findViewById(R.id.clean_cache_r));
        assertEquals("0.0K", text(settings.findViewById(R.id.cache_size)));
        assertEquals(0, BaseApplication.getApplication().getCacheDir().list().length);

        // The update check finishes asynchronously, so the test waits for its toast.
        click(settings.findViewById(R.id.myset_update_version));
        waitFor(() -> "暂不用升级".equals(lastToast()));

        click(settings.findViewById(R.id.myset_shippingaddre));
        started(settings, ShippingAddress_Activity.class);
        click(settings.findViewById(R.id.myset_about_app));
        Activity about = openStarted(settings, AboutApp_Activity.class);
        assertEquals("版本 1.0", text(about.findViewById(R.id.about_version)));
    }

    @Test
    public void logoutClearsSession() throws Exception {
        String phone = loginNewUser();
        // The token is kept before logout so the server can be asked whether it still accepts it.
        String token = BaseApplication.user_Token;
        View mine = openMineTab();
        waitFor(() -> phone.equals(text(mine.findViewById(R.id.mine_inforname))));
        click(mine.findViewById(R.id.mine_settings));
        Activity settings = openStarted(main.get(), Settings_Activity.class);
        // The first-sign preference is 1 for a logged-in user before logout.
        assertEquals(1, Dcontent.getInstance().getSharedPreferences().getInt(Constants.FIST_SIGN, 0));
        // Logout finishes settings and clears the token and the user id, and the server then
        // rejects the old token.
        click(settings.findViewById(R.id.myset_outlogin));
        waitFor(settings::isFinishing);
        assertNull(BaseApplication.user_Token);
        assertEquals(0, BaseApplication.user_ID);
        assertEquals("无效的token值，请重新登录", call("core/msg/hasUnRead.do?token=" + token).getString("message"));
        main.pause().resume();
        assertEquals("登录/注册", text(mine.findViewById(R.id.mine_inforname)));

        // a restart: the launcher does not log back in
        logOut();
        // settle lets startup work finish before the token check, so a late automatic login would
        // still make the check fail.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(BaseApplication.user_Token);
        assertEquals("登录/注册", text(mainTab(restarted, 3).findViewById(R.id.mine_inforname)));
    }

    @Test
    public void myMessagesPageByFiveAndTurnRead() throws Exception {
        // Five orders add five messages to the registration welcome, which makes six. With pages
        // of five, the first page holds the order messages and loading more brings the welcome as
        // the sixth and oldest entry.
        loginNewUser();
        // each order placed writes the user a message
        for (int i = 0; i < 5; i++) {
            placeOrder(501, 1);
        }
        View mine = openMineTab();
        waitFor(() -> iconOf(mine) == R.mipmap.my_message_unread);
        click(mine.findViewById(R.id.mine_message));
        MyNews_Activity news = openStarted(main.get(), MyNews_Activity.class);
        ListView list = (ListView) news.findViewById(R.id.news_listview);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertTrue(text(list.getAdapter().getView(0, null, list).findViewById(R.id.news_item_content)).startsWith("您的订单"));

        // The activity's load-more callback is called directly, with its own refresh layout as the
        // argument.
        news.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) news.findViewById(R.id.news_listlayout));
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("欢迎注册，祝您购物愉快！", text(list.getAdapter().getView(5, null, list).findViewById(R.id.news_item_content)));

        // After the list has been viewed, a reload of the tab must switch the icon to the read
        // version.
        main.pause().resume();
        waitFor(() -> iconOf(mine) == R.mipmap.my_message);
    }

    // ---------------------------------------------------------------- helpers

    private View openMineTab() {
        // Index 3 is the Mine tab of the main screen's tabs.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return mainTab(main.get(), 3);
    }

    private static int iconOf(View mine) {
        // The shadow records which resource the drawable was created from, and that resource tells
        // the read icon from the unread one.
        return shadowOf(((ImageView) mine.findViewById(R.id.mine_message)).getDrawable()).getCreatedFromResId();
    }

    /** The mine tab handed the user's own entry to the chat SDK (getConsultation for a member). */
    private static boolean chatKnowsUser() {
        // A NullPointerException here counts as "not registered yet", so a polling caller keeps
        // waiting.
        try {
            return UserFragmentPrensenter.getInstance().getUserInfo(String.valueOf(BaseApplication.user_ID)) != null;
        } catch (NullPointerException notYet) {
            return false;
        }
    }

    private static byte[] read(String url) throws Exception {
        // The "\A" delimiter makes the whole stream one token, and ISO-8859-1 maps each byte to
        // one char and back, so the bytes come back unchanged.
        return new Scanner(new URL(url).openStream(), "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1");
    }
}
