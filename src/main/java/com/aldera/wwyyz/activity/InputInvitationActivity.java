/*
 * A screen for redeeming an invitation code. onViewClicked sends the typed code through an
 * IInputInvitation model and shows a progress dialog, which onSucceed and onFailed dismiss. A
 * successful response shows the server's message and closes the screen; a rejected one shows the
 * message and leaves the screen open.
 */
package com.aldera.wwyyz.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IInputInvitation;
import com.aldera.wwyyz.presenter.InputInvitationPresenter;

import java.util.HashMap;
import java.util.Map;

public class InputInvitationActivity extends BaseFragmentActivity implements OkHttpCallBack {
    /**
     * Filled in by InputInvitationActivity_ViewBinding rather than by an annotation here.
     */
    EditText inputCode;
    private IInputInvitation model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input_invitation;
    }

    @Override
    protected void initView() {
        setTitle("邀请码兑换");
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        // A new presenter is created on every tap; model stays null until the first tap, because
        // initData leaves it unset.
        model = new InputInvitationPresenter(this);
        Map<String, Object> param = new HashMap<>(1);
        param.put("ICode", inputCode.getText().toString());
        model.postInviteCode(param);
        dialogUtil.showDialog("兑换中...");
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // The response is read as a plain ResponseMessage; only the result flag and the message
        // are used.
        ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
        if (responseMessage.isResult()){
            ToastUtilsBase.showToastCenter(this,responseMessage.getMessage());
            finish();
        } else {
            ToastUtilsBase.showToastCenter(this,responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
