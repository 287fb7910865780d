/*
 * getReceiptList sends a bare GET to Api.GET_MY_ADDRESS_URL, as ReceiptPlacePresenter does, and
 * payToShipments posts the map as JSON to Api.PAY_TO_SHIPMENTS_URL; both answer one callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IPayToShipments;

import java.util.Map;

public class PayToShipmentsPresenter extends BasePresenter implements IPayToShipments {
    public PayToShipmentsPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getReceiptList() {
        get(Api.GET_MY_ADDRESS_URL, null);
    }

    @Override
    public void payToShipments(Map<String, Object> param) {
        post(Api.PAY_TO_SHIPMENTS_URL, param);
    }
}
