/*
 * One getMyToys request taking ordered LinkedHashMap parameters and returning void.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface IMyToys {
    void getMyToys(LinkedHashMap<String, Object> param);
}
