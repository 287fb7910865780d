/*
 * Permission name constants for this app package, nested as Manifest.permission.
 */
package com.aldera.wwyyz;

/**
 * 权限
 */
public final class Manifest {
public static final class permission {
/**
 * 用于接收由JPush 发送的自定义消息的广播权限
 */
public static final String JPUSH_MESSAGE = "com.aldera.wwyyz.permission.JPUSH_MESSAGE";
}
}
