/*
 * Covers the player's own area: the palace screen and its entries, avatar and nickname changes,
 * exchanging points for coins with its history list, the daily sign-in, and the rank lists. Each
 * test signs in first. Some tests change the backend's user record before a screen opens, and all
 * of them read that record afterwards to confirm that a change reached the server and not just the
 * screen. A balance of 110 after a 10-coin sign-in and 130 after 30 exchanged coins both imply a
 * starting balance of 100.
 */
package com.aldera.wwyyz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.aldera.wwyyz.activity.AccountManageActivity;
import com.aldera.wwyyz.activity.ExchangeActivity;
import com.aldera.wwyyz.activity.IntegralDetailActivity;
import com.aldera.wwyyz.activity.MyPalaceActivity;
import com.aldera.wwyyz.activity.MyToysActivity;
import com.aldera.wwyyz.activity.RankListActivity;
import com.aldera.wwyyz.activity.SignActivity;
import com.aldera.wwyyz.activity.UpdateNickNameActivity;
import com.aldera.wwyyz.fragment.SignFragment;
import com.aldera.wwyyz.utils.UserUtils;
import com.luck.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PalaceTest extends AppCase {
    /** The nicknames of a rank list, each with its figure, as the rows show them. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.nick)).getText() + " "
                    + ((android.widget.TextView) list.getChildAt(i).findViewById(R.id.figure)).getText());
        }
        return rows;
    }

    @Test
    public void palaceShowsTheStoredUserRefreshesItAndOpensItsEntries() {
        signIn();
        // The nickname is changed on the server after sign-in, so the stored nickname can only
        // match it if opening the palace fetched the user again.
        Backend.user(MOBILE).addProperty("NickName", "大明");
        MyPalaceActivity palace = start(MyPalaceActivity.class);
        assertEquals("ID:10001", text(palace, R.id.user_id));
        assertEquals("大明", UserUtils.getNickName());
        int[] entries = {R.id.my_toys, R.id.my_integral, R.id.my_sign, R.id.account_manage};
        Class<?>[] screens = {MyToysActivity.class, ExchangeActivity.class, SignActivity.class, AccountManageActivity.class};
        // Each entry must open the screen at the same index in the array above.
        for (int i = 0; i < entries.length; i++) {
            click(palace, entries[i]);
            assertEquals(screens[i].getName(), nextStarted(palace));
        }
        click(palace, R.id.my_coins);
        assertEquals("充值", shadowOf(palace).getNextStartedActivity().getStringExtra("TITLE"));
    }

    @Test
    public void aCameraPhotoBecomesTheAvatarAndANicknameIsSaved() throws Exception {
        signIn();
        ActivityController<AccountManageActivity> controller = Robolectric.buildActivity(AccountManageActivity.class).setup();
        AccountManageActivity account = controller.get();
        // The permission is granted before the click, so the click goes straight to the camera
        // intent and no permission request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(account, R.id.avatar_layout);
        Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.aldera.wwyyz.fileprovider", output.getAuthority());
        // A few bytes are written under the app's files directory at images/avatar.jpg before the
        // camera result is delivered, so the screen has a file to read.
        Files.write(new File(account.getFilesDir(), "images/avatar.jpg").toPath(), new byte[]{1, 2, 3});
        shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
        // settle lets the upload finish, after which both the stored avatar and the server record
        // hold a path under /files/.
        settle();
        assertTrue(UserUtils.getAvatar().contains("/files/"));
        assertTrue(Backend.user(MOBILE).get("Avatar").getAsString().startsWith("/files/"));

        click(account, R.id.nick_layout);
        UpdateNickNameActivity nick = (UpdateNickNameActivity) next(account);
        assertEquals("小明", text(nick, R.id.nick_name));
        // Each case is an input and the toast it must produce: empty text, and a one-character
        // nickname that falls below the two-character minimum.
        String[][] cases = {{"", "昵称不能为空"}, {"a", "昵称长度为2-18位"}};
        for (String[] c : cases) {
            type(nick, R.id.nick_name, c[0]);
            click(nick, R.id.right_text);
            assertEquals(c[1], toast());
        }
        type(nick, R.id.nick_name, "大明");
        click(nick, R.id.right_text);
        assertTrue(nick.isFinishing());
        // Pausing and resuming the account screen makes it show the nickname that was just saved
        // in the other screen.
        controller.pause().resume();
        assertEquals("大明", text(account, R.id.nick));
        assertEquals("大明", Backend.user(MOBILE).get("NickName").getAsString());
    }

    @Test
    public void pointsExchangeForCoinsAtTheRate() {
        signIn();
        ExchangeActivity exchange = start(ExchangeActivity.class);
        assertEquals("500", text(exchange, R.id.integral));
        click(exchange, R.id.exchange);
        assertEquals("请输入兑换数量", toast());
        GridView grid = exchange.findViewById(R.id.grid);
        // Picking grid cell 1 fills in 50 coins, and 500 points are shown as the cost, so the rate
        // is 10 points per coin. Typing 30 gives 30 × 10 = 300.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("50", text(exchange, R.id.count));
        assertEquals("500", text(exchange, R.id.expand_integral));
        type(exchange, R.id.count, "30");
        assertEquals("300", text(exchange, R.id.expand_integral));
        click(exchange, R.id.exchange);
        assertEquals("兑换成功，获得30娃娃币", toast());
        // Points drop from 500 by 300 to 200, and the server balance rises by 30 coins, from 100
        // to 130.
        assertEquals("200", text(exchange, R.id.integral));
        assertEquals(130, Backend.user(MOBILE).get("Currency").getAsInt());

        click(exchange, R.id.right_text);
        IntegralDetailActivity history = (IntegralDetailActivity) next(exchange);
        assertEquals("当前积分：200", text(history, R.id.residue));
        RecyclerView list = (RecyclerView) ((EasyRecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(1);
        assertEquals(6, list.getAdapter().getItemCount());
        // The newest record comes first: the 300 points just spent appear at the top as -300.
        assertEquals("-300", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.coins)).getText().toString());
        // Scrolled to the end, the list loads the second page, then shows that there is no more.
        list.scrollToPosition(5);
        settle();
        // The first page held 6 items; scrolling to position 5, the last one, loads more, bringing
        // the count to 8.
        assertEquals(8, list.getAdapter().getItemCount());
        list.scrollToPosition(7);
        settle();
        assertEquals("没有更多了", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(7)).getText().toString());
        // A pull starts the spinner and the refresh; with no answer the spinner stops.
        Backend.down = true;
        EasyRecyclerView refresh = history.findViewById(R.id.recyclerView);
        refresh.setRefreshing(true);
        history.onRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void signingInOnceADayAddsTheDaysCoins() {
        signIn();
        SignActivity sign = start(SignActivity.class);
        android.widget.LinearLayout days = sign.findViewById(R.id.days);
        // The row holds 7 day cells. Day 1 is already marked as signed and day 2 is not; signing
        // marks day 2 and disables the button.
        assertEquals(7, days.getChildCount());
        assertTrue(((android.widget.TextView) days.getChildAt(1)).getText().toString().endsWith("已签"));
        assertFalse(((android.widget.TextView) days.getChildAt(2)).getText().toString().endsWith("已签"));
        click(sign, R.id.sign);
        assertEquals("签到成功，获得10娃娃币", toast());
        assertTrue(((android.widget.TextView) days.getChildAt(2)).getText().toString().endsWith("已签"));
        assertFalse(sign.findViewById(R.id.sign).isEnabled());
        // The 10 coins for signing take the server balance from 100 to 110.
        assertEquals(110, Backend.user(MOBILE).get("Currency").getAsInt());
        click(sign, R.id.right_text);
        assertEquals(RankListActivity.class.getName(), nextStarted(sign));
    }

    @Test
    public void rankListsShowTheirPlayersInOrder() {
        signIn();
        RankListActivity ranks = start(RankListActivity.class);
        List<Fragment> pages = ranks.getSupportFragmentManager().getFragments();
        // Fragment 0 ranks by catches, fragment 1 by spending and fragment 2 by sign-ins, each in
        // descending order. Clicking a tab moves the pager to that index.
        assertEquals("[小明 抓中9次, 阿强 抓中2次, 小红 抓中1次]", rows((RecyclerView) pages.get(0).getView()).toString());
        click(ranks, R.id.expense_tab);
        assertEquals(1, ((android.support.v4.view.ViewPager) ranks.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("[小明 消费152币, 小红 消费80币, 阿强 消费22币]", rows((RecyclerView) pages.get(1).getView()).toString());
        click(ranks, R.id.sign_tab);
        // The sign-in page holds two lists of its own, so their rows are read through its child
        // fragment manager.
        List<Fragment> signPages = ((SignFragment) pages.get(2)).getChildFragmentManager().getFragments();
        assertEquals("[小明 2天, 小红 1天]", rows((RecyclerView) signPages.get(0).getView()).toString());
        assertEquals("[小红 20天, 小明 9天, 阿强 3天]", rows((RecyclerView) signPages.get(1).getView()).toString());
    }
}
