/*
 * Robolectric tests that drive the account screens as a user would, by typing into fields and
 * clicking buttons, while the app talks to the stub server. They check the static session fields
 * in BaseApplication, the latest toast, which screen was started next, and the password kept in
 * shared preferences. The AppTestSupport helpers turn the main looper until the server's replies
 * arrive. Several tests end by clearing the session and starting MainActivity, to show that the
 * saved login signs in again at launch.
 */
package com.solderia.appforyou.goodfresh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.activity.MainActivity;
import com.solderia.appforyou.goodfresh.activity.login.LoginActivity;
import com.solderia.appforyou.goodfresh.activity.login.LostPass_Activity;
import com.solderia.appforyou.goodfresh.activity.regist.Regist_Certificate_Activity;
import com.solderia.appforyou.goodfresh.activity.regist.Regist_Pass_Activity;
import com.solderia.appforyou.goodfresh.activity.regist.Regist_Phone_Activity;
import com.solderia.appforyou.goodfresh.activity.regist.User_Agreement_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.ChangePass_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Settings_Activity;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import common.Constants;
import stubserver.StubServer;

import static com.solderia.appforyou.goodfresh.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Login, registration, lost password, change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void loginFillsSessionAndCloses() throws Exception {
        login("13800000000", "123456");
        // For this preset account, user_Phone holds the server's name for the user, not the number
        // that was typed.
        assertEquals("小明", BaseApplication.user_Phone);
        assertEquals(1001, BaseApplication.user_ID);
        assertEquals("MEM", BaseApplication.MEM);
        assertTrue(BaseApplication.user_Logo, BaseApplication.user_Logo.endsWith("portrait.png"));
        // The new token is proved valid by using it in a direct server call.
        assertTrue(call("core/msg/hasUnRead.do?token=" + BaseApplication.user_Token).getBooleanValue("success"));
        // the chat SDK connected with the chat token, and the login is kept for the next start
        assertEquals("--onSuccess" + BaseApplication.Ry_Token, ShadowLog.getLogsForTag("LoginActivity").get(0).msg);
        assertNotEquals("123456", savedPassword()); // kept as its MD5, not as typed
        // logOut clears only the static session, not the saved preferences. The launcher can
        // therefore log in on its own, and the test waits until a token appears.
        logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> BaseApplication.user_Token != null);
        assertEquals("小明", text(mainTab(main, 3).findViewById(R.id.mine_inforname)));
    }

    /**
     * The checks run in the screen's order: an empty account is refused first, then an empty
     * password, and only then does a wrong password reach the server. After that the screen stays
     * open and no token is set.
     */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入登录账号", lastToast());
        type(login, R.id.login_num, "13800000000");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入登录密码", lastToast());
        type(login, R.id.login_pass, "000000");
        click(login.findViewById(R.id.login_btn));
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(BaseApplication.user_Token);
    }

    @Test
    public void registrationInThreeStepsLogsIn() throws Exception {
        String phone = newPhone();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button on the login screen's bar opens the first registration step.
        click(login.findViewById(R.id.commenbar_btn));
        Activity phoneStep = openStarted(login, Regist_Phone_Activity.class);

        click(phoneStep.findViewById(R.id.phone_tips));
        Activity agreement = openStarted(phoneStep, User_Agreement_Activity.class);
        assertEquals(AppUrl.USER_AGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.agreement_webview)).getLastLoadedUrl());

        type(phoneStep, R.id.phone_num, phone);
        click(phoneStep.findViewById(R.id.phone_next));
        // The number is shown in a dialog for confirmation before any code is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(phone, text(confirm.findViewById(R.id.regist_phone_num)));
        confirm.findViewById(R.id.phone_mess_sure).performClick();
        waitFor(phoneStep::isFinishing);
        // The code step is built from the intent the phone step started, and only after the phone
        // step has finished.
        ActivityController<Regist_Certificate_Activity> codeScreen = Robolectric.buildActivity(
                Regist_Certificate_Activity.class, started(phoneStep, Regist_Certificate_Activity.class)).setup();
        Activity codeStep = codeScreen.get();

        // resend: a new code replaces the first, and the button counts down
        TextView resend = (TextView) codeStep.findViewById(R.id.certificode_pardon);
        click(resend);
        // The countdown text and the disabled state are checked right after the tap, before the
        // server's reply and its toast.
        assertEquals("60秒后重新获取~", text(resend));
        assertFalse(resend.isEnabled());
        waitFor(() -> "发送成功，注意查收".equals(lastToast()));
        // The code is read after the resend, so it is the replacement code, not the first one.
        String code = StubServer.smsCode(phone, "reg");

        // the user reads the SMS in another app and comes back; its code, not its other numbers, fills the field
        codeScreen.pause().stop().restart().resume();
        // Besides the code, the message holds another number (the 5 in "5分钟"). The code field must
        // end up with only the code.
        RuntimeEnvironment.getApplication().sendBroadcast(sms("【示例商城】您的注册验证码：" + code + "，5分钟内有效"));
        settle();
        assertEquals(code, text(codeStep.findViewById(R.id.certificode_edit)));
        click(codeStep.findViewById(R.id.certificate_next));
        codeScreen.destroy(); // closed, it leaves no SMS receiver behind
        // The empty-bodied SMS intent is used only to ask whether any receiver still matches the
        // SMS action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(sms("")));
        Intent toPass = started(codeStep, Regist_Pass_Activity.class);
        // The code and the number reach the password step as the extras "code" and "num".
        assertEquals(code, toPass.getStringExtra("code"));
        assertEquals(phone, toPass.getStringExtra("num"));

        Activity passStep = Robolectric.buildActivity(Regist_Pass_Activity.class, toPass).setup().get();
        type(passStep, R.id.registpass_pass, "abc123");
        click(passStep.findViewById(R.id.registpass_finish));
        waitFor(passStep::isFinishing);
        assertEquals(phone, BaseApplication.user_Phone);
        assertEquals("MEM", BaseApplication.MEM);
        assertNotNull(BaseApplication.user_Token);
        // The saved password differs from what was typed, because it is stored in hashed form.
        assertNotEquals("abc123", savedPassword());

        // a restart: the session is gone, and the launcher logs in with what registration saved
        logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // the tabs are laid out, as on a phone, before the reply
        waitFor(() -> BaseApplication.user_Token != null);
        assertEquals(phone, text(mainTab(main, 3).findViewById(R.id.mine_inforname)));
    }

    @Test
    public void registrationRefusesRegisteredNumberAndWrongCode() throws Exception {
        Activity phoneStep = Robolectric.buildActivity(Regist_Phone_Activity.class).setup().get();
        type(phoneStep, R.id.phone_num, "13800000000");
        click(phoneStep.findViewById(R.id.phone_next));
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_mess_sure).performClick();
        waitFor(() -> "发送失败".equals(lastToast()));
        assertFalse(phoneStep.isFinishing());
        assertNull(shadowOf(phoneStep).getNextStartedActivity());

        String phone = newPhone();
        call("core/user/sendCode.do?type=reg&num=" + phone);
        // The wrong code is chosen so it can never equal the real one: a real code of "000000"
        // gives "111111", and any other real code gives "000000".
        String wrong = StubServer.smsCode(phone, "reg").equals("000000") ? "111111" : "000000";
        // The password step is built directly with its two extras, which skips the earlier
        // screens.
        Activity passStep = Robolectric.buildActivity(Regist_Pass_Activity.class,
                new Intent().putExtra("num", phone).putExtra("code", wrong)).setup().get();
        type(passStep, R.id.registpass_pass, "abc123");
        click(passStep.findViewById(R.id.registpass_finish));
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(passStep.isFinishing());
        assertNull(BaseApplication.user_Token);
    }

    @Test
    public void lostPasswordResetsWithCodeUsedOnce() throws Exception {
        String phone = newUser();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.loss_pass));
        Activity lost = openStarted(login, LostPass_Activity.class);
        type(lost, R.id.lostpass_phone, phone);
        click(lost.findViewById(R.id.lostpass_send));
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_mess_sure).performClick();
        // A successful send shows its toast and also disables the send button.
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        assertFalse(lost.findViewById(R.id.lostpass_send).isEnabled());

        // Lost-password codes are issued under the type "backPwd", not "reg".
        type(lost, R.id.lostpass_code, StubServer.smsCode(phone, "backPwd"));
        type(lost, R.id.lostpass_pass, "222222");
        click(lost.findViewById(R.id.lostpass_finish));
        waitFor(lost::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // the same code again is refused
        click(lost.findViewById(R.id.lostpass_finish));
        // The second submit reuses the fields as they stand, so only the code being used up can
        // cause the refusal.
        waitFor(() -> "验证码错误".equals(lastToast()));

        // Logging in with the new password proves the reset took effect on the server.
        login(phone, "222222");
        assertEquals(phone, BaseApplication.user_Phone);
    }

    @Test
    public void changePasswordFromSettingsLogsOut() throws Exception {
        // newUser registers the user with password 111111, which is the correct old password in
        // the second attempt.
        String phone = loginNewUser();
        Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        click(settings.findViewById(R.id.myset_update_pass));
        // Settings starts the change screen for a result, and the test keeps the intent so it can
        // deliver that result by hand.
        IntentForResult toChange = startedForResult(settings, ChangePass_Activity.class);
        Activity change = Robolectric.buildActivity(ChangePass_Activity.class, toChange.intent).setup().get();

        type(change, R.id.pass_old, "999999");
        type(change, R.id.pass_new, "222222");
        type(change, R.id.pass_confirm, "222222");
        click(change.findViewById(R.id.changepass_sure));
        waitFor(() -> "原密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());

        // Only the old-password field is retyped; the new and confirm fields still hold 222222.
        type(change, R.id.pass_old, "111111");
        click(change.findViewById(R.id.changepass_sure));
        // Success does two things that are waited on together: the screen closes and the session
        // token is cleared.
        waitFor(() -> change.isFinishing() && BaseApplication.user_Token == null);
        assertEquals(202, shadowOf(change).getResultCode());
        // Robolectric does not route the result back on its own. Handing result code 202 to
        // settings closes the settings screen too.
        shadowOf(settings).receiveResult(toChange.intent, 202, shadowOf(change).getResultIntent());
        assertTrue(settings.isFinishing());
        assertNotEquals("222222", savedPassword());

        // the saved login at the next start uses the new password
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> BaseApplication.user_Token != null);
        login(phone, "222222");
        assertEquals(phone, BaseApplication.user_Phone);
    }

    /** The password that login, registration and password change keep for the saved login at start. */
    private static String savedPassword() {
        // Returns null when nothing has been saved under Constants.UES_PASSWORD.
        return Dcontent.getInstance().getSharedPreferences().getString(Constants.UES_PASSWORD, null);
    }

    /** The broadcast the phone sends for an incoming SMS: one GSM SMS-DELIVER PDU with a UCS-2 body. */
    private static Intent sms(String text) throws Exception {
        // The PDU is a fixed run of header bytes, then a single length byte, then the body.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, 0x06, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x08,
                0x61, 0x40, 0x03, 0x21, 0x00, 0x00, 0x00});
        // UTF-16BE takes two bytes per character, and the length is written as one byte through
        // write(int), which keeps only the low 8 bits. The body must therefore stay under 256
        // bytes, which is at most 127 characters. For example, sms("") writes a length of 0 and no
        // body.
        byte[] body = text.getBytes("UTF-16BE");
        pdu.write(body.length);
        pdu.write(body);
        // "pdus" carries the message as a single part, and "format" names the 3GPP encoding as the
        // platform's own SMS broadcast does.
        return new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }
}
