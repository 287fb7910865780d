/*
 * Unlike the other presenters, it skips BasePresenter's helpers and calls OkHttpUtils.okPostFile
 * itself, sending the file as a multipart part to Api.UPDATE_AVATAR_URL with the same application
 * context and callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.framework.base.BaseApplication;
import com.aldera.wwyyz.framework.utils.net.OkHttpUtils;
import com.aldera.wwyyz.model.IUpdateAvatar;

import java.io.File;

public class UpdateAvatarPresenter extends BasePresenter implements IUpdateAvatar {
    public UpdateAvatarPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void updateAvatar(File file) {
        OkHttpUtils.okPostFile(BaseApplication.getInstance(), Api.UPDATE_AVATAR_URL, file, callBack);
    }
}
