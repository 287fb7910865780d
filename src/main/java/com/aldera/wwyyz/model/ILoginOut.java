/*
 * A single no-argument logout call that returns nothing.
 */
package com.aldera.wwyyz.model;

public interface ILoginOut {
    void loginOut();
}
