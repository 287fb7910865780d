/*
 * Implements two interfaces with one callback: getVCode posts the map to Api.REG_CODE_URL and
 * register posts it to Api.REGISTER_URL, both as JSON, so the answers differ only by URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IRegisterVCode;
import com.aldera.wwyyz.model.IRegister;

import java.util.Map;

public class RegisterPresenter extends BasePresenter implements IRegisterVCode, IRegister {
    public RegisterPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getVCode(Map<String, Object> param) {
        post(Api.REG_CODE_URL, param);
    }

    @Override
    public void register(Map<String, Object> param) {
        post(Api.REGISTER_URL, param);
    }
}
