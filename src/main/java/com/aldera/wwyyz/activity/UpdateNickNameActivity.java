/*
 * Edits the user's nickname, prefilled from UserUtils, and sends it through ChangeNickPresenter
 * when the title-bar "save" text is tapped. The presenter reports to onSucceed or onFailed,
 * because this activity is the callback. On success the new name is stored locally and the screen
 * closes. The nickName field is filled in by the generated view binding.
 */
package com.aldera.wwyyz.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mrj.framworklib.utils.OkHttpCallBack;
import com.mrj.framworklib.utils.ToastUtilsBase;
import com.aldera.wwyyz.R;
import com.aldera.wwyyz.config.ResponseMessage;
import com.aldera.wwyyz.framework.BaseFragmentActivity;
import com.aldera.wwyyz.model.IChangeNick;
import com.aldera.wwyyz.presenter.ChangeNickPresenter;
import com.aldera.wwyyz.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateNickNameActivity extends BaseFragmentActivity implements OkHttpCallBack {

    EditText nickName;

    private IChangeNick model;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_nick;
    }

    @Override
    protected void initView() {
        setTitle("昵称");
        setRightText("保存");
        nickName.setText(UserUtils.getNickName());
        // Puts the cursor after the existing name.
        nickName.setSelection(UserUtils.getNickName().length());
        model = new ChangeNickPresenter(this);
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nickName.getText().toString().isEmpty()) {
                    ToastUtilsBase.showToastCenter(UpdateNickNameActivity.this, "昵称不能为空");
                } else if (nickName.getText().toString().length() >= 2 && nickName.getText().toString().length() <= 18) {
                    Map<String, Object> param = new HashMap<>(1);
                    param.put("NickName", nickName.getText().toString());
                    model.changeNick(param);
                    dialogUtil.showDialog("保存中...");
                } else {
                    ToastUtilsBase.showToastCenter(UpdateNickNameActivity.this, "昵称长度为2-18位");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSucceed(String requestUrl, String response) {
        dialogUtil.dismissDialog();
        // The server message is shown whether or not the change succeeded. On success the text
        // still in the field is saved, so it should not be edited while the request is pending.
        ResponseMessage responseMessage = new Gson().fromJson(response, ResponseMessage.class);
        ToastUtilsBase.showToastCenter(this, responseMessage.getMessage());
        if (responseMessage.isResult()) {
            UserUtils.setNickName(nickName.getText().toString());
            finish();
        }
    }

    /**
     * Only hides the progress dialog. The user stays on the screen and can tap save again.
     */
    @Override
    public void onFailed() {
        dialogUtil.dismissDialog();
    }
}
