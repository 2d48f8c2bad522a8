/*
 * Draws the image as a rounded rectangle with a centered white "+1" label. onDraw replaces the
 * normal ImageView drawing: it turns the current drawable into a bitmap, wraps it in a clamped
 * BitmapShader scaled to cover the view, and fills a rounded rect with that shader. initPaints,
 * run by both constructors, creates the matrix and paints and sets the radius. Nothing is drawn
 * when there is no drawable.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import util.DisplayUtils;

public class RoundedImagView extends AppCompatImageView {
    private Paint shaderPaint;
    private Paint textPaint;
    private BitmapShader shader;
    private Matrix shaderMatrix;

    /**
     * Replaced by 20dp in initPaints, so the value 10 is never used for drawing.
     */
    private int cornerRadius = 10;

    /**
     * A BitmapDrawable gives its bitmap directly. Other drawables are rendered into a new ARGB
     * bitmap at their intrinsic size, falling back to the view size when that size is 0 or less.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width;
            if (drawable.getIntrinsicWidth() <= 0) {
                width = this.getWidth();
            } else {
                width = drawable.getIntrinsicWidth();
            }

            int height;
            if (drawable.getIntrinsicHeight() <= 0) {
                height = this.getHeight();
            } else {
                height = drawable.getIntrinsicHeight();
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    private void initPaints() {
        shaderMatrix = new Matrix();
        shaderPaint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtils.spToPx(getContext(), 12f));
        shaderPaint.setAntiAlias(true);
        // For example, at density 1.5 this gives 20 × 1.5 + 0.5 = 30.5, cast to 30 pixels.
        cornerRadius = dpToPx(getContext(), 20);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(getDrawable());
        // A new bitmap and shader are built on every draw, so a changed drawable is picked up
        // without extra bookkeeping.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            // Takes the larger of the two ratios so the bitmap covers the whole view. For example,
            // a 100×50 bitmap in a 200×200 view gives ratios 2 and 4, so the scale is 4 and the
            // 400×200 result is cropped on the right, since scaling starts at the top-left.
            scale = (getWidth() * 1f / bitmap.getWidth() > getHeight() * 1f / bitmap.getHeight()) ? getWidth() * 1f
                    / bitmap.getWidth()
                    : getHeight() * 1f / bitmap.getHeight();
        }
        shaderMatrix.setScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        //setShader
        shaderPaint.setShader(shader);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of descent plus ascent moves the baseline
        // down and centers the text vertically.
        float baseline = getHeight() / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2;
        RectF rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shaderPaint);
        float textWidth = textPaint.measureText("+1");
        canvas.drawText("+1", (getWidth() - textWidth) / 2f, baseline, textPaint);
    }


    public RoundedImagView(Context context) {
        super(context);
        initPaints();
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public static int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel, for example 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * displayMetrics.density + 0.5F);
    }
}
