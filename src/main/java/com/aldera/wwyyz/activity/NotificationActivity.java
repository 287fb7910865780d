/*
 * Sets up the notification list: a vertical EasyRecyclerView with a thin divider, this activity as
 * its pull-to-refresh listener, and a NotificationAdapter with "more" and "no more" footer
 * layouts. The adapter is filled from list, which starts empty. Every load-more request is
 * answered by stopping the footer.
 */
package com.aldera.wwyyz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.NotificationAdapter;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.utils.Display;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通知中心
 */
public class NotificationActivity extends BaseFragmentActivity implements OkHttpCallBack,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private NotificationAdapter adapter;
    private int page;
    private int isRefresh = 0;
    private boolean isLoad = false;

    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        setTitle("通知中心");
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is 0.5dp converted to pixels for the device's density and drawn in the
        // line_color resource.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Display.dip2px(this, 0.5f),
                getResources().getColor(R.color.line_color)));
        adapter = new NotificationAdapter(this);
        recyclerView.setRefreshListener(this);
        // Registers this activity as the adapter's load-more listener, shown with the view_more
        // layout; view_nomore is the layout for the end of the list.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setAdapter(adapter);
        // list is still empty at this point, so the adapter starts with no items.
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(String requestUrl, String response) {

    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Stops the load-more footer on every call; no page is requested here.
        adapter.stopMore();
    }
}
