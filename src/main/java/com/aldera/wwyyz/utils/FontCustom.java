package com.aldera.wwyyz.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The emphasised typefaces, from the font files in assets; 0 is the selected-tab font.
 */
public class FontCustom {
    /**
     * setFont's index points into this array; an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] FONTS = {"fonts/DejaVuSans-Bold.ttf"};
    private static final Typeface[] typefaces = new Typeface[FONTS.length];

    public static Typeface setFont(Context context, int index) {
        // Each font is created on first request and reused afterwards.
        if (typefaces[index] == null) {
            typefaces[index] = Typeface.createFromAsset(context.getAssets(), FONTS[index]);
        }
        return typefaces[index];
    }
}
