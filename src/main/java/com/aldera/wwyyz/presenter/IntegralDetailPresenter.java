/*
 * Implements ICoinDetail by sending a GET to Api.GET_INTEGRAL_RECORD_URL, with the caller's
 * parameters as query in insertion order.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.ICoinDetail;

import java.util.LinkedHashMap;

public class IntegralDetailPresenter extends BasePresenter implements ICoinDetail {
    public IntegralDetailPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getCoinDetail(LinkedHashMap<String, Object> param) {
        get(Api.GET_INTEGRAL_RECORD_URL, param);
    }
}
