/*
 * Sends a GET to Api.GET_PRODUCTS_URL, each parameter becoming a query pair through
 * String.valueOf, in insertion order.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IGetProductList;

import java.util.LinkedHashMap;

public class ProductListPresenter extends BasePresenter implements IGetProductList {
    public ProductListPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getProducts(LinkedHashMap<String, Object> param) {
        get(Api.GET_PRODUCTS_URL, param);
    }
}
