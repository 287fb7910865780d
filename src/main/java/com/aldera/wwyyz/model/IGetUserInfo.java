/*
 * A single no-argument user-info call; it returns void, so it gives no data directly.
 */
package com.aldera.wwyyz.model;

public interface IGetUserInfo {
    void getUserInfo();
}
