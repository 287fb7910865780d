/*
 * Keeps a static handle to the application object and writes the header values to preferences on
 * every start.
 */
package com.aldera.wwyyz.framework.base;

import android.app.Application;

import com.aldera.wwyyz.R;
import com.aldera.wwyyz.framework.utils.SharedPrefsUtil;

public class BaseApplication extends Application {
    /**
     * The channel this build is published through, sent with every request.
     */
    private static final String APP_CHANNEL = "official";
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the preferences are written; getInstance returns null until this line has
        // run.
        instance = this;
        SharedPrefsUtil.putValue("HeaderInfo", "AppName", getString(R.string.app_name));
        SharedPrefsUtil.putValue("HeaderInfo", "AppChannel", APP_CHANNEL);
    }
}
