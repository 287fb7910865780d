/*
 * Holds one shared integer constant, the code VERIFY_FAILED.
 */
package com.aldera.wwyyz.config;

public class Constant {
    public static final int VERIFY_FAILED = 9999; //验证失败错误码
}
