/*
 * Sends a bare GET to Api.GET_MY_ADDRESS_URL, the same request that
 * PayToShipmentsPresenter.getReceiptList sends, to the constructor's callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IReceiptPlace;

public class ReceiptPlacePresenter extends BasePresenter implements IReceiptPlace {
    public ReceiptPlacePresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getReceiptList() {
        get(Api.GET_MY_ADDRESS_URL, null);
    }
}
