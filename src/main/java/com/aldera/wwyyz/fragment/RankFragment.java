/*
 * Loads a rank list when the fragment starts and draws it with RankAdapter. Each subclass supplies
 * the request in getList and the figure's format in figureFormat. A successful answer replaces
 * every row. A refused answer shows the backend's message, and a failed request changes nothing.
 */
package com.aldera.wwyyz.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.RankAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.RankInfo;
import com.aldera.wwyyz.framework.base.BaseFragment;
import com.aldera.wwyyz.presenter.RankPresenter;

/**
 * A rank list of players; each subclass asks for its own list and says how its figure reads.
 */
public abstract class RankFragment extends BaseFragment implements OkHttpCallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Protected so subclasses can call their own list request on it; built with this fragment as
     * the callback, so every answer lands in onSucceed or onFailed.
     */
    protected final RankPresenter model = new RankPresenter(this);
    private RankAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The subclass format is read once, here, and the adapter keeps it for all rows.
        adapter = new RankAdapter(getActivity(), figureFormat());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The request goes through the subclass, and its answer returns to onSucceed below.
        getList();
    }

    protected abstract void getList();

    /**
     * The format of the figure, with %d for it.
     */
    protected abstract String figureFormat();

    @Override
    public void onSucceed(String requestUrl, String response) {
        ResponseMessage<RankInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<RankInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            // Clearing first means a repeated load replaces the rows instead of adding to them.
            adapter.clear();
            adapter.addAll(responseMessage.getInnerData().getModels());
        } else {
            ToastUtilsBase.showToastCenter(getActivity(), responseMessage.getMessage());
        }
    }

    /**
     * A failed request leaves whatever rows are already shown.
     */
    @Override
    public void onFailed() {
    }
}
