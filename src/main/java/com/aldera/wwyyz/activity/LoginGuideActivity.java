/*
 * Serves as the landing screen: it offers WeChat or phone sign-in and links to the agreement and
 * privacy pages. On start it requests camera, phone, phone-state and storage permissions when any
 * of them is missing. initData asks the server whether WeChat login is enabled for this package,
 * and that reply sets canWx. WeChat sign-in runs OAuth, then fetches the profile, then posts the
 * user info through the ILoginGuide model. The reply reaches onSucceed, which stores the user and
 * opens MainActivity. onActivityResult hands activity results to UMShareAPI, which delivers them
 * to the auth listeners.
 */
package com.aldera.wwyyz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ScreenUtilBase;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.MainActivity;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.UserDto;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.model.ILoginGuide;
import com.aldera.wwyyz.presenter.LoginGuidePresenter;
import com.aldera.wwyyz.utils.UserUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LoginGuideActivity extends BaseFragmentActivity implements OkHttpCallBack {

    /**
     * Starts true, so WeChat sign-in is allowed before the availability check answers. Any reply
     * other than the WeChat login reply overwrites it with that reply's result flag.
     */
    private boolean canWx = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_guide;
    }

    @Override
    protected void initView() {
        ScreenUtilBase.setStatusBarColor(this, R.color.transparent);

        // The same four permissions are checked below. If any one is missing, all four are
        // requested together under MY_PERMISSION_REQUEST_CODE.
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!checkPermissionAllGranted(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
        )) {
            ActivityCompat.requestPermissions(
                    LoginGuideActivity.this,
                    PERMISSIONS,
                    MY_PERMISSION_REQUEST_CODE
            );
        }
    }

    /**
     * 判断是否拥有全部权限
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array returns true.
        for (String permission : permissions) {
            int permissionResult = ContextCompat.checkSelfPermission(this, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        model = new LoginGuidePresenter(this);
        // The single entry p holds the package name. The reply lands in onSucceed's non-WeChat
        // branch, where it sets canWx.
        LinkedHashMap<String, Object> param = new LinkedHashMap<>(1);
        param.put("p", getPackageName());
        model.checkWxLoginAble(param);
    }

    @OnClick({R.id.wx_login, R.id.phone_login, R.id.user_agreement, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                // A false availability result shows a notice instead of starting OAuth. Before the
                // result arrives, canWx is still true and the button works.
                if (!canWx) {
                    ToastUtilsBase.showToastCenter(this, "敬请期待！");
                } else {
                    UMShareAPI.get(this).doOauthVerify(this,
                            SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, authListener);
                }
                break;
            case R.id.phone_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.user_agreement:
                // Both links open RechargeActivity with a TITLE extra and a URL extra. Each URL
                // takes the package name as its query value.
                Intent rechargeIntent = new Intent(this, RechargeActivity.class);
                rechargeIntent.putExtra("TITLE", "用户协议");
                rechargeIntent.putExtra("URL", "http://h5.example/catcher/agreement?packgename=" + getPackageName());
                startActivity(rechargeIntent);
                break;
            case R.id.privacy:
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("TITLE", "隐私条款");
                intent.putExtra("URL", "http://h5.example/catcher/policy?packgename=" + getPackageName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The WeChat OAuth result comes back through this activity's result, and UMShareAPI needs
        // it to call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First step of WeChat sign-in. A non-null map starts the profile fetch into
     * platformInfoListener; a null map ends the flow silently.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                UMShareAPI.get(LoginGuideActivity.this).
                        getPlatformInfo(LoginGuideActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, platformInfoListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(LoginGuideActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(LoginGuideActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    UMAuthListener platformInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                Map<String, Object> param = new HashMap<>(4);
                // Uses the same OpenId/UnionId pairing as LoginActivity. Here App is the raw
                // app_name string resource rather than an encoded preference value.
                param.put("OpenId", map.get("unionid"));
                param.put("UnionId", map.get("openid"));
                param.put("NickName", map.get("screen_name"));
                param.put("HeadImgUrl", map.get("iconurl"));
                param.put("Channel", SharedPrefsUtil.getValue("HeaderInfo", "AppChannel", ""));
                param.put("App", getResources().getString(R.string.app_name));

                model.postUserInfo(param);
                dialogUtil.showDialog("登录中...");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(LoginGuideActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * Created in initData with this activity, whose onSucceed and onFailed receive both the
     * availability reply and the login reply.
     */
    private ILoginGuide model;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Logs the raw reply, then branches on the URL. Only the WeChat login branch closes the
     * progress dialog; the availability check never opened one.
     */
    @Override
    public void onSucceed(String requestUrl, String response) {
        Log.d("LoginGuide", "onSucceed: " + response);
        if (Api.WX_LOGIN_URL.equals(requestUrl)) {
            dialogUtil.dismissDialog();
            ResponseMessage<UserDto> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<UserDto>>() {
            }.getType());
            if (responseMessage.isResult()) {
                UserUtils.setUser(responseMessage.getInnerData());
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity starts with FLAG_ACTIVITY_NEW_TASK, and finish removes this guide,
                // so back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
            }
        } else {
            // Any other URL is taken as the availability check. It is parsed as a raw
            // ResponseMessage, and its result flag alone decides canWx.
            ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
            canWx = responseMessage.isResult();
        }
    }

    @Override
    public void onFailed() {
        // This serves both requests, so a failed availability check also shows the network message
        // and leaves canWx at its current value.
        dialogUtil.dismissDialog();
        ToastUtilsBase.showToastCenter(this, "网络请求失败，请稍后重试");
    }
}
