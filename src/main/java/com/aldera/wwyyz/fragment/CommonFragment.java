/*
 * Shows one category's products in a grid and pages through them with a shared page counter. The
 * first page loads on creation; onRefresh resets the counter to page 1, and onLoadMore advances it
 * unless the last answer said there is no next page. isLoad tells the callbacks which kind of
 * request is answering. On success a refresh replaces the list and a load appends to it, and on
 * failure a load steps the counter back. finishLoading then ends whichever refresh or load-more
 * indicator the last pull started. Tapping a product opens its play page.
 */
package com.aldera.wwyyz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.activity.RechargeActivity;
import com.aldera.wwyyz.adapter.ProductAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.ProductListInfo;
import com.aldera.wwyyz.framework.base.BaseFragment;
import com.aldera.wwyyz.model.IGetProductList;
import com.aldera.wwyyz.presenter.ProductListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One category's products in a grid, a page at a time; the home screen passes its refresh and
 * load-more on to the page shown.
 */
public class CommonFragment extends BaseFragment implements OkHttpCallBack {
    @BindView(R.id.grid)
    GridView grid;

    /**
     * Sent as CategoryId with every page request.
     */
    private final int categoryId;
    /**
     * Built as a field initializer with this fragment as the callback, so its answers arrive at
     * onSucceed and onFailed.
     */
    private final IGetProductList model = new ProductListPresenter(this);
    /**
     * The same instance ProductAdapter holds; it is only cleared and filled and never reassigned,
     * so notifyDataSetChanged is enough to redraw.
     */
    private final List<ProductListInfo.ModelsBean> list = new ArrayList<>();
    private ProductAdapter adapter;
    /**
     * The layout from the latest refresh or load-more; it stays null until the home screen passes
     * one in.
     */
    private RefreshLayout refreshLayout;
    private int page = 1;
    /**
     * True for a load-more and false for the first load or a refresh; it picks append or replace
     * and which indicator to end.
     */
    private boolean isLoad = false;
    /**
     * Starts true so a load-more is allowed before any answer has arrived.
     */
    private boolean hasNextPage = true;

    public CommonFragment(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView(View view) {
        adapter = new ProductAdapter(getActivity(), list);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                // Reads from list, so the tapped position matches what the adapter drew.
                intent.putExtra("TITLE", list.get(position).getName());
                intent.putExtra("URL", list.get(position).getH5Play());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getProducts();
    }

    /**
     * Loads the first page in place of the list.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        isLoad = false;
        getProducts();
    }

    /**
     * Adds the next page while there is one.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        if (!hasNextPage) {
            // No request is sent, so the indicator is ended here immediately.
            refreshLayout.finishLoadmore();
            return;
        }
        // From page 2 this asks for page 3; if the request fails, onFailed steps back to 2, so the
        // next pull asks for page 3 again.
        page++;
        isLoad = true;
        getProducts();
    }

    private void getProducts() {
        // Insertion order keeps CategoryId ahead of PageIndex in the parameters.
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(2);
        param.put("CategoryId", categoryId);
        param.put("PageIndex", page);
        model.getProducts(param);
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        ResponseMessage<ProductListInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<ProductListInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            // Updated only on a successful answer, so a failure keeps the previous value.
            hasNextPage = responseMessage.getInnerData().isHasNextPage();
            if (!isLoad) {
                // A refresh or the first load replaces the list; a load-more keeps it and appends.
                list.clear();
            }
            list.addAll(responseMessage.getInnerData().getModels());
            adapter.notifyDataSetChanged();
        } else {
            // On a false Result the list and page counter stay as they were, and the indicator is
            // still ended below.
            ToastUtilsBase.showToastCenter(getActivity(), responseMessage.getMessage());
        }
        finishLoading();
    }

    @Override
    public void onFailed() {
        // Only a load-more advanced the counter, so only it is rolled back; a refresh stays on
        // page 1.
        if (isLoad) {
            page--;
        }
        finishLoading();
    }

    private void finishLoading() {
        // The first page is loaded on creation, before any pull has handed a refresh layout on.
        if (refreshLayout == null) {
            return;
        }
        // The same isLoad that chose append or replace also chooses which indicator to end.
        if (isLoad) {
            refreshLayout.finishLoadmore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
