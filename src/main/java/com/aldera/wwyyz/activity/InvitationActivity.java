/*
 * Displays the user's invite code and how many friends were invited and accepted, and offers
 * sharing and code entry. The data is requested on every resume and kept in info, so the counts
 * refresh after returning from InputInvitationActivity. The share button does nothing until info
 * has loaded.
 */
package com.aldera.wwyyz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.entity.InvitationInfo;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IInvitation;
import com.aldera.wwyyz.presenter.InvitationPresenter;

/**
 * The user's invite code and counts; shares the invitation, or opens the screen to enter a code.
 */
public class InvitationActivity extends BaseFragmentActivity implements OkHttpCallBack {
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.to_invite_counts)
    TextView toInviteCounts;
    @BindView(R.id.be_invite_counts)
    TextView beInviteCounts;

    private IInvitation model;
    /**
     * Null until the first successful reply; the share button checks it.
     */
    private InvitationInfo info;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        setTitle("邀请好友");
    }

    @Override
    protected void initData() {
        // Only creates the presenter; the first fetch happens in onResume, which follows.
        model = new InvitationPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.getInvitation();
        dialogUtil.showDialog("加载中...");
    }

    @OnClick({R.id.share, R.id.input_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Before the first reply there is nothing to share, so the tap is ignored.
                if (info != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, info.getShareSubject());
                    // The shared text is the title, a space and the page link; the chooser is
                    // titled with the same share title.
                    intent.putExtra(Intent.EXTRA_TEXT, info.getShareTitle() + " " + info.getShareH5());
                    startActivity(Intent.createChooser(intent, info.getShareTitle()));
                }
                break;
            case R.id.input_invitation:
                startActivity(new Intent(this, InputInvitationActivity.class));
                break;
        }
    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // This screen makes a single kind of request, so the reply needs no URL check.
        ResponseMessage<InvitationInfo> responseMessage = new Gson().fromJson(response, new TypeToken<ResponseMessage<InvitationInfo>>() {
        }.getType());
        if (responseMessage.isResult()) {
            info = responseMessage.getInnerData();
            inviteCode.setText(info.getInviteCode());
            toInviteCounts.setText("已邀请好友：" + info.getToInviteCounts());
            beInviteCounts.setText("已接受邀请：" + info.getBeInviteCounts());
        } else {
            ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        }
    }

    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
