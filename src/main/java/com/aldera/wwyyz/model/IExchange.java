/*
 * Declares sending an exchange with a parameter map and a no-argument info fetch.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IExchange {
    void sendExchange(Map<String,Object> param);
    void getExchangeInfo();
}
