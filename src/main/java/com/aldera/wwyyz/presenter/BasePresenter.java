/*
 * Holds the callback a screen passes in and forwards get and post to OkHttpUtils with the
 * application instance as context; subclasses only choose the URL and parameters, and every answer
 * of one presenter reaches the same callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.framework.base.BaseApplication;
import com.aldera.wwyyz.framework.utils.net.OkHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a presenter's requests; every answer goes to the screen that built the presenter.
 */
public class BasePresenter {
    protected final OkHttpCallBack callBack;

    public BasePresenter(OkHttpCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A null param sends the URL without any query.
     */
    protected void get(String url, LinkedHashMap<String, Object> param) {
        OkHttpUtils.okGet(BaseApplication.getInstance(), url, param, callBack);
    }

    protected void post(String url, Map<String, Object> param) {
        OkHttpUtils.okPost(BaseApplication.getInstance(), url, param, callBack);
    }
}
