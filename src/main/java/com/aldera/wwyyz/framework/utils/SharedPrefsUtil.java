/*
 * Static helpers that store, read and delete typed values in private SharedPreferences files named
 * by the caller. Every call goes through one application Context taken when the class loads.
 * Writers pick the typed putter by overload, and readers pick the getter by the type of the
 * default value. A key must therefore be read with the same type it was written with.
 */
package com.aldera.wwyyz.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldera.wwyyz.framework.base.BaseApplication;

import static android.content.Context.MODE_PRIVATE;

public class SharedPrefsUtil {
    public static final String SETTING = "SharedPreferences";
    /**
     * This is resolved during class initialization, so BaseApplication's instance must already
     * exist when any method here is first used.
     */
    private final static Context context = BaseApplication.getInstance().getApplicationContext();

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param data
     */
    public static void putValue(String filename, String key, int data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(filename, MODE_PRIVATE).edit();
        sp.putInt(key, data);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        sp.commit();
    }

    /**
     * Only a Long object reaches this overload, and a null one throws NullPointerException when
     * unboxed for putLong. A primitive such as 5L goes to the float overload instead, because
     * phase-one overload resolution widens long to float before boxing is tried.
     */
    public static void putValue(String filename, String key, Long data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(filename, MODE_PRIVATE).edit();
        sp.putLong(key, data);
        sp.commit();
    }


    public static void putValue(String filename, String key, float data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(filename, MODE_PRIVATE).edit();
        sp.putFloat(key, data);
        sp.commit();
    }

    public static void putValue(String filename, String key, boolean data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(filename, MODE_PRIVATE).edit();
        sp.putBoolean(key, data);
        sp.commit();
    }

    public static void putValue(String filename, String key, String data) {
        SharedPreferences.Editor sp = context.getSharedPreferences(filename, MODE_PRIVATE).edit();
        sp.putString(key, data);
        sp.commit();
    }

    /**
     * 获取保存的数据，根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param key
     */
    public static int getValue(String filename, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, MODE_PRIVATE);
        // The overload is chosen by the default's type. For example, a key stored as int and read
        // with the default 0L goes to getLong, which throws ClassCastException.
        return sp.getInt(key, defaultValue);
    }

    public static float getValue(String filename, String key, float defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    public static long getValue(String filename, String key, long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    public static boolean getValue(String filename, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static String getValue(String filename, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(filename, MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void remove(String spName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    //清空数据
    public static void removeAll(String spName) {
        SharedPreferences sp = context.getSharedPreferences(spName, MODE_PRIVATE);
        // Unlike the other writers this uses apply. The in-memory values are cleared at once, and
        // the disk write is queued to happen asynchronously.
        sp.edit().clear().apply();
    }

    //判断值是否存在
    public static boolean existed(String spName, String key) {
        // Returns false both when the key is absent and when it holds an empty string. A key
        // holding a non-String value makes getString throw ClassCastException.
        return !("".equals(context.getSharedPreferences(spName,
                MODE_PRIVATE).getString(key, "")));
    }

}
