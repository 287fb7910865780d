// Plain stand-in for Umeng's social sign-in SDK, a sign-in service: WeChat is not on this machine,
// so by default each sign-in reports onError. Only a test's own call to setWeChatProfile hands it
// a WeChat profile, which authorisation and profile requests then report through onComplete.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> weChatProfile;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * For tests only: the profile a WeChat sign-in answers with, or null for no WeChat.
     */
    public static void setWeChatProfile(Map<String, String> profile) {
        weChatProfile = profile;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    /**
     * Empty here; the SDK's version passes the sign-in app's result on to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        if (weChatProfile == null) {
            listener.onError(platform, action, new IllegalStateException("WeChat is not installed"));
        } else {
            listener.onComplete(platform, action, new HashMap<>(weChatProfile));
        }
    }
}
