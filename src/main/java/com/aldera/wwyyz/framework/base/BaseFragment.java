/*
 * Template base for fragments. onCreateView inflates the subclass's layout, binds ButterKnife
 * fields and calls initView. onViewCreated then calls initData, so initData runs after initView.
 * onDestroyView releases the bindings. Subclasses supply only the layout id and the two hooks.
 */
package com.aldera.wwyyz.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private View contentView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(getLayoutResId(), container, false);
            // Binding happens before initView, so the subclass's @BindView fields are already set
            // when initView runs.
            unbinder = ButterKnife.bind(this, contentView);
            initView(contentView);
        } else {
            // A layout id of 0 falls back to Fragment's default, which returns null. The fragment
            // then has no view, and onViewCreated, and so initData, is not called.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings go with the view, so the old views are not held.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //设置fragment的布局layout
    protected abstract int getLayoutResId();

    //初始化View
    protected abstract void initView(View view);

    //初始化数据
    protected abstract void initData();
}
