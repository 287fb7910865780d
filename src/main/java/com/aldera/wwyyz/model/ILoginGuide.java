/*
 * Declares a user-info post taking a map and a checkWxLoginAble call with ordered LinkedHashMap
 * parameters.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ILoginGuide {
    void postUserInfo(Map<String, Object> param);

    void checkWxLoginAble(LinkedHashMap<String, Object> param);
}
