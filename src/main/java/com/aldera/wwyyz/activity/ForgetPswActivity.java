/*
 * A password-reset screen. It checks a phone number to request a verification code, then checks
 * the phone, the code and a matching pair of new passwords before sending the reset. Both requests
 * go through an IForgetPsw model created in initData, and the model reports back through the
 * OkHttpCallBack methods, where onSucceed tells the two apart by request URL. A successful code
 * request starts a 60-second countdown: a Timer thread posts to a Handler that updates the button.
 * A successful reset stores the returned user, opens the main screen and closes the login screens.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.aldera.wwyyz.model.IForgetPsw;
import com.aldera.wwyyz.presenter.FindPswPresenter;
import com.aldera.wwyyz.utils.RegularUtils;
import com.aldera.wwyyz.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPswActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_iv)
    ImageView verifyIv;
    @BindView(R.id.verify_et)
    EditText verifyEt;
    @BindView(R.id.verification_tv)
    TextView verificationTv;
    @BindView(R.id.new_password_iv)
    ImageView newPasswordIv;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.new_see_iv)
    ImageView newSeeIv;
    @BindView(R.id.consume_iv)
    ImageView consumeIv;
    @BindView(R.id.consume_et)
    EditText consumeEt;
    @BindView(R.id.consume_see_iv)
    ImageView consumeSeeIv;


    /**
     * True while the new-password field shows plain text; new_see_iv toggles it.
     */
    private boolean newCanSee = false;
    private boolean consumeCanSee = false;
    /**
     * Created in initData, so the click handlers rely on initData having run before any tap.
     */
    private IForgetPsw model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initView() {
        initListener();
    }

    @Override
    protected void initData() {
        model = new FindPswPresenter(this);
    }

    /**
     * Each input lights up its matching icon, through the selected state, only while it has focus.
     */
    private void initListener() {
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    phoneIv.setSelected(true);
                } else {
                    phoneIv.setSelected(false);
                }
            }
        });
        verifyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    verifyIv.setSelected(true);
                } else {
                    verifyIv.setSelected(false);
                }
            }
        });
        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    newPasswordIv.setSelected(true);
                } else {
                    newPasswordIv.setSelected(false);
                }
            }
        });
        consumeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    consumeIv.setSelected(true);
                } else {
                    consumeIv.setSelected(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.verification_tv, R.id.cancel_iv, R.id.new_see_iv, R.id.sure, R.id.consume_see_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verification_tv:
                // Disabled before validation so repeated taps cannot send a second code request.
                // Each failed check turns it back on; otherwise it stays off until the response,
                // or the end of the countdown.
                verificationTv.setClickable(false);
                if (phoneEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "手机号不能为空");
                    verificationTv.setClickable(true);
                    return;
                }
                if (!RegularUtils.isMobileSimple(phoneEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "手机号格式不正确");
                    verificationTv.setClickable(true);
                    return;
                }
                Map<String, Object> param = new HashMap<>(1);
                param.put("Mobile", phoneEt.getText().toString());
                model.findPswCode(param);
                // Shown right after the request is issued; onSucceed and onFailed both dismiss it.
                dialogUtil.showDialog("获取中...");
                break;
            case R.id.cancel_iv:
                phoneEt.setText("");
                break;
            case R.id.new_see_iv:
                // The eye icon is ic_eye_selected while masked and ic_eye while the text is
                // visible.
                if (newCanSee) {
                    newSeeIv.setImageResource(R.drawable.ic_eye_selected);
                    newCanSee = false;
                    newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newCanSee = true;
                    newSeeIv.setImageResource(R.drawable.ic_eye);
                    newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation changes.
                newPasswordEt.setSelection(newPasswordEt.getText().length());
                break;
            case R.id.consume_see_iv:
                if (consumeCanSee) {
                    consumeSeeIv.setImageResource(R.drawable.ic_eye_selected);
                    consumeCanSee = false;
                    consumeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    consumeCanSee = true;
                    consumeSeeIv.setImageResource(R.drawable.ic_eye);
                    consumeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                consumeEt.setSelection(consumeEt.getText().length());
                break;
            // The checks run in order and stop at the first failure, each with its own message.
            // The confirmation must match the new password exactly, case included.
            case R.id.sure:
                if (phoneEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "手机号码不能为空");
                    return;
                }
                if (!RegularUtils.isMobileSimple(phoneEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "手机号码格式不正确");
                    return;
                }
                if (verifyEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "验证码不能为空");
                    return;
                }
                if (newPasswordEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "新密码不能为空");
                    return;
                }
                if (!RegularUtils.isPsw(newPasswordEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "新密码格式不正确");
                    return;
                }
                if (consumeEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "确认密码不能为空");
                    return;
                }
                if (!newPasswordEt.getText().toString().equals(consumeEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "两次密码不一致");
                    return;
                }
                // Sized for the four keys sent: phone, both password entries and the verification
                // code.
                Map<String, Object> params = new HashMap<>(5);
                params.put("Mobile", phoneEt.getText().toString());
                params.put("Pwd", newPasswordEt.getText().toString());
                params.put("ConfirmPwd", consumeEt.getText().toString());
                params.put("VCode", verifyEt.getText().toString());
                model.findPsw(params);
                dialogUtil.showDialog("修改中...");
                break;
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        Log.d("marj", "onSucceed: " + response);
        dialogUtil.dismissDialog();
        // The URL decides the response shape: the code request returns only a message, while the
        // reset returns a UserDto inside the message.
        if (Api.FIND_CODE_URL.equals(requestUrl)) {
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            if (responseMessage.isResult()) {
                setButtonTime();
            } else {
                // The button was disabled when tapped, so a rejected request must give it back
                // here.
                verificationTv.setClickable(true);
            }
        } else {
            ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
            }.getType());
            if (responseMessage.isResult()) {
                // The user is stored before MainActivity starts. The login guide and login
                // activities are then finished, so Back from the main screen does not return to
                // them.
                UserUtils.setUser(responseMessage.getInnerData());
                startActivity(new Intent(this, MainActivity.class));
                AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                finish();
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        }

    }

    private Handler mOffHandler;
    private Timer mOffTime;

    /**
     * The label reads 60s at once. The daemon timer first fires after 1000 ms and then every
     * second, and the counter goes 59, 58 and so on, down to 1. The 60th tick sends 0, which
     * restores the idle label, re-enables the button and cancels the timer. The counter never
     * drops below 0, so a tick that arrives late still sends 0.
     */
    private void setButtonTime() {
        verificationTv.setText("60s重新获取");
        verificationTv.setTextColor(Color.parseColor("#666666"));
        // A new Handler is made for each countdown. TimerTask.run executes on the timer thread, so
        // the views are changed only here, from the messages.
        mOffHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what > 0) {
                    // Ticks can arrive after the view field has been cleared, so each update
                    // checks for null first.
                    if (verificationTv != null) {
                        verificationTv.setText(" " + msg.what + "s重新获取");
                        verificationTv.setTextColor(Color.parseColor("#888888"));
                    }
                } else {
                    if (verificationTv == null)
                        return;
                    verificationTv.setClickable(true);
                    verificationTv.setText("获取验证码");
                    verificationTv.setTextColor(Color.parseColor("#5566b6"));
                    mOffTime.cancel();
                }
                super.handleMessage(msg);
            }
        };
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            int countTime = 60;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                // msg.what carries the seconds left.
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 1000, 1000);
    }

    /**
     * A failed code request gives the code button back, unless a countdown is running.
     */
    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
        if ("获取验证码".equals(verificationTv.getText().toString())) {
            verificationTv.setClickable(true);
        }
    }
}
