/*
 * Lists the user's saved addresses and returns the tapped one to the caller with RESULT_OK. The
 * list is fetched on every resume and replaces the previous rows, so an address added through the
 * right-hand button shows when that screen closes. The add button opens AddAddressActivity with no
 * extras, so it creates a new address rather than changing one.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.adapter.ReceiptAdapter;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.ReceiptInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IReceiptPlace;
import com.aldera.wwyyz.presenter.ReceiptPlacePresenter;

/**
 * The saved addresses; a tapped one goes back to the caller as the extra INFO.
 */
public class ChooseReceiptPlaceActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ReceiptAdapter adapter;
    private IReceiptPlace model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_receipt_place;
    }

    @Override
    protected void initView() {
        setTitle("选择收货地址");
        setRightText("新增地址");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChooseReceiptPlaceActivity.this, AddAddressActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiptAdapter(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the adapter item itself as the INFO extra and closes, so the caller
                // receives it as this screen's result.
                setResult(RESULT_OK, new Intent().putExtra("INFO", adapter.getItem(position)));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // The first fetch happens in onResume, which runs after this setup.
        model = new ReceiptPlacePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here covers the first showing as well as every return from another screen.
        model.getReceiptList();
        dialogUtil.showDialog("加载中...");
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        ResponseMessage<ReceiptInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<ReceiptInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            // Clearing first keeps a repeated resume from doubling the rows.
            adapter.clear();
            adapter.addAll(responseMessage.getInnerData().getModels());
        } else {
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
