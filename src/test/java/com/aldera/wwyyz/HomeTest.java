/*
 * Covers the home screen and the invitation screens after a real sign-in: banners, category tabs
 * and paged product grids, pulling to refresh and to load more, clicks into other screens, the
 * double back press that exits, and redeeming an invite code. Expected counts and texts are those
 * Backend serves for the seeded player, with Backend.down switched on while the first home load
 * runs. Each action goes through an AppCase helper that settles pending requests before anything
 * is asserted.
 */
package com.aldera.wwyyz;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.GridView;

import com.aldera.wwyyz.activity.InputInvitationActivity;
import com.aldera.wwyyz.activity.InvitationActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import backend.Backend;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppCase {
    /**
     * signIn leaves MainActivity unlaunched, so home starts it itself, and start settles the
     * requests from its onCreate.
     */
    private MainActivity home() {
        signIn();
        return start(MainActivity.class);
    }

    /**
     * Takes the pager child at the current page index as that tab's GridView; the cast fails if
     * that child is not a GridView.
     */
    private static GridView grid(MainActivity home) {
        ViewPager pager = home.findViewById(R.id.v_scroll);
        return (GridView) pager.getChildAt(pager.getCurrentItem());
    }

    /**
     * The banner's first child is its inner ViewPager, whose adapter count and current page the
     * tests read.
     */
    private static ViewPager banner(MainActivity home) {
        return (ViewPager) ((ConvenientBanner) home.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    @Test
    public void homeShowsBannersCategoryTabsAndTheFirstCategorysProducts() {
        MainActivity home = home();
        // Counts follow Backend's data: two banners, three categories, five products on the first
        // tab's first page and two on the second tab.
        assertEquals(2, banner(home).getAdapter().getCount());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("新品", ((android.widget.TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv)).getText().toString());
        assertEquals(5, grid(home).getAdapter().getCount());
        // Every tab shows its own first page without a pull.
        ((ViewPager) home.findViewById(R.id.v_scroll)).setCurrentItem(1);
        // No settle is needed here, since the second category's page has already arrived before
        // the switch.
        assertEquals(2, grid(home).getAdapter().getCount());
        assertEquals("http://h5.example/recharge", SharedPrefsUtil.getValue("UserInfo", "RechargeUrl", ""));
        assertEquals("021-00000000", SharedPrefsUtil.getValue("UserInfo", "ContactPhone", ""));
        // Only the ending of the QR address is fixed; the part before it comes from Backend.
        assertTrue(SharedPrefsUtil.getValue("UserInfo", "ContactQR", "").endsWith("/img/contact_qr.png"));
        // The banner turns by itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds of main-looper time move the banner from page 0 to page 1.
        assertEquals(1, banner(home).getCurrentItem());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownRefreshes() {
        signIn();
        // With down on, the first home load brings no category.
        Backend.down = true;
        MainActivity home = start(MainActivity.class);
        // Before any category has come there is no page to load more of; a pull down asks again.
        pull(home, true);
        // Turned off between the two pulls, so only the refresh gets an answer.
        Backend.down = false;
        pull(home, false);
        // Selects item 4, the last of the five, so the grid is at its end before the pull up.
        grid(home).setSelection(4);
        settle();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        pull(home, true);
        // Load more appends the second page: 5 + 2 = 7.
        assertEquals(7, grid(home).getAdapter().getCount());
        pull(home, true);
        // A further pull adds nothing, so the count stays at 7.
        assertEquals(7, grid(home).getAdapter().getCount());
        pull(home, false);
        // Refresh replaces the list with the first page again, 7 back to 5, and the refresh
        // indicator has stopped.
        assertEquals(5, grid(home).getAdapter().getCount());
        assertFalse(refresh.isRefreshing());
        // The second tab refreshes its own category.
        ((ViewPager) home.findViewById(R.id.v_scroll)).setCurrentItem(1);
        pull(home, false);
        // Refreshing on the second tab reloads that tab's category, which has 2 items.
        assertEquals(2, grid(home).getAdapter().getCount());
    }

    @Test
    public void bannersAndProductsOpenTheirPages() {
        MainActivity home = home();
        click(banner(home).getChildAt(0));
        // The first banner opens InvitationActivity; the second opens a web screen with the
        // banner's title and URL.
        assertEquals(InvitationActivity.class.getName(), nextStarted(home));
        banner(home).setCurrentItem(1);
        click(banner(home).getChildAt(1));
        Activity web = next(home);
        assertEquals("新品上架", text(web, R.id.tv_title));
        assertEquals("http://h5.example/activity", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        GridView grid = grid(home);
        // Position 1 is the second product; its play intent is only read, not started, and carries
        // its title and a URL with pid=2.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals("兔子", play.getStringExtra("TITLE"));
        assertEquals("http://h5.example/play?pid=2", play.getStringExtra("URL"));
    }

    @Test
    public void backTwiceLeavesHomeAndOnceOnlyWarns() {
        MainActivity home = home();
        home.onBackPressed();
        assertEquals("再次按返回键退出", toast());
        // The first back press only warns and keeps the activity running.
        assertFalse(home.isFinishing());
        // No time passes between the presses, so the second falls inside whatever interval the
        // screen allows.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void invitationShowsTheCodeAndACodeIsAcceptedOnce() {
        signIn();
        InvitationActivity invitation = start(InvitationActivity.class);
        // Backend gives the seeded player the code A10001 and no accepted invitations.
        assertEquals("A10001", text(invitation, R.id.invite_code));
        assertEquals("已接受邀请：0", text(invitation, R.id.be_invite_counts));
        click(invitation, R.id.share);
        // Share starts a chooser; the ACTION_SEND intent itself sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(invitation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("来抓娃娃吧 http://h5.example/invite?code=A10001", share.getStringExtra(Intent.EXTRA_TEXT));

        click(invitation, R.id.input_invitation);
        InputInvitationActivity input = (InputInvitationActivity) next(invitation);
        // A different player's code, accepted once: 20 coins are added and the screen finishes.
        type(input, R.id.input_code, "A10002");
        click(input, R.id.share);
        assertEquals("兑换成功，获得20娃娃币", toast());
        assertTrue(input.isFinishing());
        // The player's Currency in Backend goes from 100 to 120, the 20 from the toast.
        assertEquals(120, Backend.user(MOBILE).get("Currency").getAsInt());
        // A fresh screen and another code: the player has already used one, so the code is refused
        // and the screen stays open.
        input = start(InputInvitationActivity.class);
        type(input, R.id.input_code, "A10003");
        click(input, R.id.share);
        assertEquals("您已使用过邀请码", toast());
        assertFalse(input.isFinishing());
    }
}
