/*
 * One catch-record request taking a LinkedHashMap, so its parameters keep insertion order.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface ICatchRecord {
    void getCatchRecord(LinkedHashMap<String, Object> param);
}
