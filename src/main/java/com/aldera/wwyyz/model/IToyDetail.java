/*
 * Declares a toy-detail fetch with ordered parameters and a coin exchange taking a map.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;
import java.util.Map;

public interface IToyDetail {
    void getToyDetail(LinkedHashMap<String, Object> param);

    void exchangeCoin(Map<String, Object> param);
}
