package com.aldera.wwyyz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of tab labels, whose typeface the screens switch between FontCustom and FontCustom2.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
