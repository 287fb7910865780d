/*
 * Sends a GET to Api.GET_USERINFO_URL with no query; the request still carries the AccessToken
 * header that OkHttpUtils adds.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IGetUserInfo;

public class GetUserInfoPresenter extends BasePresenter implements IGetUserInfo {
    public GetUserInfoPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getUserInfo() {
        get(Api.GET_USERINFO_URL, null);
    }
}
