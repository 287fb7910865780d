/*
 * Subclasses FileProvider; onCreate only hands off to FileProvider's own setup.
 */
package com.aldera.wwyyz.framework.utils;

import android.support.v4.content.FileProvider;

//图片文件类管理
public class ImageFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
