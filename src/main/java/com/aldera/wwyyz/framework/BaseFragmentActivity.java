/*
 * Base of every screen in this code. onCreate sets the layout, binds the views, creates the dialog
 * helper and registers with AppManager, in that order, and then calls initView and initData. The
 * layout must be set before binding so the views exist, and dialogUtil is created first so both
 * hooks can show a dialog. The title bar views are optional bindings, so setTitle, setRightText
 * and setRightOnclick need a layout that includes them. onDestroy removes the screen from
 * AppManager again.
 */
package com.aldera.wwyyz.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.mrj.framworklib.utils.AppManager;
import com.mrj.framworklib.utils.DialogUtil;
import com.aldera.wwyyz.R;

/**
 * Every screen: sets the layout of getLayoutResId(), binds its views, joins AppManager, then runs
 * initView() and initData(). A layout that includes the title bar gets back, title and right text.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    /**
     * Stays null when the layout has no tv_title, and setTitle then has no view to write to.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Nullable
    @BindView(R.id.right_text)
    TextView rightText;

    protected DialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or there are no views to bind.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Created before initView and initData so subclasses can show a dialog from either hook.
        dialogUtil = new DialogUtil(this);
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Undoes the addActivity done in onCreate.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Optional
    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // The right text is only made visible once text is given for it.
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightOnclick(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initData();
}
