/*
 * Loads an image URL into an ImageView with Glide, bound to the given context's lifecycle.
 */
package com.aldera.wwyyz.framework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
