/*
 * A single no-argument getInvitation call, the same signature that IInvitation declares.
 */
package com.aldera.wwyyz.model;

public interface IWeb {
    void getInvitation();
}
