/*
 * Tests logging in, the forgotten-password flow, changing the password and logging out against the
 * test server. Checks the app makes itself are told apart from server answers by assertLocalError,
 * which also asserts that the app's request queue is empty. Server answers are awaited with
 * waitUntil on the latest toast or on the screen finishing. Each password change is proven by
 * logging in with the new password. Settings actions go through chooseSetting, which opens the
 * action sheet from the person-center settings button.
 */
package com.lanveren.sfbmtravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanveren.sfbmtravel.network.RequestQueueHolder;
import com.lanveren.sfbmtravel.view.activity.ForgetPasswordActivity;
import com.lanveren.sfbmtravel.view.activity.LoginActivity;
import com.lanveren.sfbmtravel.view.activity.MainTabActivity;
import com.lanveren.sfbmtravel.view.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Sign-in jobs (issue 4): log in, forgotten password, change password, log out. The start job
 * (SplashActivity opening MainTabActivity with a stored user, LoginActivity without) is covered by
 * SplashTest.
 */
public class SignInTest extends AppTestBase {

    private static final String COMPANY = "顺丰商旅示范科技有限公司";

    @Test
    public void logInStoresUserAndOpensMainTabsWithNameAndCompany() {
        // With no stored user the splash leads to the login screen.
        LoginActivity login = next(startFromSplash(), LoginActivity.class);
        logIn(login, "13800000001", "123456");
        waitUntil("login to finish", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login saves the user under the KEY_USER preference.
        assertTrue(app().getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).contains("KEY_USER"));

        List<String> shown = texts(openPersonCenter(next(login, MainTabActivity.class)));
        assertTrue(shown.toString(), shown.contains("张伟"));
        // The main tabs show the signed-in user's name and company on the person-center tab.
        assertTrue(shown.toString(), shown.contains(COMPANY));
    }

    @Test
    public void logInErrorsShowMessageAndStay() {
        LoginActivity login = launch(LoginActivity.class, new Intent());

        // Ten digits fail the phone check before any request is made.
        logIn(login, "1380000000", "123456");
        assertLocalError("手机号格式不正确");
        logIn(login, "13800000001", "12345");
        assertLocalError("密码不得少于6位");

        // A wrong six-digit password passes the local checks, so the refusal comes from the
        // server.
        logIn(login, "13800000001", "654321");
        waitUntil("server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The screen stays and nothing is started after a refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordSetsNewPasswordWithServersCode() {
        String mobile = "13800000004";
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.forget_password).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        TextView getCode = forget.findViewById(R.id.get_verify_code);

        type(forget, R.id.phone_num, mobile);
        getCode.performClick();
        // The button is disabled once the code has been sent, which marks the moment the countdown
        // starts.
        waitUntil("the code to be sent", () -> !getCode.isEnabled());
        // The test server keeps the last code it issued for each mobile, which stands in for
        // reading the text message.
        String code = server.lastCode(mobile);
        assertNotNull(code);
        assertEquals("重新发送（60）", getCode.getText().toString());
        advance(30000);
        // The countdown starts at 60: after 30000 ms it reads 30 and the button is still off.
        assertEquals("重新发送（30）", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        advance(30000);
        assertEquals("获取验证码", getCode.getText().toString());
        // After another 30000 ms the label resets and the button works again.
        assertTrue(getCode.isEnabled());

        // Appending a digit makes a wrong code while keeping the rest of the form valid.
        type(forget, R.id.verify_code, code + "0");
        type(forget, R.id.new_psw, "abc12345");
        forget.findViewById(R.id.confirm).performClick();
        waitUntil("server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        // Only the code changes; the new password typed earlier is still in its field.
        type(forget, R.id.verify_code, code);
        forget.findViewById(R.id.confirm).performClick();
        waitUntil("the screen to close", forget::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The login screen is still open behind the forgotten-password screen, so it is reused to
        // prove the new password works.
        logIn(login, mobile, "abc12345");
        waitUntil("login with the new password", login::isFinishing);
        next(login, MainTabActivity.class);
    }

    @Test
    public void forgottenPasswordChecksPhoneBeforeAskingForCode() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.forget_password).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);

        forget.findViewById(R.id.get_verify_code).performClick();
        assertLocalError("请输入手机号");
        // A number starting with 2 fails the format check locally.
        type(forget, R.id.phone_num, "23800000004");
        forget.findViewById(R.id.get_verify_code).performClick();
        assertLocalError("手机号格式不正确");
    }

    @Test
    public void changePasswordFromSettingsMenu() throws Exception {
        storeUser("13800000002", "123456");
        MainTabActivity main = launch(MainTabActivity.class, new Intent());
        chooseSetting(main, 0);
        ModifyPasswordActivity modify = next(main, ModifyPasswordActivity.class);

        // The wrong old password passes the local checks; the server refuses it.
        fillModify(modify, "654321", "newpass1", "newpass1");
        waitUntil("the server's answer", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        fillModify(modify, "123456", "newpass1", "newpass1");
        waitUntil("the screen to close", modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = launch(LoginActivity.class, new Intent());
        logIn(login, "13800000002", "newpass1");
        waitUntil("login with the new password", login::isFinishing);
        next(login, MainTabActivity.class);
    }

    @Test
    public void changePasswordChecksFieldsBeforeSending() throws Exception {
        storeUser("13800000002", "123456");
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class, new Intent());

        // Fields are checked in this order: old password empty, new password empty, confirmation
        // empty, mismatch, then length.
        fillModify(modify, "", "newpass1", "newpass1");
        assertLocalError("旧密码不能为空");
        fillModify(modify, "123456", "", "newpass1");
        assertLocalError("新密码不能为空");
        fillModify(modify, "123456", "newpass1", "");
        assertLocalError("确认的新密码不能为空");
        fillModify(modify, "123456", "newpass1", "newpass2");
        assertLocalError("新密码不一致，请确认！");
        // Both 5 characters and 21 characters are rejected; the allowed range is 6 to 20.
        fillModify(modify, "123456", "abcde", "abcde");
        assertLocalError("密码长度为6-20位");
        fillModify(modify, "123456", "abcdefghij0123456789x", "abcdefghij0123456789x");
        assertLocalError("密码长度为6-20位");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void logOutClearsStoredUserAndOpensLogin() throws Exception {
        storeUser("13800000001", "123456");
        MainTabActivity main = next(startFromSplash(), MainTabActivity.class);
        chooseSetting(main, 1);

        // Logging out removes every stored preference under KEY_USER, not only the user entry.
        assertTrue(app().getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).getAll().isEmpty());
        next(main, LoginActivity.class);
        // Logging out finishes the main screen as well as opening login.
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.mobile, mobile);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
    }

    private static void fillModify(ModifyPasswordActivity modify, String old, String pw, String confirm) {
        type(modify, R.id.old_password, old);
        type(modify, R.id.new_psw, pw);
        type(modify, R.id.new_psw_confirm, confirm);
        modify.findViewById(R.id.modify_password).performClick();
    }

    /** The local message is shown and no request went out (the app's queue holds none). */
    private void assertLocalError(String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        int[] pending = {0};
        // cancelAll visits each request still queued; the filter counts them and returns false so
        // none is cancelled. A count of 0 means no request was sent.
        RequestQueueHolder.getRequestQueue(app()).cancelAll(request -> {
            pending[0]++;
            return false;
        });
        assertEquals("requests sent", 0, pending[0]);
    }

    /** Person-center settings button, then the action-sheet item (0 change password, 1 log out). */
    private static void chooseSetting(MainTabActivity main, int item) {
        // The settings button sits on the person-center tab, so that tab is opened first.
        openPersonCenter(main).findViewById(R.id.setting).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(menu.isShowing());
        shadowOf(menu).clickOnItem(item);
        // Idling runs the chosen item's action, such as starting a screen or logging out.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
