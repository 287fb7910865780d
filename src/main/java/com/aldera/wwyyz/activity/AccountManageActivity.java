/*
 * Lets the user replace the avatar with a camera photo and open the nickname screen. A tap on the
 * avatar row checks the camera permission, then gives the camera a content URI for one fixed file
 * under the app's files directory. A successful capture uploads that file through the presenter,
 * and its reply stores the new avatar URL in UserUtils and reloads the image. Avatar and nickname
 * are read from UserUtils on every resume, so changes made on other screens show on return.
 */
package com.aldera.wwyyz.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.AvatarInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.framework.utils.GlideUtils;
import com.aldera.wwyyz.model.IUpdateAvatar;
import com.aldera.wwyyz.presenter.UpdateAvatarPresenter;
import com.aldera.wwyyz.utils.UserUtils;

import java.io.File;

/**
 * The account: a new avatar taken with the camera and uploaded, and the nickname.
 */
public class AccountManageActivity extends BaseFragmentActivity implements OkHttpCallBack {
    /**
     * Request code used both for the permission request and for the camera result.
     */
    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nick)
    TextView nick;

    private IUpdateAvatar model;
    /**
     * Fixed target for every capture, so a new photo overwrites the previous one; it is set in
     * initData before any tap can use it.
     */
    private File photo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initView() {
        setTitle("账号管理");
    }

    @Override
    protected void initData() {
        model = new UpdateAvatarPresenter(this);
        photo = new File(new File(getFilesDir(), "images"), "avatar.jpg");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not once in initData, picks up a nickname changed in
        // UpdateNickNameActivity.
        GlideUtils.loadImage(this, avatar, UserUtils.getAvatar());
        nick.setText(UserUtils.getNickName());
    }

    @OnClick({R.id.avatar_layout, R.id.nick_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    // Without the permission the tap only asks for it and does not open the
                    // camera.
                    return;
                }
                // The images directory may not exist yet, and the camera cannot write into a
                // missing folder.
                photo.getParentFile().mkdirs();
                // The camera writes the photo into the app's own file, shared through ImageFileProvider.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
                // Gives the camera app write access to that content URI for this one request.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
                break;
            case R.id.nick_layout:
                startActivity(new Intent(this, UpdateNickNameActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result other than RESULT_OK and uploads nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            model.updateAvatar(photo);
            dialogUtil.showDialog("上传中...");
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        ResponseMessage<AvatarInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<AvatarInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            UserUtils.setAvatar(responseMessage.getInnerData().getUrl());
            GlideUtils.loadImage(this, avatar, UserUtils.getAvatar());
        } else {
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
