/*
 * One lucky-list request taking LinkedHashMap parameters that keep insertion order.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface ILucky {
    void getLuckyList(LinkedHashMap<String, Object> param);
}
