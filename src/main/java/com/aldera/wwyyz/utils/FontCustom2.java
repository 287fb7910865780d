package com.aldera.wwyyz.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The regular typeface, from the font file in assets.
 */
public class FontCustom2 {
    private static Typeface typeface;

    public static Typeface setFont(Context context) {
        // Created on the first call and reused afterwards.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        }
        return typeface;
    }
}
