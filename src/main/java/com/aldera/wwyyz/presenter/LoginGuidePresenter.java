/*
 * postUserInfo posts the map to Api.WX_LOGIN_URL, the same endpoint as
 * LoginPresenter.postUserInfo, while checkWxLoginAble sends its query to Api.CHECK_UPDATE_URL, the
 * endpoint that HomeInfoPresenter.checkUrl also uses.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.ILoginGuide;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginGuidePresenter extends BasePresenter implements ILoginGuide {
    public LoginGuidePresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void postUserInfo(Map<String, Object> param) {
        post(Api.WX_LOGIN_URL, param);
    }

    @Override
    public void checkWxLoginAble(LinkedHashMap<String, Object> param) {
        get(Api.CHECK_UPDATE_URL, param);
    }
}
