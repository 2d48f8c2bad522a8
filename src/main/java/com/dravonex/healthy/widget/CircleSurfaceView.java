/*
 * Shows a SurfaceView clipped to the largest circle centred in the view. When the surface is
 * created, the view is switched to take part in normal drawing so that draw runs. draw then builds
 * the circular path, turns on anti-aliasing and bitmap filtering, clips the canvas and only then
 * lets SurfaceView draw.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Locale;

public class CircleSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public CircleSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
        setupFocus();
    }

    public CircleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setupFocus();
    }

    private void setupFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // SurfaceView skips draw by default; clearing that flag makes the overridden draw run so
        // the clip applies.
        setWillNotDraw(false);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // The shift halves the size, rounding down: a 401 px width gives 200.
        int centerX = w >> 1;
        int centerY = h >> 1;

        // The smaller half decides the radius: a 400 x 300 view gives centre (200, 150) and radius
        // 150.
        int radius = Math.min(centerX, centerY);

        //提供一个圆圈
        Path path = new Path();
        Log.d("CurcleSurfaceView", String.format(Locale.getDefault(), "w %d h %d radius %d", w, h, radius));
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        //开启抗锯齿和位图过滤
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // From API 26 the one-argument clipPath is used, which intersects; REPLACE is kept for
        // older releases only, as newer platforms reject clip ops that can widen the clip.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        // Drawing after the clip keeps all content inside the circle.
        super.draw(canvas);
    }
}
