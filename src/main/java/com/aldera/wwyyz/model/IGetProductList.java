/*
 * One product-list request taking LinkedHashMap parameters that keep their insertion order.
 */
package com.aldera.wwyyz.model;

import java.util.LinkedHashMap;

public interface IGetProductList {
    void getProducts(LinkedHashMap<String, Object> param);
}
