/*
 * A paged list of points records under the current points total. initData sets up the list and
 * asks for page 1, pull-to-refresh starts again at page 1, and load-more asks for the next page,
 * all through getList and an ICoinDetail model. The flags isRefresh and isLoad tell onSucceed
 * whether to replace the list or append to it; with neither set, the first load replaces it.
 * Responses are matched to the flag set when the request was sent, so one request is expected at a
 * time.
 */
package com.aldera.wwyyz.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.IntegralDetailAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.IntegralInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.ICoinDetail;
import com.aldera.wwyyz.presenter.IntegralDetailPresenter;
import com.aldera.wwyyz.utils.Display;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class IntegralDetailActivity extends BaseFragmentActivity implements OkHttpCallBack, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.residue)
    TextView residue;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private IntegralDetailAdapter adapter;
    private ICoinDetail model;
    /**
     * 1-based page number, sent as PageIndex.
     */
    private int page = 1;
    private boolean isRefresh = false;
    private boolean isLoad = false;
    /**
     * Every record shown so far: a refresh replaces it and a load-more extends it.
     */
    private List<IntegralInfo.ModelsBean> list = new ArrayList<>();
    /**
     * Taken from the latest successful response; while false, load-more stops the footer.
     */
    private boolean hasNextPages = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coin_detail;
    }

    @Override
    protected void initView() {
        setTitle("积分明细");
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Display.dip2px(this, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new IntegralDetailAdapter(this);
        // Reaching the view_more footer calls onLoadMore; view_nomore appears once stopMore is
        // called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);
        recyclerView.setRefreshListener(this);
        model = new IntegralDetailPresenter(this);
        getList();
        dialogUtil.showDialog("加载中...");
    }


    private void getList() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        param.put("PageIndex", page);
        model.getCoinDetail(param);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getList();
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        Log.d("marj", "onSucceed: " + response);
        ResponseMessage<IntegralInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<IntegralInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            // The total is updated on every successful response, whatever the mode.
            residue.setText("当前积分：" + responseMessage.getInnerData().getIntegral());
            hasNextPages = responseMessage.getInnerData().isHasNextPage();
            if (isRefresh) {
                list = responseMessage.getInnerData().getModels();
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
                isRefresh = false;
                recyclerView.setRefreshing(false);
            } else if (isLoad) {
                // An empty or missing page stops load-more, and page keeps its new value; for
                // example, if page 3 comes back empty, page stays 3.
                if (responseMessage.getInnerData().getModels() != null && responseMessage.getInnerData().getModels().size() > 0) {
                    list.addAll(responseMessage.getInnerData().getModels());
                    // The adapter is cleared and refilled from the whole list rather than appended
                    // to.
                    adapter.clear();
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.stopMore();
                }
                isLoad = false;
            } else {
                // The first load from initData, with neither flag set.
                list = responseMessage.getInnerData().getModels();
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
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
     * Ends a refresh or load-more that brought no page, so the next response is handled in its own
     * mode and the next load-more asks for the same page.
     */
    private void endFailedLoad() {
        if (isRefresh) {
            isRefresh = false;
            recyclerView.setRefreshing(false);
        } else if (isLoad) {
            isLoad = false;
            page--;
        }
    }

    @Override
    public void onLoadMore() {
        // page moves up before the request, for example from 2 to 3. endFailedLoad moves it back
        // to 2 if the request fails. The request is still sent even when hasNextPages is false.
        page++;
        if (!hasNextPages) {
            adapter.stopMore();
        }
        isLoad = true;
        getList();
    }
}
