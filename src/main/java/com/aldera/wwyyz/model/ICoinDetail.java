/*
 * One coin-detail request whose LinkedHashMap parameters keep their insertion order.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface ICoinDetail {
    void getCoinDetail(LinkedHashMap<String, Object> param);
}
