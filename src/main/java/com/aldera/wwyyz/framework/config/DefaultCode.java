/*
 * Holds two fixed public int constants named for status bar colours.
 */
package com.aldera.wwyyz.framework.config;

public class DefaultCode {
    //正常状态栏颜色
    public static final int STATUS_BAR_COLOR = 2131034244;
    public static final int G_STATUS_BAR_COLOR = 2131034293;
}
