/*
 * Two calls on one callback: sendExchange posts the map as JSON to Api.SEND_INTEGRAL_URL,
 * getExchangeInfo sends a bare GET to Api.GET_INTEGRAL_URL; the screen tells the answers apart by
 * URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IExchange;

import java.util.Map;

public class ExchangePresenter extends BasePresenter implements IExchange {
    public ExchangePresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void sendExchange(Map<String, Object> param) {
        post(Api.SEND_INTEGRAL_URL, param);
    }

    @Override
    public void getExchangeInfo() {
        get(Api.GET_INTEGRAL_URL, null);
    }
}
