/*
 * Lists the user's toys in a grid, one page per request through MyToysPresenter, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. The flags isRefresh and isLoad record
 * which kind of request is in flight, and onSucceed uses them to choose one of three paths:
 * replace the list, append to it, or, when neither is set, handle the first load by creating the
 * adapter and starting an automatic refresh. page counts from 1 and is sent as PageIndex; the
 * failure path steps it back so a failed load-more is retried at the same page. Tapping an item
 * opens the detail screen for the toy at that position in list.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.MyToysAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.MyToysInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.GlideUtils;
import com.aldera.wwyyz.model.IMyToys;
import com.aldera.wwyyz.presenter.MyToysPresenter;
import com.aldera.wwyyz.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description: 我的娃娃
 */
public class MyToysActivity extends BaseFragmentActivity implements OkHttpCallBack, OnRefreshLoadmoreListener {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.catch_times)
    TextView catchTimes;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private IMyToys model;
    private MyToysAdapter adapter;

    /**
     * Page number sent with the next request; onRefresh resets it to 1 and onLoadmore steps it up.
     */
    private int page = 1;
    /**
     * Copied from each successful reply; once it is false, onLoadmore sends no request.
     */
    private boolean isHasNextPage = true;
    private boolean isRefresh = false;
    private boolean isLoad = false;
    /**
     * Backs both the adapter and the item-click lookup, so a grid position indexes straight into
     * this list.
     */
    private List<MyToysInfo.ModelsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_toys;
    }

    @Override
    protected void initView() {
        setTitle("我的娃娃");
        setRightText("抓取记录");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyToysActivity.this, CatchRecordActivity.class));
            }
        });
        GlideUtils.loadImage(this, avatar, UserUtils.getAvatar());
        userName.setText(UserUtils.getNickName());
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyToysActivity.this, ToyDetailActivity.class);
                // The detail screen gets the Pid of the toy at the tapped position in list.
                intent.putExtra("Pid", list.get(position).getPid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        model = new MyToysPresenter(this);
        getToys();
        dialogUtil.showDialog("加载中...");
    }

    private void getToys() {
        // Only one parameter, PageIndex, is sent, so the map is sized for a single entry.
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        param.put("PageIndex", page);
        model.getMyToys(param);
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        Log.d("marj", "onSucceed: " + response);
        ResponseMessage<MyToysInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<MyToysInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            // The total catch count is updated on every successful reply, whichever path follows.
            catchTimes.setText("共抓到" + responseMessage.getInnerData().getAccumulateHitScore() + "次");
            isHasNextPage = responseMessage.getInnerData().isHasNextPage();
            if (isRefresh) {
                list.clear();
                // After the clear, list points at the new page's models, so a refresh leaves only
                // page 1 in it.
                list = responseMessage.getInnerData().getModels();
                isRefresh = false;
                adapter.addList(list);
                refreshLayout.finishRefresh();
            } else if (isLoad) {
                // A null or empty page leaves list untouched rather than appending nothing or
                // failing on null.
                if (responseMessage.getInnerData().getModels() != null && responseMessage.getInnerData().getModels().size() > 0) {
                    list.addAll(responseMessage.getInnerData().getModels());
                }
                isLoad = false;
                adapter.addList(list);
                refreshLayout.finishLoadmore();
            } else {
                // First reply: the adapter is built over page 1, then autoRefresh triggers
                // onRefresh, which requests page 1 again through the refresh path.
                list = responseMessage.getInnerData().getModels();
                adapter = new MyToysAdapter(this, list);
                grid.setAdapter(adapter);
                refreshLayout.autoRefresh();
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
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
        } else if (isLoad) {
            isLoad = false;
            // Example: a load-more for page 2 fails, page drops back to 1, and the next onLoadmore
            // asks for page 2 again.
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is increased before the isHasNextPage check; when there is no next page the footer
        // is closed at once and no request is sent.
        page++;
        isLoad = true;
        if (!isHasNextPage) {
            refreshLayout.finishLoadmore();
        } else {
            getToys();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 and sets isRefresh, so onSucceed replaces the list instead of
        // appending to it.
        page = 1;
        isRefresh = true;
        getToys();
    }
}
