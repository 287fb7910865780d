/*
 * Shows the signed-in user's profile header (avatar, nickname, level description, ID) above a menu
 * of four rows and an account-management entry, each of which opens another screen. The header is
 * drawn from the values UserUtils already holds each time the screen resumes. initData then asks
 * GetUserInfoPresenter for fresh data, passing this activity as the OkHttpCallBack, and a
 * successful reply is stored through UserUtils.setUser before the header is redrawn. Both
 * callbacks close the loading dialog that initData opens. Each menu row also has a touch listener
 * that swaps its background while pressed without taking over its click.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.UserDto;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.GlideUtils;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.model.IGetUserInfo;
import com.aldera.wwyyz.presenter.GetUserInfoPresenter;
import com.aldera.wwyyz.utils.UserUtils;

/**
 * @Description: 我的宫殿
 */
public class MyPalaceActivity extends BaseFragmentActivity implements OkHttpCallBack {

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.my_toys)
    LinearLayout myToys;
    @BindView(R.id.my_coins)
    LinearLayout myCoins;
    @BindView(R.id.my_integral)
    LinearLayout myIntegral;
    @BindView(R.id.my_sign)
    LinearLayout mySign;

    /**
     * Presenter for the user-info request; created in initData with this activity, so its reply
     * arrives in onSucceed or onFailed.
     */
    private IGetUserInfo model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_palace;
    }

    @Override
    protected void initView() {
        setTitle("我的宫殿");
        initListener();
    }

    /**
     * Redraws the header on every resume from whatever UserUtils holds at that moment, so it
     * appears without waiting for a request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.loadImage(this, avatar, UserUtils.getAvatar());
        nick.setText(UserUtils.getNickName());
        state.setText(UserUtils.getAccountLevelDescription());
        // The ID label is "ID:" followed by the id, e.g. an id of 1024 shows as "ID:1024".
        userId.setText("ID:" + UserUtils.getId());
    }

    /**
     * All four listeners follow one pattern: ACTION_DOWN sets the selected background, ACTION_UP
     * restores the normal one, and any other action leaves the background as it is.
     */
    private void initListener() {
        myToys.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myToys.setBackgroundResource(R.drawable.bg_my_palace_item_selected);
                        break;
                    case MotionEvent.ACTION_UP:
                        myToys.setBackgroundResource(R.drawable.bg_my_palace_item);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs and onViewClicked fires on release; returning true would swallow the
                // click.
                return false;
            }
        });
        myCoins.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myCoins.setBackgroundResource(R.drawable.bg_my_palace_item_selected);
                        break;
                    case MotionEvent.ACTION_UP:
                        myCoins.setBackgroundResource(R.drawable.bg_my_palace_item);
                        break;
                }
                return false;
            }
        });
        myIntegral.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myIntegral.setBackgroundResource(R.drawable.bg_my_palace_item_selected);
                        break;
                    case MotionEvent.ACTION_UP:
                        myIntegral.setBackgroundResource(R.drawable.bg_my_palace_item);
                        break;
                }
                return false;
            }
        });
        mySign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mySign.setBackgroundResource(R.drawable.bg_my_palace_item_selected);
                        break;
                    case MotionEvent.ACTION_UP:
                        mySign.setBackgroundResource(R.drawable.bg_my_palace_item);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Starts the user-info request, then shows the loading dialog that onSucceed and onFailed
     * dismiss.
     */
    @Override
    protected void initData() {
        model = new GetUserInfoPresenter(this);
        model.getUserInfo();
        dialogUtil.showDialog("加载中...");
    }

    /**
     * One handler serves all five clickable ids; each case starts its own activity, and only the
     * coins row passes extras.
     */
    @OnClick({R.id.my_toys, R.id.my_coins, R.id.my_integral, R.id.account_manage, R.id.my_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_toys:
                startActivity(new Intent(this, MyToysActivity.class));
                break;
            case R.id.my_coins:
                // The recharge screen gets a fixed title and a URL read from the "UserInfo"
                // preferences under "RechargeUrl"; when nothing is stored there, the default given
                // in the call is passed instead.
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("TITLE", "充值");
                intent.putExtra("URL", SharedPrefsUtil.getValue("UserInfo", "RechargeUrl", ""));
                startActivity(intent);
                break;
            case R.id.my_integral:
                startActivity(new Intent(this, ExchangeActivity.class));
                break;
            case R.id.my_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.account_manage:
                startActivity(new Intent(this, AccountManageActivity.class));
                break;
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // The anonymous TypeToken keeps the generic UserDto parameter, so Gson builds the inner
        // data as a UserDto rather than a generic map.
        ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
        }.getType());
        // On success the new user is stored first, so the header lines below read fresh values
        // through UserUtils; on a false result the server's message is toasted and the header
        // keeps its cached values.
        if (responseMessage.isResult()) {
            UserUtils.setUser(responseMessage.getInnerData());
            GlideUtils.loadImage(this, avatar, UserUtils.getAvatar());
            nick.setText(UserUtils.getNickName());
            state.setText(UserUtils.getAccountLevelDescription());
            userId.setText("ID:" + UserUtils.getId());
        } else {
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        // A failed request only closes the dialog; the header keeps whatever onResume drew.
        dialogUtil.dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once super.onCreate has returned;
        // the view fields are null until this call.
        ButterKnife.bind(this);
    }
}
