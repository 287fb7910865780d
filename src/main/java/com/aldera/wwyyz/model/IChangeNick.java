/*
 * A single nickname-change call that takes a parameter map and returns nothing.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IChangeNick {
    void changeNick(Map<String,Object> param);
}
