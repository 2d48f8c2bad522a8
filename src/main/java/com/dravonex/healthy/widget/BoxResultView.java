/*
 * Draws a row of coloured rounded boxes, one per Box, each one sixth of the view width. The box
 * marked by highlightIndex also gets a larger primary-colour rounded rect behind it and a triangle
 * pointer at the top edge. setData stores the list and index and recomputes sizes from the current
 * width and height, and onLayout recomputes them again whenever the view is laid out. onDraw then
 * walks the list left to right, advancing one box width per item.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravonex.healthy.R;
import com.dravonex.healthy.bean.Box;

import java.util.ArrayList;
import java.util.List;

public class BoxResultView extends View {
    int total = 0;
    List<Box> boxes = new ArrayList<>();
    int boxWidth = 0;
    int gap = 0;
    int viewHeight = 0;
    /**
     * Only sets box width as width / columns; nothing wraps, so each box simply starts one
     * boxWidth after the previous one.
     */
    int columns = 6;
    int xOffset = 0;
    Paint fillPaint = new Paint();
    Paint highlightPaint = new Paint();
    int highlightIndex;
    int barHeight = 10;

    public BoxResultView(Context context) {
        super(context);
        initPaints();
    }

    public BoxResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
    void initPaints(){
        fillPaint.setColor(getResources().getColor(R.color.bg_light_green));
        fillPaint.setAntiAlias(true);
        highlightPaint.setColor(getResources().getColor(R.color.colorPrimary));
        highlightPaint.setAntiAlias(true);
    }




    /**
     * Keeps the caller's list rather than a copy. Sizes come from the current size, so before the
     * first layout they are 0 until onLayout runs.
     */
    public void setData(List<Box> boxes, int highlightIndex,int total) {
        this.boxes = boxes;
        this.total = total;
        this.highlightIndex = highlightIndex;
        boxWidth = getWidth() / columns;
        // A tenth of a box, as in onLayout: at 600 px, boxWidth is 100 and gap is 10.
        gap = getWidth() / columns / 10;
        viewHeight = getHeight();
        invalidate();
    }

    public List<Box> getList() {
        return boxes;
    }
    @Override
    protected void onDraw(Canvas canvas) {

        // An empty list draws nothing and also skips super.onDraw.
        if (boxes.size() <= 0)
            return;
        // Reset on every pass so drawing always starts at the left edge.
        xOffset = 0;
        for(int i=0; i<boxes.size();i++){
            Box box = boxes.get(i);
            // An index outside 0 to size-1, such as -1, highlights no box.
            if(i == highlightIndex) {
                RectF rectF = new RectF();
                rectF.left = xOffset;
                rectF.right = xOffset + boxWidth;
                rectF.top = viewHeight;
                rectF.bottom = barHeight;
                canvas.drawRoundRect(rectF, 10, 10, highlightPaint);
                Path path = new Path();
                // The triangle's apex sits at barHeight below the box centre, with its base on the
                // top edge 4 * gap wide: with boxWidth 100 and gap 10, the base runs from x 30 to
                // 70 and the apex is at (50, 10).
                path.moveTo(xOffset + boxWidth / 2, barHeight);
                path.lineTo(xOffset + boxWidth / 2 - (2 * gap), 0);
                path.lineTo(xOffset + boxWidth / 2 + (2 * gap), 0);
                path.close(); // Connects last to first
                canvas.drawPath(path, highlightPaint);
            }

            // getColor must be a colour resource id; any other int makes getResources().getColor
            // throw Resources.NotFoundException.
            fillPaint.setColor(getResources().getColor(box.getColor()));
            RectF rectF = new RectF();
            // Each box is inset by gap on every side within its slot, so the highlight shows as a
            // frame around it.
            rectF.left = xOffset + gap;
            rectF.right = xOffset + boxWidth - gap;
            rectF.top = viewHeight - gap;
            rectF.bottom = barHeight + gap;
            canvas.drawRoundRect(rectF, 10, 10, fillPaint);

            xOffset += boxWidth;
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        boxWidth = getWidth() / columns;
        gap = getWidth() / columns / 10;
        viewHeight = getHeight();
    }
}
