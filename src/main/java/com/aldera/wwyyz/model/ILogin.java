/*
 * Declares a login and a user-info post, both taking a parameter map and returning void.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface ILogin {
    void login(Map<String, Object> param);

    void postUserInfo(Map<String, Object> param);
}
