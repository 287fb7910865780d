/*
 * Declares a no-argument address fetch and a save taking a parameter map; both return void.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IAddAddress {
    void getAddress();
    void saveAddress(Map<String,Object> param);
}
