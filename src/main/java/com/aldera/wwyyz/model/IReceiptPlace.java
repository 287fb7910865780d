/*
 * A single no-argument receipt-list call, the same signature that IPayToShipments also declares.
 */
package com.aldera.wwyyz.model;

public interface IReceiptPlace {
    void getReceiptList();
}
