/*
 * Posts the caller's map as a JSON body to Api.CHANGE_PSW_URL, and the result reaches the
 * constructor's callback on the main thread.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IChangePsw;

import java.util.Map;

public class ChangePswPresenter extends BasePresenter implements IChangePsw {
    public ChangePswPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void changePsw(Map<String, Object> param) {
        post(Api.CHANGE_PSW_URL, param);
    }
}
