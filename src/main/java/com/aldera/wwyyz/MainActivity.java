/*
 * Home screen that shows a banner carousel above scrollable category tabs, with one CommonFragment
 * per tab. initData asks the presenter for home info and for recharge details, and both answers
 * come back through onSucceed, where they are told apart by request URL. A home answer replaces
 * the banner list, rebuilds the carousel, builds the tabs once and then starts a pull refresh.
 * With tabs present, that refresh is handed to the current tab's fragment. A recharge answer
 * stores three values in shared preferences. Banner taps open an invitation or web screen
 * depending on the banner type, and leaving needs two back presses within two seconds.
 */
package com.aldera.wwyyz;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.activity.InvitationActivity;
import com.aldera.wwyyz.activity.MoreActivity;
import com.aldera.wwyyz.activity.MyPalaceActivity;
import com.aldera.wwyyz.activity.RechargeActivity;
import com.aldera.wwyyz.adapter.FragmentAdapter;
import com.aldera.wwyyz.adapter.NetworkImageHolderView;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.HomeInfo;
import com.aldera.wwyyz.entity.RechargeInfo;
import com.aldera.wwyyz.fragment.CommonFragment;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.model.IHomeInfo;
import com.aldera.wwyyz.presenter.HomeInfoPresenter;
import com.aldera.wwyyz.utils.FontCustom;
import com.aldera.wwyyz.utils.FontCustom2;
import com.aldera.wwyyz.view.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the presenter's network callback, the carousel's click listener and the
 * refresh layout's listener, so all three read and write the same banners and fragments fields.
 */
public class MainActivity extends BaseFragmentActivity implements OkHttpCallBack, OnItemClickListener, OnRefreshLoadmoreListener {
    @BindView(R.id.title)
    ImageView title;
    @BindView(R.id.v_scroll)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FragmentAdapter adapter;
    /**
     * Starts empty, so the carousel built in initView has no pages until home info replaces this
     * list; onItemClick indexes this same list by carousel position.
     */
    private List<HomeInfo.BannersBean> banners = new ArrayList<>();
    private List<CommonFragment> fragments = new ArrayList<>();
    /**
     * Created in initData; onRefresh also uses it to fetch home info again while no tabs exist.
     */
    private IHomeInfo model;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // An exception from any step is printed and the steps after it are skipped.
        try {
            refreshLayout.setOnRefreshLoadmoreListener(this);
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            // Runs with the still-empty banner list.
            initBanner();
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Both requests report back to this activity through onSucceed or onFailed.
        model = new HomeInfoPresenter(this);
        model.getHomeInfo();
        model.getRechargeUrl();
        dialogUtil.showDialog("加载中...");
    }

    @Override
    public void onSucceed(String url, String json) {
        Log.d("marj", "onSucceed: " + json);
        dialogUtil.dismissDialog();
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        // Any URL other than the home URL is parsed as recharge info.
        if (Api.GET_HOME_URL.equals(url)) {
            ResponseMessage<HomeInfo> bean = new Gson().fromJson(json, new TypeToken<ResponseMessage<HomeInfo>>() {
            }.getType());
            if (bean.isResult()) {
                // Swaps the list reference that initBanner and onItemClick read.
                banners = bean.getInnerData().getBanners();
                // autoRefresh runs after initCategory so that onRefresh finds fragments and
                // refreshes the first tab instead of requesting home info again.
                try {
                    initBanner();
                    initCategory(bean);
                    //初始化第一页
                    refreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtilsBase.showToastCenter(this, bean.getMessage());
            }
        } else {
            ResponseMessage<RechargeInfo> bean = new Gson().fromJson(json, new TypeToken<ResponseMessage<RechargeInfo>>() {
            }.getType());
            if (bean.isResult()) {
                // The three recharge values go into the "UserInfo" preferences under separate
                // keys.
                SharedPrefsUtil.putValue("UserInfo", "RechargeUrl", bean.getInnerData().getRechargeH5());
                SharedPrefsUtil.putValue("UserInfo", "ContactQR", bean.getInnerData().getContactQR());
                SharedPrefsUtil.putValue("UserInfo", "ContactPhone", bean.getInnerData().getContactPhone());
            } else {
                ToastUtilsBase.showToastCenter(this, bean.getMessage());
            }
        }
    }

    /**
     * 初始化Category Fragments
     */
    private void initCategory(ResponseMessage<HomeInfo> bean) {
        // The tabs are built once: a second answer, to a pull made before the first came, keeps
        // them. List order is tab order; onRefresh and onLoadmore look fragments up by ViewPager
        // position.
        if (!fragments.isEmpty()) {
            return;
        }
        // One fragment per category, in server order, each given the category id converted with
        // Integer.valueOf; a conversion failure throws into the catch in onSucceed.
        for (int i = 0; i < bean.getInnerData().getCategorys().size(); i++) {
            fragments.add(new CommonFragment(Integer.valueOf(bean.getInnerData().getCategorys().get(i).getCategoryId())));
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        //设置缓存数量
        viewpager.setOffscreenPageLimit(bean.getInnerData().getCategorys().size());
        viewpager.setAdapter(adapter);
        // Creates one tab per adapter page, so getTabAt(i) exists for each i below
        // adapter.getCount().
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            MyTextView textView = tab.getCustomView().findViewById(R.id.tv);
            // The first tab is styled as selected by hand, because the listener below is attached
            // after setup and does not see the initial selection.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tv).setSelected(true);
                textView.setTypeface(FontCustom.setFont(this, 0));
                tab.getCustomView().findViewById(R.id.iv).setSelected(true);
            }
            textView.setText(bean.getInnerData().getCategorys().get(i).getCategoryName());
        }
        // Selected tabs get FontCustom's font with index 0 and selected views; unselected tabs get
        // FontCustom2's font with deselected views.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    MyTextView tabTextView = tab.getCustomView().findViewById(R.id.tv);
                    tabTextView.setTypeface(FontCustom.setFont(MainActivity.this, 0));
                    tab.getCustomView().findViewById(R.id.tv).setSelected(true);
                    tab.getCustomView().findViewById(R.id.iv).setSelected(true);
                    // Tab taps drive the pager.
                    viewpager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MyTextView tabTextView = tab.getCustomView().findViewById(R.id.tv);
                tabTextView.setTypeface(FontCustom2.setFont(MainActivity.this));
                tab.getCustomView().findViewById(R.id.tv).setSelected(false);
                tab.getCustomView().findViewById(R.id.iv).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 初始化轮播
     */
    private void initBanner() {
        // Rebuilds the pages from the current banners list each time it is called: first with the
        // empty list, then with the server's banners.
        if (convenientBanner != null) {
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, banners)
                    //设置指示器图片及其位置
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(this);
            // Auto-advances the carousel every 3000 ms.
            convenientBanner.startTurning(3000);
        }
    }


    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
    }

    @OnClick({R.id.settings, R.id.user_manage})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.settings:
                intent = new Intent(this, MoreActivity.class);
                startActivity(intent);
                break;
            case R.id.user_manage:
                intent = new Intent(this, MyPalaceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only delegates to super.
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // 页面开始
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 页面结束
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with exitTime 0 shows the hint and records 10000; a press
        // at 11500 is 1500 ms later, not above 2000, so the activity closes; a press at 12500
        // instead would show the hint again and reset the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtilsBase.showToastBottom(this, "再次按返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        if (banners.get(position).getType() == 0) {
            if (banners.get(position).getUrl() != null && banners.get(position).getUrl().contains("invite")) {
                intent = new Intent(this, InvitationActivity.class);
                startActivity(intent);
            }
        } else {
            if (banners.get(position).getUrl() != null && !banners.get(position).getUrl().isEmpty()) {
                intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("TITLE", banners.get(position).getTitle());
                intent.putExtra("URL", banners.get(position).getUrl());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Until the categories have loaded there is no page to load more of. The ViewPager index
        // lines up with the list index.
        if (fragments.isEmpty()) {
            refreshlayout.finishLoadmore();
            return;
        }
        // Delegates to the fragment of the visible tab.
        fragments.get(viewpager.getCurrentItem()).onLoadMore(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (fragments.size() > 0)
            fragments.get(viewpager.getCurrentItem()).onRefresh(refreshlayout);
        else {
            model.getHomeInfo();
        }
    }
}
