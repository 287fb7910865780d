/*
 * Sends one GET to Api.GET_CATCH_RECORD_URL with the caller's parameters as query, in insertion
 * order; the answer reaches the constructor's callback.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.ICatchRecord;

import java.util.LinkedHashMap;

public class CatchRecordPresenter extends BasePresenter implements ICatchRecord {
    public CatchRecordPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getCatchRecord(LinkedHashMap<String, Object> param) {
        get(Api.GET_CATCH_RECORD_URL, param);
    }
}
