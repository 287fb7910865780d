/*
 * Exercises every way into the app: the launcher-started guide, the web pages for the agreement
 * and privacy terms, the phone login form, WeChat login, registration and password reset by SMS
 * code. Each path that succeeds ends on the home screen with the stored user filled in. The
 * backend's down flag is used to check how a screen behaves when a request gets no answer. launch
 * opens the guide with the same intent a launcher would send.
 */
package com.aldera.wwyyz;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.aldera.wwyyz.activity.ForgetPswActivity;
import com.aldera.wwyyz.activity.LoginActivity;
import com.aldera.wwyyz.activity.LoginGuideActivity;
import com.aldera.wwyyz.activity.RechargeActivity;
import com.aldera.wwyyz.activity.RegisterActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.utils.UserUtils;
import com.google.gson.JsonPrimitive;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppCase {
    private static LoginGuideActivity launch() {
        // The launch intent comes from the package manager, so the guide is started exactly as the
        // manifest's launcher entry would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(LoginGuideActivity.class, launch);
    }

    @Test
    public void launcherOpensTheGuideWhichAsksWhetherWeChatLoginIsOffered() {
        assertEquals(LoginGuideActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
        // Offered, but WeChat is not on this machine: the sign-in stand-in reports an error.
        LoginGuideActivity guide = launch();
        click(guide, R.id.wx_login);
        assertEquals("失败：WeChat is not installed", toast());

        // With the app's package removed from the backend's WxLoginPackages list, the guide stops
        // offering WeChat login and shows a coming-soon message instead.
        Backend.data().getAsJsonArray("WxLoginPackages").remove(new JsonPrimitive("com.aldera.wwyyz"));
        guide = launch();
        click(guide, R.id.wx_login);
        assertEquals("敬请期待！", toast());
        click(guide, R.id.phone_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(guide));
    }

    @Test
    public void agreementAndPrivacyOpenTheWebScreen() {
        LoginGuideActivity guide = launch();
        click(guide, R.id.user_agreement);
        Activity web = next(guide);
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The agreement address carries the app's package name as a query parameter.
        assertEquals("http://h5.example/catcher/agreement?packgename=com.aldera.wwyyz",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(guide, R.id.privacy);
        web = next(guide);
        // The privacy terms open in RechargeActivity, which serves as the web screen here.
        assertTrue(web instanceof RechargeActivity);
        assertEquals("隐私条款", text(web, R.id.tv_title));
    }

    @Test
    public void loginChecksItsFieldsInOrder() {
        LoginActivity login = start(LoginActivity.class);
        // Each case is phone, password and the expected toast, ordered so that each field's check
        // is only reached once the field before it is valid.
        String[][] cases = {{"", "", "手机号码不能为空"}, {"1380000", "", "手机号码格式不正确"},
                {MOBILE, "", "密码不能为空"}, {MOBILE, "abc", "密码格式不正确"}};
        for (String[] c : cases) {
            type(login, R.id.phone_et, c[0]);
            type(login, R.id.password_et, c[1]);
            click(login, R.id.login);
            assertEquals(c[2], toast());
        }
        // None of the four invalid cases may start anything.
        assertNull(nextStarted(login));
        type(login, R.id.password_et, "wrong123");
        click(login, R.id.login);
        // A well-formed but wrong password is rejected by the server, and the form stays open.
        assertEquals("手机号或密码错误", toast());
        assertNull(nextStarted(login));
    }

    @Test
    public void loginWithTheRightPasswordOpensHomeAndClosesTheGuide() {
        LoginGuideActivity guide = launch();
        signIn();
        // A successful sign-in also finishes the guide, so Back does not return to it.
        assertTrue(guide.isFinishing());
        assertEquals("小明", UserUtils.getNickName());
        assertFalse(SharedPrefsUtil.getValue("HeaderInfo", "AccessToken", "").isEmpty());
    }

    @Test
    public void weChatLoginWithAProfileSignsInFromTheGuideAndTheLoginScreen() {
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", "wx-union-1");
        profile.put("openid", "wx-open-1");
        profile.put("screen_name", "微信用户");
        profile.put("iconurl", "http://wx.example/head.png");
        UMShareAPI.setWeChatProfile(profile);
        LoginGuideActivity guide = launch();
        Backend.down = true;
        click(guide, R.id.wx_login);
        // When the backend is down, the progress dialog is dismissed and a network error toast is
        // shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败，请稍后重试", toast());
        Backend.down = false;
        click(guide, R.id.wx_login);
        assertEquals(MainActivity.class.getName(), nextStarted(guide));
        assertEquals("微信用户", UserUtils.getNickName());
        int id = UserUtils.getId();

        // Clearing the local user and logging in again with the same profile from the login screen
        // yields the same id, so the second login reaches the account that the first one created.
        UserUtils.setUser(null);
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.wx_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertEquals(id, UserUtils.getId());
    }

    @Test
    public void registerWithAnSmsCodeSignsTheNewPlayerIn() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.verification_tv);
        assertEquals("手机号不能为空", toast());
        type(register, R.id.phone_et, MOBILE);
        click(register, R.id.verification_tv);
        // The code request is checked against the server: a number that is already registered is
        // refused before any code is sent.
        assertEquals("该手机号已注册", toast());
        type(register, R.id.phone_et, "13600000000");
        click(register, R.id.verification_tv);
        assertEquals("验证码已发送", toast());
        // Once a code is sent, the button stops taking clicks while its countdown runs.
        assertFalse(register.findViewById(R.id.verification_tv).isClickable());
        type(register, R.id.password_et, "new123");
        click(register, R.id.sure);
        assertEquals("验证码不能为空", toast());
        // Backend.code returns the code issued for that number, so the test can type in the code
        // the server expects.
        type(register, R.id.verify_et, Backend.code("13600000000"));
        click(register, R.id.sure);
        assertEquals(MainActivity.class.getName(), nextStarted(register));
        assertEquals("0000玩家", UserUtils.getNickName());
        // The password is stored on the new server record, and the player is signed in right away.
        assertEquals("new123", Backend.user("13600000000").get("Pwd").getAsString());
    }

    @Test
    public void resetPasswordWithAnSmsCodeSignsIn() {
        ForgetPswActivity reset = start(ForgetPswActivity.class);
        type(reset, R.id.phone_et, MOBILE);
        Backend.down = true;
        click(reset, R.id.verification_tv);
        // With the backend down, no code is sent and the countdown never starts, so the button
        // stays clickable.
        assertTrue(reset.findViewById(R.id.verification_tv).isClickable());
        Backend.down = false;
        type(reset, R.id.phone_et, "13600000000");
        click(reset, R.id.verification_tv);
        // Reset is the reverse of registration: it refuses a number that is not yet registered.
        assertEquals("该手机号未注册", toast());
        type(reset, R.id.phone_et, MOBILE);
        click(reset, R.id.verification_tv);
        assertEquals("验证码已发送", toast());
        // The countdown starts at 60 seconds and is shown on the button itself.
        assertEquals("60s重新获取", text(reset, R.id.verification_tv));
        assertFalse(reset.isFinishing());
        type(reset, R.id.verify_et, Backend.code(MOBILE));
        type(reset, R.id.new_password_et, "reset123");
        type(reset, R.id.consume_et, "reset124");
        click(reset, R.id.sure);
        assertEquals("两次密码不一致", toast());
        type(reset, R.id.consume_et, "reset123");
        click(reset, R.id.sure);
        assertEquals(MainActivity.class.getName(), nextStarted(reset));
        assertEquals("小明", UserUtils.getNickName());
        // A successful reset signs the existing player in and replaces the password on the server.
        assertEquals("reset123", Backend.user(MOBILE).get("Pwd").getAsString());
    }
}
