/*
 * Drives the More screen and the screens it opens from a signed-in session. Routing is checked by
 * the class name of each started activity, and state is checked through the stored user, the
 * stored access token and toasts. Logout is tried twice, first cancelled and then confirmed. The
 * password form is checked rule by rule until the new password works for a fresh login.
 */
package com.aldera.wwyyz;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aldera.wwyyz.activity.AboutUsActivity;
import com.aldera.wwyyz.activity.InvitationActivity;
import com.aldera.wwyyz.activity.LoginGuideActivity;
import com.aldera.wwyyz.activity.LoginActivity;
import com.aldera.wwyyz.activity.MoreActivity;
import com.aldera.wwyyz.activity.MyPalaceActivity;
import com.aldera.wwyyz.activity.NotificationActivity;
import com.aldera.wwyyz.activity.ServiceActivity;
import com.aldera.wwyyz.activity.SettingActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.utils.UserUtils;
import com.luck.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTest extends AppCase {
    @Test
    public void eachEntryOpensItsScreen() {
        signIn();
        MainActivity home = start(MainActivity.class);
        click(home, R.id.settings);
        MoreActivity more = (MoreActivity) next(home);
        // entries[i] must open screens[i]: both arrays are read by the same index, so an entry
        // added to one needs its screen at the same position in the other.
        int[] entries = {R.id.about_us, R.id.invite, R.id.notification, R.id.contact, R.id.setting};
        Class<?>[] screens = {AboutUsActivity.class, InvitationActivity.class, NotificationActivity.class,
                ServiceActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(more, entries[i]);
            assertEquals(screens[i].getName(), nextStarted(more));
        }
        click(more, R.id.recharge);
        // Recharge is checked by its extras instead of by class, since the title and page address
        // decide what that screen shows.
        Intent recharge = shadowOf(more).getNextStartedActivity();
        assertEquals("充值", recharge.getStringExtra("TITLE"));
        assertEquals("http://h5.example/recharge", recharge.getStringExtra("URL"));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() {
        signIn();
        MainActivity home = start(MainActivity.class);
        MoreActivity more = start(MoreActivity.class);
        click(more, R.id.login_out);
        // Cancelling must leave everything as it was: nothing starts and the nickname stays. The
        // token read next is the live one, kept for the check at the end.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertNull(nextStarted(more));
        assertEquals("小明", UserUtils.getNickName());
        String token = SharedPrefsUtil.getValue("HeaderInfo", "AccessToken", "");

        click(more, R.id.login_out);
        // Confirming ends the session on both sides. The More screen and the home screen behind it
        // both finish, the guide opens, and the stored nickname and token are emptied.
        confirm();
        assertEquals(LoginGuideActivity.class.getName(), nextStarted(more));
        assertTrue(more.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("", UserUtils.getNickName());
        assertEquals("", SharedPrefsUtil.getValue("HeaderInfo", "AccessToken", ""));
        // The old token no longer works.
        SharedPrefsUtil.putValue("HeaderInfo", "AccessToken", token);
        start(MyPalaceActivity.class);
        assertEquals("请先登录", toast());
    }

    @Test
    public void aboutServiceAndNotificationsShowTheirContent() {
        signIn();
        start(MainActivity.class);
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.version));
        ServiceActivity service = start(ServiceActivity.class);
        assertEquals("021-00000000", text(service, R.id.contact_phone));
        click(service, R.id.contact_phone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        // The first click only requests the permission. Clearing the queue drops whatever it
        // started, so the next read returns the intent of the second click.
        shadowOf(service).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(service, R.id.contact_phone);
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-00000000", call.getDataString());
        NotificationActivity notifications = start(NotificationActivity.class);
        // Child 1 of the EasyRecyclerView is taken to be its inner RecyclerView, so this cast
        // depends on that layout order.
        RecyclerView list = (RecyclerView) ((EasyRecyclerView) notifications.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        signIn();
        SettingActivity setting = start(SettingActivity.class);
        // The checks run in a fixed order: an empty old password first, then a mismatched
        // confirmation. Only after both pass is the old password checked, and a wrong one keeps
        // the screen open.
        click(setting, R.id.sure);
        assertEquals("旧密码不能为空", toast());
        type(setting, R.id.old_password_et, "wrong1");
        type(setting, R.id.new_password_et, "next123");
        type(setting, R.id.consume_et, "next12");
        click(setting, R.id.sure);
        assertEquals("两次密码不一致", toast());
        type(setting, R.id.consume_et, "next123");
        click(setting, R.id.sure);
        assertEquals("旧密码错误", toast());
        assertFalse(setting.isFinishing());
        type(setting, R.id.old_password_et, PASSWORD);
        click(setting, R.id.sure);
        assertEquals("密码修改成功", toast());
        assertTrue(setting.isFinishing());
        // Signing in again with the new password shows that the server stored the change, not just
        // the form.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_et, MOBILE);
        type(login, R.id.password_et, "next123");
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }
}
