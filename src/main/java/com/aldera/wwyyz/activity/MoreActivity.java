/*
 * Menu screen that opens other screens and handles logout. Most buttons just start their screen;
 * recharge passes a URL read from the UserInfo preferences. Logout asks for confirmation in a
 * custom dialog, then posts to the logout URL. On success it clears the stored user, opens
 * LoginGuideActivity, and closes this screen and MainActivity. A second dialog builder offers
 * copying a WeChat id or placing a call through onCall, which first requests CALL_PHONE on Android
 * 6.0 and later.
 */
package com.aldera.wwyyz.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.mrj.framworklib.utils.AppManager;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.MainActivity;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.framework.utils.net.OkHttpUtils;
import com.aldera.wwyyz.utils.Tools;
import com.aldera.wwyyz.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class MoreActivity extends BaseFragmentActivity implements OkHttpCallBack {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        setTitle("更多");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.about_us, R.id.invite, R.id.recharge, R.id.notification, R.id.contact, R.id.login_out, R.id.setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.invite:
                startActivity(new Intent(this, InvitationActivity.class));
                break;
            case R.id.recharge:
                Intent rechargeIntent = new Intent(this, RechargeActivity.class);
                rechargeIntent.putExtra("TITLE", "充值");
                // An empty string is passed when no RechargeUrl has been stored.
                rechargeIntent.putExtra("URL", SharedPrefsUtil.getValue("UserInfo", "RechargeUrl", ""));
                startActivity(rechargeIntent);
                break;
            case R.id.notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.contact:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.login_out:
                // This only opens the confirmation; the dialog's sure button sends the logout
                // request.
                showDialog("确认退出当前登录吗？");
                break;
            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * Inflates dialog_common, shows it, then widens its window to 80% of the screen width. Cancel
     * and touching outside both close it without logging out.
     */
    private void showDialog(String msg) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        TextView content = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.title);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        TextView sure = view.findViewById(R.id.dialog_sure);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //设置dialog的width
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels; the cast drops any
        // fraction.
        params.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);

        content.setText(msg);
        title.setText("退出提示");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout request carries an empty parameter map. Its reply comes to this
                // activity's onSucceed, and the progress dialog stays up until then.
                Map<String, Object> param = new HashMap<>(1);
                OkHttpUtils.okPost(MoreActivity.this, Api.LOGIN_OUT_URL, param, MoreActivity.this);
                dialogUtil.showDialog("退出登录...");
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the same 80%-width dialog as showDialog from dialog_contact, with a copy action and a
     * call action, each of which closes the dialog.
     */
    private void showContactDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact, null);
        TextView wx = view.findViewById(R.id.dialog_copy);
        TextView tel = view.findViewById(R.id.dialog_call_phone);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //设置dialog的width
        WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (outMetrics.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText on the android.text ClipboardManager puts plain text on the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("example_wx");
                ToastUtilsBase.showToastCenter(MoreActivity.this, "复制成功");
                dialog.dismiss();
            }
        });

        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCall("021-00000000");
                dialog.dismiss();
            }
        });
    }

    /**
     * Request code sent with the CALL_PHONE permission request in onCall.
     */
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    public void onCall(String Number) {
        // Runtime permissions start at Android 6.0 (M); below that the call goes straight through.
        // When the permission is missing, the method requests it and returns without calling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                return;
            } else {
                // 具有拨打电话的权限
                Tools.callPhone("021-00000000", this);
            }
        } else {
            Tools.callPhone("021-00000000", this);
        }
    }

    /**
     * Only the logout URL is handled. The user is cleared with setUser(null) before
     * LoginGuideActivity starts, and MainActivity is finished through AppManager, so back cannot
     * reach a logged-in screen.
     */
    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        if (Api.LOGIN_OUT_URL.equals(requestUrl)) {
            UserUtils.setUser(null);
            startActivity(new Intent(this, LoginGuideActivity.class));
            finish();
            AppManager.getAppManager().finishActivity(MainActivity.class);
        }
    }

    @Override
    public void onFailed() {
        // On failure the progress dialog closes, no message is shown and the stored user is kept.
        dialogUtil.dismissDialog();
    }
}
