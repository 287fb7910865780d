/*
 * A single registration call that takes a parameter map and returns void.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IRegister {
    void register(Map<String, Object> param);
}
