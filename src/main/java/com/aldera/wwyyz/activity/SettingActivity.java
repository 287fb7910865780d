/*
 * Checks the three password fields, sends the change request, and closes the screen once the
 * backend accepts it. The checks run in a fixed order, and the first one that fails shows a toast
 * and sends nothing. When all pass, the presenter made in initData sends the request, and a
 * progress dialog stays up until onSucceed or onFailed comes back through OkHttpCallBack. The
 * dialog is dismissed on both outcomes, and only a true Result finishes the activity.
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
import com.aldera.wwyyz.model.IChangePsw;
import com.aldera.wwyyz.presenter.ChangePswPresenter;
import com.aldera.wwyyz.utils.RegularUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings: change the password with the old one.
 */
public class SettingActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.consume_et)
    EditText consumeEt;

    /**
     * Set in initData, which the base onCreate runs before the screen can be clicked, so
     * onViewClicked always has a presenter to call.
     */
    private IChangePsw model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitle("设置");
    }

    @Override
    protected void initData() {
        model = new ChangePswPresenter(this);
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Only the first failing check is reported; an empty old password together with two
        // mismatched new ones shows just the empty-old-password toast.
        if (oldPasswordEt.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "旧密码不能为空");
        } else if (newPasswordEt.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "新密码不能为空");
        } else if (!RegularUtils.isPsw(newPasswordEt.getText().toString())) {
            ToastUtilsBase.showToastCenter(this, "新密码格式不正确");
        } else if (consumeEt.getText().toString().isEmpty()) {
            ToastUtilsBase.showToastCenter(this, "确认密码不能为空");
        } else if (!newPasswordEt.getText().toString().equals(consumeEt.getText().toString())) {
            ToastUtilsBase.showToastCenter(this, "两次密码不一致");
        } else {
            Map<String, Object> params = new HashMap<>(3);
            params.put("OldPwd", oldPasswordEt.getText().toString());
            params.put("Pwd", newPasswordEt.getText().toString());
            params.put("ConfirmPwd", consumeEt.getText().toString());
            model.changePsw(params);
            dialogUtil.showDialog("修改中...");
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // The backend's message is shown whether or not the change worked; on a false Result the
        // screen stays open with the fields kept, so the user can correct them.
        ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
        ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        if (responseMessage.isResult()) {
            finish();
        }
    }

    @Override
    public void onFailed() {
        // A failed request only removes the dialog and leaves the fields as typed.
        dialogUtil.dismissDialog();
    }
}
