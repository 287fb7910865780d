package com.aldera.wwyyz.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.GlideUtils;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;
import com.aldera.wwyyz.utils.Tools;

/**
 * Contact service: the QR code and phone number that the home screen stored; tapping the number
 * calls it.
 */
public class ServiceActivity extends BaseFragmentActivity {
    @BindView(R.id.contact_qr)
    ImageView contactQr;
    @BindView(R.id.contact_phone)
    TextView contactPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        setTitle("联系客服");
    }

    @Override
    protected void initData() {
        // Both values are read from the "UserInfo" preferences once, when the screen opens. A
        // value stored later shows only when the screen is opened again.
        GlideUtils.loadImage(this, contactQr, SharedPrefsUtil.getValue("UserInfo", "ContactQR", ""));
        contactPhone.setText(SharedPrefsUtil.getValue("UserInfo", "ContactPhone", ""));
    }

    @OnClick(R.id.contact_phone)
    public void onViewClicked() {
        // Without the call permission it is asked for, and the user taps again once it is given.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The request code is shared with MoreActivity.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MoreActivity.REQUEST_CODE_ASK_CALL_PHONE);
        } else {
            // This dials whatever text the view shows, so initData must have set the number before
            // the first tap.
            Tools.callPhone(contactPhone.getText().toString(), this);
        }
    }
}
