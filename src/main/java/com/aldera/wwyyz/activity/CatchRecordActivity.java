/*
 * Pages through the user's catch records in a refreshable list. Each request sends only the page
 * index. The reply replaces the list on the first load or a refresh and is appended on load-more.
 * The page counter, the isRefresh and isLoad flags and hasNextPages from the last reply decide
 * what a reply does and whether load-more asks again, and a failed load-more rolls the counter
 * back.
 */
package com.aldera.wwyyz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.CatchRecordAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.CatchRecordInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.ICatchRecord;
import com.aldera.wwyyz.presenter.CatchRecordPresenter;
import com.aldera.wwyyz.utils.Display;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every catch, won or lost, a page at a time, with pull-to-refresh and load-more.
 */
public class CatchRecordActivity extends BaseFragmentActivity implements OkHttpCallBack, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private CatchRecordAdapter adapter;
    private ICatchRecord model;
    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadMore advances it before
     * sending.
     */
    private int page = 1;
    private boolean isRefresh = false;
    private boolean isLoad = false;
    /**
     * Taken from each successful reply; once false, load-more stops without sending a request.
     */
    private boolean hasNextPages = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_catch_record;
    }

    @Override
    protected void initView() {
        setTitle("抓取记录");
    }

    @Override
    protected void initData() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Half-dp divider, converted to pixels for this screen.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Display.dip2px(this, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CatchRecordAdapter(this);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        model = new CatchRecordPresenter(this);
        getList();
        // Only the first load shows a blocking dialog; refresh and load-more rely on the list's
        // own indicators.
        dialogUtil.showDialog("加载中...");
    }

    private void getList() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        param.put("PageIndex", page);
        model.getCatchRecord(param);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getList();
    }

    @Override
    public void onLoadMore() {
        // The last reply said no further page exists.
        if (!hasNextPages) {
            adapter.stopMore();
            return;
        }
        page++;
        isLoad = true;
        getList();
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        ResponseMessage<CatchRecordInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<CatchRecordInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            hasNextPages = responseMessage.getInnerData().isHasNextPage();
            List<CatchRecordInfo.ModelsBean> models = responseMessage.getInnerData().getModels();
            // An empty page on load-more ends the footer instead of adding nothing.
            if (isLoad && models.isEmpty()) {
                adapter.stopMore();
            } else {
                // The first load and a refresh both arrive with isLoad false and replace the old
                // rows.
                if (!isLoad) {
                    adapter.clear();
                }
                adapter.addAll(models);
            }
            isLoad = false;
            if (isRefresh) {
                isRefresh = false;
                recyclerView.setRefreshing(false);
            }
        } else {
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            endFailedLoad();
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
        endFailedLoad();
    }

    /**
     * Ends a refresh or load-more that brought no page; the next load-more asks for the same page.
     */
    private void endFailedLoad() {
        // A refresh has already reset the page to 1, so only load-more needs its counter undone.
        // Example: a load-more on page 2 raises it to 3; if that fails it drops back to 2, and the
        // next load-more asks for 3 again.
        if (isRefresh) {
            isRefresh = false;
            recyclerView.setRefreshing(false);
        } else if (isLoad) {
            isLoad = false;
            page--;
        }
    }
}
