/*
 * Shows the screen title and fills the version label with the installed package's version name.
 */
package com.aldera.wwyyz.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.BaseFragmentActivity;

/**
 * The app's name and its version.
 */
public class AboutUsActivity extends BaseFragmentActivity {
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
    }

    @Override
    protected void initData() {
        try {
            // Reads this app's own package info with flags 0; if the lookup throws, the stack
            // trace is printed and the label keeps whatever text the layout gave it.
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
