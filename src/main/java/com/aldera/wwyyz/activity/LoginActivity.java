/*
 * Signs a user in with a phone number and password or through WeChat, then opens the main screen.
 * Phone sign-in checks the two fields and hands a mobile/pwd map to the ILogin model created in
 * initData. WeChat sign-in runs an OAuth step, then fetches the profile, then posts that profile
 * through the same model. Replies come back to onSucceed or onFailed, which close the progress
 * dialog opened when the request was sent. On a positive result the user is stored, MainActivity
 * starts, and this screen and LoginGuideActivity are finished.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.model.ILogin;
import com.aldera.wwyyz.presenter.LoginPresenter;
import com.aldera.wwyyz.utils.RegularUtils;
import com.aldera.wwyyz.utils.UserUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseFragmentActivity implements OkHttpCallBack {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.see_iv)
    ImageView seeIv;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.password_iv)
    ImageView passwordIv;
    @BindView(R.id.line_phone_number)
    RelativeLayout linePhoneNumber;
    @BindView(R.id.line_password)
    RelativeLayout linePassword;

    /**
     * Whether the password shows in plain text; the field starts masked. The icon and the
     * transformation set in the see_iv branch follow this flag, so change them together.
     */
    private boolean canSee = false;
    /**
     * Set in initData. Both sign-in paths use it, and the presenter is built with this activity,
     * whose onSucceed and onFailed handle the replies.
     */
    private ILogin model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        // Each field's focus state is copied onto its icon's selected state: selected while the
        // field has focus, cleared when focus leaves.
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneIv.setSelected(true);
                } else {
                    phoneIv.setSelected(false);
                }
            }
        });

        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordIv.setSelected(true);
                } else {
                    passwordIv.setSelected(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        model = new LoginPresenter(this);
    }

    @OnClick({R.id.back, R.id.register, R.id.login, R.id.forget_psw,
             R.id.see_iv, R.id.cancel_iv, R.id.wx_login, R.id.qq_login, R.id.sina_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login:
                // Checks run in this order and stop at the first one that fails: empty phone,
                // phone format, empty password, password format. A request is sent only when all
                // four pass, so an empty phone with an empty password shows just the phone
                // message.
                if (phoneEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "手机号码不能为空");
                } else if (!RegularUtils.isMobileSimple(phoneEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "手机号码格式不正确");
                } else if (passwordEt.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(this, "密码不能为空");
                } else if (!RegularUtils.isPsw(passwordEt.getText().toString())) {
                    ToastUtilsBase.showToastCenter(this, "密码格式不正确");
                } else {
                    // The server reads the keys mobile and pwd. The capacity of 2 matches the two
                    // entries.
                    Map<String, Object> param = new HashMap<>(2);
                    param.put("mobile", phoneEt.getText().toString());
                    param.put("pwd", passwordEt.getText().toString());
                    model.login(param);
                    // The dialog stays up until onSucceed or onFailed dismisses it.
                    dialogUtil.showDialog("登陆中...");
                }
                break;
            case R.id.forget_psw:
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
            case R.id.see_iv:
                // When the text is visible this masks it again and shows the selected-eye icon.
                // When it is masked this reveals it with HideReturnsTransformationMethod.
                if (canSee) {
                    seeIv.setImageResource(R.drawable.ic_eye_selected);
                    canSee = false;
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    seeIv.setImageResource(R.drawable.ic_eye);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation changes, so
                // typing carries on from the last character.
                passwordEt.setSelection(passwordEt.getText().length());
                break;
            case R.id.cancel_iv:
                // Only the phone field is cleared; the password keeps what was typed.
                phoneEt.setText("");
                break;
            case R.id.wx_login:
                // The OAuth result arrives in authListener. It then asks for the profile through
                // platformInfoListener, so the two calls always happen in that order.
                UMShareAPI.get(this).doOauthVerify(this,
                        SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, authListener);
                break;
            default:
                break;
        }
    }

    /**
     * First step of WeChat sign-in. A non-null result map starts the profile fetch; a null map
     * ends the flow with no message.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                UMShareAPI.get(LoginActivity.this).
                        getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, platformInfoListener);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Concatenation turns a null getMessage() into the text null after the prefix.
            Toast.makeText(LoginActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Second step of WeChat sign-in: it turns the profile map into the user-info request and posts
     * it through model.postUserInfo.
     */
    UMAuthListener platformInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                // The "unionid" value goes into "OpenId" and "openid" into "UnionId". The server
                // keys are crossed this way, so keep the pairing unless the server side changes too.
                Map<String, Object> param = new HashMap<>(4);
                param.put("OpenId", map.get("unionid"));
                param.put("UnionId", map.get("openid"));
                param.put("NickName", map.get("screen_name"));
                param.put("HeadImgUrl", map.get("iconurl"));
                // Channel and App are read from the HeaderInfo preferences and default to empty
                // strings when unset.
                param.put("Channel", SharedPrefsUtil.getValue("HeaderInfo", "AppChannel", ""));
                try {
                    // The app name is URL-encoded as UTF-8. Every Java platform must support
                    // UTF-8, so the catch is not reached in practice; if it were, App would be
                    // left out of the map.
                    param.put("App", URLEncoder.encode(SharedPrefsUtil.getValue("HeaderInfo", "AppName", ""), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                model.postUserInfo(param);
                dialogUtil.showDialog("登录中...");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(LoginActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * The progress dialog is closed first, then the reply is parsed as ResponseMessage<UserDto>.
     * The login URL and any other URL, such as the reply to the WeChat profile post, go through
     * the same steps.
     */
    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        if (Api.LOGIN_URL.equals(requestUrl)) {
            ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
            }.getType());
            if (responseMessage.isResult()) {
                // The user is stored before MainActivity starts. The guide screen is closed
                // through AppManager, so back leads to neither login screen.
                UserUtils.setUser(responseMessage.getInnerData());
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
            } else {
                // On a false result the server's message is shown and this screen stays open for
                // another attempt.
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
            }.getType());
            if (responseMessage.isResult()) {
                UserUtils.setUser(responseMessage.getInnerData());
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        }
    }

    @Override
    public void onFailed() {
        // This serves both requests, so a failed phone login and a failed WeChat post both show
        // the same network message.
        dialogUtil.dismissDialog();
        ToastUtilsBase.showToastCenter(this, "网络请求失败，请稍后重试");
    }
}
