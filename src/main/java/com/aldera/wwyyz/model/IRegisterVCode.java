/*
 * One getVCode call that takes a parameter map and returns void.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IRegisterVCode {
    void getVCode(Map<String, Object> param);
}
