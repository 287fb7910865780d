/*
 * Both methods post the caller's map as JSON, login to Api.LOGIN_URL and postUserInfo to
 * Api.WX_LOGIN_URL; one callback receives both answers, each with its own URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.ILogin;

import java.util.Map;

public class LoginPresenter extends BasePresenter implements ILogin {
    public LoginPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void login(Map<String, Object> param) {
        post(Api.LOGIN_URL, param);
    }

    @Override
    public void postUserInfo(Map<String, Object> param) {
        post(Api.WX_LOGIN_URL, param);
    }
}
