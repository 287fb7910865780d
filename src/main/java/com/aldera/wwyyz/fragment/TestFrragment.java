/*
 * A BaseFragment that inflates the fragment_product layout and does nothing in initView or
 * initData.
 */
package com.aldera.wwyyz.fragment;

import android.view.View;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.base.BaseFragment;

public class TestFrragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
