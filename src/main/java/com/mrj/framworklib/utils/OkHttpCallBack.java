package com.mrj.framworklib.utils;

/**
 * Answer of one request, delivered on the main thread. requestUrl is the URL exactly as the caller
 * passed it, so a screen that sends several requests tells the answers apart by it.
 */
public interface OkHttpCallBack {
    void onSucceed(String requestUrl, String response);

    /**
     * Carries no cause: network errors, unreadable bodies and non-2xx statuses all arrive here.
     */
    void onFailed();
}
