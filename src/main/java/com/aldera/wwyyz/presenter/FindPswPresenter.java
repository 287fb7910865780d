/*
 * Both calls post the caller's map as JSON, findPswCode to Api.FIND_CODE_URL and findPsw to
 * Api.FIND_PSW_URL; the shared callback tells their answers apart by the URL it receives.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IForgetPsw;

import java.util.Map;

public class FindPswPresenter extends BasePresenter implements IForgetPsw {
    public FindPswPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void findPswCode(Map<String, Object> param) {
        post(Api.FIND_CODE_URL, param);
    }

    @Override
    public void findPsw(Map<String, Object> param) {
        post(Api.FIND_PSW_URL, param);
    }
}
