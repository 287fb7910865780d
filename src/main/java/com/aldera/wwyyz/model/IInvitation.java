/*
 * A single no-argument invitation call whose void return gives no data directly.
 */
package com.aldera.wwyyz.model;

public interface IInvitation {
    void getInvitation();
}
