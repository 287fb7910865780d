/*
 * Declares a receipt-list fetch and a shipment payment that takes a parameter map.
 */
package com.aldera.wwyyz.model;

import java.util.Map;

public interface IPayToShipments {
    void getReceiptList();
    void payToShipments(Map<String,Object> param);
}
