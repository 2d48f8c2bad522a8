// Stand-in for ShapeLayout's drawable model (not served): keeps only what lies under the drawable.
package com.zolad.shapelayout.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class DrawableShapeModel {
    private final Drawable drawable;
    private final Paint paint = new Paint();

    public DrawableShapeModel(Drawable drawable) {
        this.drawable = drawable;
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Masks what the canvas holds with the drawable, stretched over the whole canvas. */
    public void clipCanvas(Canvas canvas) {
        Bitmap mask = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, mask.getWidth(), mask.getHeight());
        drawable.draw(new Canvas(mask));
        canvas.drawBitmap(mask, 0, 0, paint);
    }
}
