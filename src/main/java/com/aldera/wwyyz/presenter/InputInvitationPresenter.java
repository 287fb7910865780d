/*
 * Posts the caller's map as a JSON body to Api.INPUT_INVITATION_URL; the server's answer goes to
 * the callback given at construction, on the main thread.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IInputInvitation;

import java.util.Map;

public class InputInvitationPresenter extends BasePresenter implements IInputInvitation {
    public InputInvitationPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void postInviteCode(Map<String, Object> param) {
        post(Api.INPUT_INVITATION_URL, param);
    }
}
