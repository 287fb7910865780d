/*
 * Registers an account with a phone number, an SMS code and a password. The code button is
 * disabled while its request is out and stays disabled through a 60-second countdown after
 * success; a failed request or refused reply enables it again. Submitting validates the fields in
 * order and posts them. A successful reply stores the user through UserUtils, starts MainActivity
 * and closes the login screens and this one. Both replies come through onSucceed and are told
 * apart by the request URL, and the timer is cancelled when the screen is destroyed.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.AppManager;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.MainActivity;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.UserDto;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.presenter.RegisterPresenter;
import com.aldera.wwyyz.utils.RegularUtils;
import com.aldera.wwyyz.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration by phone: an SMS code, then the password; a new account is signed in and opens
 * the main screen.
 */
public class RegisterActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_et)
    EditText verifyEt;
    @BindView(R.id.verification_tv)
    TextView verificationTv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.see_iv)
    ImageView seeIv;

    /**
     * Whether the password is shown as plain text; it starts hidden.
     */
    private boolean canSee = false;
    private RegisterPresenter model;
    /**
     * Null until a code request succeeds; kept so onDestroy can cancel it.
     */
    private CountDownTimer countDown;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("注册");
    }

    @Override
    protected void initData() {
        model = new RegisterPresenter(this);
    }

    @OnClick({R.id.verification_tv, R.id.see_iv, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_tv:
                // Sending a code needs a non-empty phone number that passes the simple mobile
                // check in RegularUtils.
                if (phoneEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "手机号不能为空");
                } else if (!RegularUtils.isMobileSimple(phoneEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "手机号格式不正确");
                } else {
                    // Blocks repeated taps while the request is in flight.
                    verificationTv.setClickable(false);
                    Map<String, Object> param = new HashMap<>(1);
                    param.put("Mobile", phoneEt.getText().toString());
                    model.getVCode(param);
                    dialogUtil.showDialog("获取中...");
                }
                break;
            case R.id.see_iv:
                // Switches between hidden and plain text and swaps the eye icon to match.
                if (canSee) {
                    seeIv.setImageResource(R.drawable.ic_eye_selected);
                    canSee = false;
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    seeIv.setImageResource(R.drawable.ic_eye);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the switch.
                passwordEt.setSelection(passwordEt.getText().length());
                break;
            case R.id.sure:
                // The checks stop at the first failing field and show its message.
                if (phoneEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "手机号码不能为空");
                } else if (!RegularUtils.isMobileSimple(phoneEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "手机号码格式不正确");
                } else if (verifyEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "验证码不能为空");
                } else if (passwordEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "密码不能为空");
                } else if (!RegularUtils.isPsw(passwordEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "密码格式不正确");
                } else {
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("Mobile", phoneEt.getText().toString());
                    params.put("Pwd", passwordEt.getText().toString());
                    params.put("VCode", verifyEt.getText().toString());
                    model.register(params);
                    dialogUtil.showDialog("注册中...");
                }
                break;
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // The code reply: its message shows either way, success starts the countdown, and failure
        // re-enables the button.
        if (Api.REG_CODE_URL.equals(requestUrl)) {
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            if (responseMessage.isResult()) {
                startCountDown();
            } else {
                verificationTv.setClickable(true);
            }
        } else {
            ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
            }.getType());
            if (responseMessage.isResult()) {
                // Stores the returned user before MainActivity starts.
                UserUtils.setUser(responseMessage.getInnerData());
                startActivity(new Intent(this, MainActivity.class));
                // Closes the login screens through AppManager, so going back from the main screen
                // does not lead to them.
                AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                finish();
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        }
    }

    /**
     * The code button counts 60 seconds down before it may ask again.
     */
    private void startCountDown() {
        countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining time gives whole seconds, so 59400 ms shows
                // 59.
                verificationTv.setText(millisUntilFinished / 1000 + "s重新获取");
            }

            @Override
            public void onFinish() {
                // The button becomes usable again only when the full countdown ends.
                verificationTv.setClickable(true);
                verificationTv.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
        // Any failed request re-enables the code button, since the callback does not say which
        // request failed.
        verificationTv.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from writing to the button after the screen is gone; the
        // timer is null if no code was ever sent.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
