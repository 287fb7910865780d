/*
 * Shows three ranking lists (lucky, spending and sign-in) as fragments in a pager with a matching
 * row of tab icons and labels. Tab clicks and page changes both go through changeTab, which
 * highlights one tab and resets the other two through setTabUnSelected. Three flags remember which
 * tab is lit so a repeated call does nothing. The view fields and click handlers are filled by
 * RankListActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
package com.aldera.wwyyz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.fragment.ExpenseFragment;
import com.aldera.wwyyz.fragment.LuckyFragment;
import com.aldera.wwyyz.fragment.SignFragment;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.utils.FontCustom;
import com.aldera.wwyyz.utils.FontCustom2;
import com.aldera.wwyyz.view.CustomViewPager;
import com.aldera.wwyyz.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankListActivity extends BaseFragmentActivity {

    /**
     * Assigned by RankListActivity_ViewBinding rather than by annotations here; each Iv/Tv pair
     * forms one tab.
     */
    ImageView luckyIv;
    MyTextView luckyTv;
    ImageView expenseIv;
    MyTextView expenseTv;
    ImageView signIv;
    MyTextView signTv;
    CustomViewPager viewpager;

    /**
     * Selection flags, one per tab; changeTab sets one and setTabUnSelected clears the other two,
     * so at most one is true after any call.
     */
    private boolean isLucky = false;
    private boolean isExpense = false;
    private boolean isSigned = false;
    private List<ImageView> imageViews = new ArrayList<>(3);
    private List<TextView> textViews = new ArrayList<>(3);
    /**
     * Their count, not the fragment list, sets the pager's page count, so the two must stay the
     * same length.
     */
    private String[] tabTitles = new String[]{"幸运榜", "消费榜", "签到榜"};
    private List<Fragment> fragments = new ArrayList<>(3);
    private SimpleFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initView() {
        setTitle("排行榜");
        // List order fixes the tab index used everywhere: 0 lucky, 1 expense, 2 sign.
        imageViews.add(luckyIv);
        imageViews.add(expenseIv);
        imageViews.add(signIv);
        textViews.add(luckyTv);
        textViews.add(expenseTv);
        textViews.add(signTv);
        // The first tab is lit by hand because the pager reports no page selection for its initial
        // page.
        changeTab(0);
        fragments.add(new LuckyFragment());
        fragments.add(new ExpenseFragment());
        fragments.add(new SignFragment());
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setScanScroll(false);
        // A limit of 3 keeps every page alive beside the current one, and with the empty
        // destroyItem no page fragment is torn down while switching.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and setCurrentItem both land here; after a tab click changeTab has
                // already run, so the flag makes this second call a no-op.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up RankListActivity_ViewBinding, which assigns the view fields and routes the
        // three tab clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Has no click annotation; it is called from the listeners set up in
     * RankListActivity_ViewBinding. Each case lights its tab and moves the pager to the same
     * index.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lucky_tab:
                changeTab(0);
                viewpager.setCurrentItem(0);
                break;
            case R.id.expense_tab:
                changeTab(1);
                viewpager.setCurrentItem(1);
                break;
            case R.id.sign_tab:
                changeTab(2);
                viewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 切换导航栏
     */
    private void changeTab(int tabId) {
        // Example: with lucky lit, changeTab(1) sets isExpense, gives the expense tab its selected
        // icon, main colour and font, and resets tabs 0 and 2, which clears isLucky. Indices other
        // than 0 to 2 change nothing.
        switch (tabId) {
            case 0:
                if (!isLucky) {
                    isLucky = true;
                    textViews.get(tabId).setTypeface(FontCustom.setFont(this, 0));
                    imageViews.get(tabId).setImageResource(R.drawable.ic_lucky_selected);
                    textViews.get(tabId).setTextColor(getResources().getColor(R.color.mainColor));
                    setTabUnSelected(1);
                    setTabUnSelected(2);
                }
                break;
            case 1:
                if (!isExpense) {
                    isExpense = true;
                    textViews.get(tabId).setTypeface(FontCustom.setFont(this, 0));
                    imageViews.get(tabId).setImageResource(R.drawable.ic_consume_selected);
                    textViews.get(tabId).setTextColor(getResources().getColor(R.color.mainColor));
                    setTabUnSelected(0);
                    setTabUnSelected(2);
                }
                break;
            case 2:
                if (!isSigned) {
                    isSigned = true;
                    textViews.get(tabId).setTypeface(FontCustom.setFont(this, 0));
                    imageViews.get(tabId).setImageResource(R.drawable.ic_label_selected);
                    textViews.get(tabId).setTextColor(getResources().getColor(R.color.mainColor));
                    setTabUnSelected(0);
                    setTabUnSelected(1);
                }
                break;
        }

    }

    /**
     * Restores the plain icon, grey text and the FontCustom2 typeface for one tab and clears its
     * flag, so a later changeTab to it applies the highlight again.
     */
    private void setTabUnSelected(int tabIndex) {
        switch (tabIndex) {
            case 0:
                isLucky = false;
                imageViews.get(tabIndex).setImageResource(R.drawable.ic_lucky);
                break;
            case 1:
                imageViews.get(tabIndex).setImageResource(R.drawable.ic_consume);
                isExpense = false;
                break;
            case 2:
                imageViews.get(tabIndex).setImageResource(R.drawable.ic_label);
                isSigned = false;
                break;
        }
        textViews.get(tabIndex).setTextColor(getResources().getColor(R.color.color_333));
        textViews.get(tabIndex).setTypeface(FontCustom2.setFont(this));
    }

    /**
     * Serves the fixed fragment list by index, holding a reference to the list passed in.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept alive rather than destroyed
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a position on every call rather than creating
            // a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
