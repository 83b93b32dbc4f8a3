/*
 * A WebView that clips its own drawing to a rounded rectangle. setRoundRadius fills the radius
 * array and asks for a redraw. onDraw rebuilds the clip path from the current scroll and size on
 * every frame, before the normal WebView drawing runs.
 */
package com.fentalia.proxymaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public Path clipPath = new Path();
    public RectF clipRect = new RectF();
    public float[] roundRadii = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The array holds four x,y pairs, one per corner, so one value rounds every corner evenly;
     * zero or negative input gives square corners.
     */
    public void setRoundRadius(float radius) {
        if (radius <= 0) {
            radius = 0;
        }
        roundRadii[0] = radius > 0 ? radius : 0;
        roundRadii[1] = radius > 0 ? radius : 0;
        roundRadii[2] = radius > 0 ? radius : 0;
        roundRadii[3] = radius > 0 ? radius : 0;
        roundRadii[4] = radius > 0 ? radius : 0;
        roundRadii[5] = radius > 0 ? radius : 0;
        roundRadii[6] = radius > 0 ? radius : 0;
        roundRadii[7] = radius > 0 ? radius : 0;
        invalidate();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();

        clipPath.reset();
        // The rectangle is offset by the scroll position so it covers the visible area; with
        // scroll (0, 300) and a 400x800 view it spans (0,300) to (400,1100).
        clipRect.set(scrollX, scrollY, scrollX + getWidth(), scrollY + getHeight());

        clipPath.addRoundRect(clipRect, roundRadii, Path.Direction.CW);

        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
