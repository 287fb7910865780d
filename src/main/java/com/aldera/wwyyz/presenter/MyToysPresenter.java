/*
 * Sends a GET to Api.GET_MY_TOYS_URL with the caller's parameters as query; null parameters send
 * the URL unchanged.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IMyToys;

import java.util.LinkedHashMap;

public class MyToysPresenter extends BasePresenter implements IMyToys {
    public MyToysPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getMyToys(LinkedHashMap<String, Object> param) {
        get(Api.GET_MY_TOYS_URL, param);
    }
}
