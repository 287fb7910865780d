/*
 * Two requests on one callback: getAddress sends a bare GET to Api.GET_ADDRESS_URL, saveAddress
 * posts the caller's map as JSON to Api.SAVE_ADDRESS_URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IAddAddress;

import java.util.Map;

public class AddAddressPresenter extends BasePresenter implements IAddAddress {
    public AddAddressPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getAddress() {
        get(Api.GET_ADDRESS_URL, null);
    }

    @Override
    public void saveAddress(Map<String, Object> param) {
        post(Api.SAVE_ADDRESS_URL, param);
    }
}
