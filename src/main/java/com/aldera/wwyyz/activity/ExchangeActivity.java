/*
 * Shows the user's points, the offered exchange options and the current rate, and turns a typed
 * coin count into its point cost. The info reply fills every view and keeps the data in info.
 * Picking a grid option copies its coin count into the count field, whose watcher recalculates the
 * cost. Sending an exchange posts the count, and its reply, success or not, triggers a fresh info
 * request so the balance is reloaded. Both replies come through onSucceed and are told apart by
 * the request URL.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.ExchangeInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IExchange;
import com.aldera.wwyyz.presenter.ExchangePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Points to coins: the balance, the offered exchanges, and a count of coins with the points it
 * costs at the rate. Its views are bound by ExchangeActivity_ViewBinding.
 */
public class ExchangeActivity extends BaseFragmentActivity implements OkHttpCallBack {
    TextView integral;
    GridView grid;
    EditText count;
    TextView expandIntegral;
    TextView exchangeProportion;

    private IExchange model;
    /**
     * Null until the first info reply; showCost does nothing before then.
     */
    private ExchangeInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        setTitle("积分兑换");
        setRightText("积分明细");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExchangeActivity.this, IntegralDetailActivity.class));
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires the watcher below, so the cost updates without a separate
                // call.
                count.setText(String.valueOf((int) info.getExchanges().get(position).getCurrency()));
            }
        });
        count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCost();
            }
        });
    }

    @Override
    protected void initData() {
        model = new ExchangePresenter(this);
        model.getExchangeInfo();
        // Blocks the screen until the exchange info arrives.
        dialogUtil.showDialog("加载中...");
    }

    /**
     * The points that the typed count of coins costs.
     */
    private void showCost() {
        if (info != null) {
            String text = count.getText().toString();
            // An empty field costs 0; otherwise the cost is the count times the rate, so 5 coins
            // at a rate of 10 show 50.
            expandIntegral.setText(String.valueOf(text.isEmpty() ? 0 : Integer.parseInt(text) * info.getExchangeRate()));
        }
    }

    /**
     * Checks only that a count was entered, then sends it and shows a waiting dialog.
     */
    public void onViewClicked() {
        if (count.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "请输入兑换数量");
            return;
        }
        Map<String, Object> param = new HashMap<>(1);
        param.put("Currency", Integer.parseInt(count.getText().toString()));
        model.sendExchange(param);
        dialogUtil.showDialog("兑换中...");
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        if (Api.GET_INTEGRAL_URL.equals(requestUrl)) {
            ResponseMessage<ExchangeInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<ExchangeInfo>>() {
            }.getType());
            if (responseMessage.isResult()) {
                info = responseMessage.getInnerData();
                // The casts drop any fraction from the balance and from the option figures.
                integral.setText(String.valueOf((int) info.getIntegral()));
                exchangeProportion.setText(info.getExchangeRate() + "积分兑换1娃娃币");
                // Each grid cell reads as the point price over the coin amount, on two lines.
                List<String> options = new ArrayList<>();
                for (ExchangeInfo.ExchangesBean exchange : info.getExchanges()) {
                    options.add((int) exchange.getIntegral() + "积分\n" + (int) exchange.getCurrency() + "娃娃币");
                }
                grid.setAdapter(new ArrayAdapter<>(this, R.layout.item_exchange, options));
                // Recomputes the cost for a count typed before the info arrived.
                showCost();
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // The exchange reply is read only for its message; the info reload that follows shows
            // the new balance.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            model.getExchangeInfo();
            dialogUtil.showDialog("加载中...");
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
