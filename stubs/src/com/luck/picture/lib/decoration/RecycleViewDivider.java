// Stand-in for the PictureSelector library's divider (not served by any registry here): a line of
// the given thickness and colour after each row of a list (its callers pass HORIZONTAL).
package com.luck.picture.lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int thickness;
    private final Paint paint = new Paint();

    /**
     * Orientation and context are ignored, so every row gets its line below it; the library's
     * divider can also draw vertical lines.
     */
    public RecycleViewDivider(Context context, int orientation, int thickness, int color) {
        this.thickness = thickness;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, thickness);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness, paint);
        }
    }
}
