/*
 * getToyDetail sends its parameters as a GET query to Api.GET_TOY_DETAIL_URL, while exchangeCoin
 * posts its map as JSON to Api.EXCHANGE_COIN_URL; both answers arrive with their URL on one
 * callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IToyDetail;

import java.util.LinkedHashMap;
import java.util.Map;

public class ToyDetailPresenter extends BasePresenter implements IToyDetail {
    public ToyDetailPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getToyDetail(LinkedHashMap<String, Object> param) {
        get(Api.GET_TOY_DETAIL_URL, param);
    }

    @Override
    public void exchangeCoin(Map<String, Object> param) {
        post(Api.EXCHANGE_COIN_URL, param);
    }
}
