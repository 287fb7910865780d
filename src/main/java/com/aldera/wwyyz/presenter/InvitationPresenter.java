/*
 * Sends a bare GET to Api.GET_INVITATION_URL; its answer comes back to the constructor's callback
 * together with that URL.
 */
package com.aldera.wwyyz.presenter;

import com.mrj.framworklib.utils.OkHttpCallBack;
import com.aldera.wwyyz.config.Api;
import com.aldera.wwyyz.model.IInvitation;

public class InvitationPresenter extends BasePresenter implements IInvitation {
    public InvitationPresenter(OkHttpCallBack callBack) {
        super(callBack);
    }

    @Override
    public void getInvitation() {
        get(Api.GET_INVITATION_URL, null);
    }
}
