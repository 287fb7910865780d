/*
 * Four requests share one callback: GETs to Api.GET_HOME_URL, Api.CHECK_UPDATE_URL with the
 * caller's query and Api.GET_RECHARGE_URL, and sign, a POST to Api.SIGN_URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IHomeInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class HomeInfoPresenter extends BasePresenter implements IHomeInfo {
    public HomeInfoPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getHomeInfo() {
        get(Api.GET_HOME_URL, null);
    }

    @Override
    public void sign() {
        // An empty map rather than null, so Gson writes {} as the body instead of null.
        post(Api.SIGN_URL, new HashMap<String, Object>());
    }

    @Override
    public void checkUrl(LinkedHashMap<String, Object> param) {
        get(Api.CHECK_UPDATE_URL, param);
    }

    @Override
    public void getRechargeUrl() {
        get(Api.GET_RECHARGE_URL, null);
    }
}
