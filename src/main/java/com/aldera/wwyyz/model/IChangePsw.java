/*
 * A single password-change call that takes a parameter map and returns nothing.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IChangePsw {
    void changePsw(Map<String,Object> param);
}
