/*
 * Shows the sign-in run as a row of day cells and sends the daily sign-in. On start it requests
 * the sign-in data, and onSucceed tells the two answers apart by request URL. The GET_RECHARGE_URL
 * answer rebuilds the cells and the button. Any other URL is taken as the sign answer: its message
 * is shown and the data is requested again, so the cells and button reflect the backend's new
 * state. Each request shows a dialog, and each callback dismisses it. The right-hand title text
 * opens the rank lists.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.RechargeInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IHomeInfo;
import com.aldera.wwyyz.presenter.HomeInfoPresenter;

import java.util.List;

/**
 * Daily sign-in: the days of the run with their coins, those signed so far, and the sign button.
 */
public class SignActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.days)
    LinearLayout days;
    @BindView(R.id.sign)
    TextView sign;

    private IHomeInfo model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        setTitle("每日签到");
        setRightText("排行榜");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignActivity.this, RankListActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        model = new HomeInfoPresenter(this);
        // The sign-in data comes back through onSucceed's GET_RECHARGE_URL branch, which calls
        // showDays.
        model.getRechargeUrl();
        dialogUtil.showDialog("加载中...");
    }

    @OnClick(R.id.sign)
    public void onViewClicked() {
        // The answer returns through onSucceed's non-GET_RECHARGE_URL branch, which then reloads
        // the day cells.
        model.sign();
        dialogUtil.showDialog("签到中...");
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // Only two requests are sent from this screen, so every URL other than GET_RECHARGE_URL is
        // handled as the sign answer.
        if (Api.GET_RECHARGE_URL.equals(requestUrl)) {
            ResponseMessage<RechargeInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<RechargeInfo>>() {
            }.getType());
            if (responseMessage.isResult()) {
                showDays(responseMessage.getInnerData());
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // Parsed without a type argument because only the message is read; the reload below
            // runs whatever the Result, so a refused sign also redraws from the backend's data.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            // The dialog was dismissed at the top of onSucceed, so a new one is shown for this
            // reload.
            model.getRechargeUrl();
            dialogUtil.showDialog("加载中...");
        }
    }

    /**
     * One cell a day of the run; the first SignIns.size() days are signed.
     */
    private void showDays(RechargeInfo info) {
        // Clears the old cells so a reload after signing replaces the row instead of adding a
        // second one.
        days.removeAllViews();
        List<RechargeInfo.SignInInfoAwardConfigBean> config = info.getSignInInfoAwardConfig();
        for (int i = 0; i < config.size(); i++) {
            // A 7-day config with 3 entries in SignIns marks cells 0 to 2 as signed in mainColor
            // and leaves cells 3 to 6 grey.
            boolean signed = i < info.getSignIns().size();
            TextView day = new TextView(this);
            day.setGravity(Gravity.CENTER);
            day.setText("第" + config.get(i).getDay() + "天\n" + config.get(i).getAwardCurrency() + "币" + (signed ? "\n已签" : ""));
            day.setTextColor(getResources().getColor(signed ? R.color.mainColor : R.color.color_999999));
            // Zero width with weight 1 makes every cell take an equal share of the row, whatever
            // its text length.
            days.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The button is disabled once today is signed, so a second sign cannot be sent from here
        // until the data says otherwise.
        sign.setEnabled(!info.isTodaySignIn());
        sign.setText(info.isTodaySignIn() ? "今日已签到" : "签到");
    }

    @Override
    public void onFailed() {
        // On failure the row keeps whatever it showed before.
        dialogUtil.dismissDialog();
    }
}
