// Stand-in for ShapeLayout (com.zolad.shapelayout, not served): a FrameLayout whose children are
// cut to the shape its model draws.
package com.zolad.shapelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zolad.shapelayout.shape.DrawableShapeModel;

public class ShapeLayout extends FrameLayout {
    private DrawableShapeModel shapeModel;

    public ShapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setShapeModel(DrawableShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shapeModel != null) {
            shapeModel.clipCanvas(canvas);
        }
    }
}
