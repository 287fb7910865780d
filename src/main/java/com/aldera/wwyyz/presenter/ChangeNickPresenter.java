/*
 * Posts the caller's map as a JSON body to Api.CHANGE_NICK_URL; the answer, or onFailed, reaches
 * the callback given to the constructor.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IChangeNick;

import java.util.Map;

public class ChangeNickPresenter extends BasePresenter implements IChangeNick {
    public ChangeNickPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void changeNick(Map<String, Object> param) {
        post(Api.CHANGE_NICK_URL, param);
    }
}
