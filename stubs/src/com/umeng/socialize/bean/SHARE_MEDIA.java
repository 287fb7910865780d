// Stand-in for Umeng's social sign-in SDK: the platforms one can sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WeChat is defined here, unlike the SDK's many platforms.
     */
    WEIXIN;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }

    public static class SnsPlatform {
        public final SHARE_MEDIA mPlatform;

        SnsPlatform(SHARE_MEDIA platform) {
            mPlatform = platform;
        }
    }
}
