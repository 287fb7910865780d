/*
 * Four void calls: home info, sign, a URL check with ordered parameters, and a recharge URL fetch.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface IHomeInfo {
    void getHomeInfo();
    void sign();
    void checkUrl(LinkedHashMap<String, Object> param);
    void getRechargeUrl();
}
