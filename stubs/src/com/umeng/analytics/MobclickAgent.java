// Plain stand-in for Umeng analytics, a service this machine has no account for: page visits are
// not reported anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
