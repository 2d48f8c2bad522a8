/*
 * Draws a horizontally scrollable bar chart of ChartEntry items. Each entry gets a rounded bar
 * with its value printed inside, plus an optional overlaid down bar, over a dashed horizontal grid
 * with y-axis labels and a date label under each run of entries. setMode picks how many columns
 * fill the width (7 or 31), and the bar geometry comes from the view width divided by that count.
 * setData stores the list and redraws. onDraw then walks the list twice, first for date labels and
 * then for bars, and moves the shared cursors barX and barStartX one column at a time. Dragging
 * changes scrollOffset, which is added to the x coordinate of the labels and bars.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dravonex.healthy.R;

import app.util.DateFormatter;

import entity.ChartEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MyChartView extends View {
    private Paint barPaint, highlightPaint, dateTextPaint, axisLabelPaint, valueTextPaint, grayPaint, downBarPaint, gridPaint;

    public void setListener(ChartListener listener) {
        this.listener = listener;
    }

    private ChartListener listener;
    private Rect textBounds;
    private int viewWidth;
    private int viewHeight;
    /**
     * barX and barStartX are reset at the top of onDraw and then advanced per entry, so the values
     * other methods store in them are replaced before drawing. barSpacing, however, is used as
     * last set by onLayout, setData or onWindowVisibilityChanged.
     */
    private int barX;
    private int barStartX;
    /**
     * Equals width / visibleColumns, which is a third of a column; each bar is drawn two spacings
     * wide.
     */
    private int barSpacing;
    private List<ChartEntry> dataList = new ArrayList<>();
    /**
     * onDraw compares each entry index with selectedIndex * 2 and selectedIndex * 2 + 1; the
     * starting value 1000 matches only indices 2000 and 2001.
     */
    private int selectedIndex = 1000;
    private int pendingIndex = -1;
    /**
     * Entry indices in this list are drawn in flat selectLeftColor instead of the gradient.
     */
    private List<Integer> selectedItems = new ArrayList<>();
    private int leftColor;
    private int rightColor;
    private int leftColorBottom;
    private int selectLeftColor;
    private int selectRightColor;

    /**
     * Changes the column counts but does not recompute barSpacing or redraw. onDraw and
     * onTouchEvent read columns directly, while barSpacing changes only at the next onLayout,
     * setData or visibility change. A null mode is stored and leaves the counts as they were.
     */
    public void setMode(ChartMode mode) {
        this.mode = mode;
        if (mode == null) {
            return;
        }
        switch (mode) {
            case WEEK:
                this.columns = 7;
                // Three sub-columns per column, so WEEK gives 21 and barSpacing becomes width /
                // 21.
                this.visibleColumns = this.columns * 3;
                break;
            case MONTH:
                this.columns = 31;
                this.visibleColumns = this.columns * 3;
                break;
            default:
                break;
        }
    }

    private int rightColorBottom;

    private int lineColor;
    /**
     * These defaults match WEEK mode.
     */
    int columns = 7;
    int visibleColumns = columns * 3;
    /**
     * When true, onDraw uses the 0–200 axis and draws each entry's down bar and down value.
     */
    boolean showDownValues = false;

    ChartMode mode = ChartMode.WEEK;

    int screenWidthDp = 0;

    enum ChartMode {
        WEEK, MONTH;
    }


    /**
     * 其他构造方法都委托到这里
     */
    public MyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes set in the XML appear among these indices, so a colour left out keeps
        // its field at 0 (transparent) instead of the default given to getColor.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyChartView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.MyChartView_leftColor:
                    // 设置默认颜色为蓝色
                    leftColor = typedArray.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.MyChartView_leftColorBottom:
                    leftColorBottom = typedArray.getColor(attr, Color.RED);
                    break;
                case R.styleable.MyChartView_rightColor:
                    rightColor = typedArray.getColor(attr, Color.RED);
                    break;
                case R.styleable.MyChartView_rightColorBottom:
                    rightColorBottom = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.MyChartView_selectLeftColor:
                    selectLeftColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.MyChartView_selectRightColor:
                    selectRightColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.MyChartView_xyColor:
                    lineColor = typedArray.getColor(attr, Color.GREEN);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        initPaints();
    }

    public MyChartView(Context context) {
        this(context, null);
    }

    public MyChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns [width, height] in dp by dividing the default display's pixels by its density and
     * truncating; 1080 px at density 2.75 gives 392.
     */
    private ArrayList<Integer> getScreenSizeDp() {
        Context context = this.getContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float density = dm.density;
        ArrayList<Integer> res = new ArrayList<>();
        res.add((int) (widthPixels / density));
        res.add((int) (heightPixels / density));
        return res;
    }

    /**
     * Text sizes are in pixels. gridPaint draws 10 px dashes with 20 px gaps, and axisLabelPaint
     * keeps Paint's default colour and size.
     */
    void initPaints() {
        // 初始化画笔
        dateTextPaint = new Paint();
        dateTextPaint.setAntiAlias(true);
        valueTextPaint = new Paint();
        valueTextPaint.setTextSize(25);
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setColor(Color.WHITE);
        textBounds = new Rect();

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(Color.WHITE);

        downBarPaint = new Paint();

        grayPaint = new Paint();
        grayPaint.setColor(Color.GRAY);
        downBarPaint.setColor(getResources().getColor(R.color.silder1));

        axisLabelPaint = new Paint();
        axisLabelPaint.setAntiAlias(true);

        gridPaint = new Paint();
        // 网格线为虚线
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
    }

    /**
     * The list must be non-null because its size is logged before it is stored, and a null
     * showDownValues throws on unboxing. An empty list is kept, and onDraw then draws nothing.
     * Before layout getWidth() is 0, so every value here is 0 until onLayout recomputes
     * barSpacing.
     */
    public void setData(List<ChartEntry> list, Boolean showDownValues) {
        dataList = list;
        Log.d("TAG33", "list size" + list.size());
        barSpacing = getWidth() / visibleColumns; // 每个柱子之间的间隔
        barX = getWidth() / columns;
        barStartX = (getWidth() / columns) - barSpacing - 3;
        this.showDownValues = showDownValues;
        invalidate();
    }

    public int getLeftColorBottom() {
        return leftColorBottom;
    }

    public int getLeftColor() {
        return leftColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getRightColor() {
        return rightColor;
    }

    public int getRightColorBottom() {
        return rightColorBottom;
    }

    public int getSelectLeftColor() {
        return selectLeftColor;
    }

    public int getSelectRightColor() {
        return selectRightColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dateTextPaint.setColor(lineColor);
        // With no data, onDraw stops here after setting only the date text colour.
        if (dataList == null || dataList.size() <= 0) return;
        barX = getWidth() / columns;
        barStartX = (getWidth() / columns) - barSpacing;

        // Both cursors start half a column to the left. With width 1050 and 7 columns (150 per
        // column, spacing 50), barX is 150 - 75 = 75 and barStartX is 100 - 75 = 25.
        barX = barX - getWidth() / columns / 2;
        barStartX = barStartX - getWidth() / columns / 2;
        int dataLength = dataList.size(); // 数据的长度

        // 绘制纵坐标刻度
        int unitHeight = viewHeight / 120; // 每单位数值对应的像素高度
        // The first entry's minValue is passed to ChartEntry.scaleValue for every axis label.
        int minVal = dataList.get(0).minValue;
        List<Float> yAxisValues = Arrays.asList(0f, 20f, 40f, 60f, 80f); // 纵坐标刻度
        List<Float> curveYAxisValues = Arrays.asList(0f, 40f, 80f, 120f, 160f, 200f); // 纵坐标刻度
        // 绘制网格线
        if (showDownValues) {
            for (int i = 0; i < curveYAxisValues.size(); i++) {
                // 绘制纵坐标刻度文本
                canvas.drawText(curveYAxisValues.get(i).intValue() + "", barX + scrollOffset, viewHeight - 100 - ChartEntry.scaleValue(curveYAxisValues.get(i), minVal) * unitHeight, axisLabelPaint);
                canvas.drawLine(barX + scrollOffset + (getWidth() / columns) - 50, viewHeight - 100 - ChartEntry.scaleValue(curveYAxisValues.get(i), minVal) * unitHeight, getWidth(), viewHeight - 100 - ChartEntry.scaleValue(curveYAxisValues.get(i), minVal) * unitHeight, gridPaint);
            }
        } else {
            for (int i = 0; i < yAxisValues.size(); i++) {
                // 绘制纵坐标刻度文本
                canvas.drawText(yAxisValues.get(i).intValue() + "", barX + scrollOffset, viewHeight - 100 - ChartEntry.scaleValue(yAxisValues.get(i), minVal) * unitHeight, axisLabelPaint);
                canvas.drawLine(barX + scrollOffset + (getWidth() / columns) - 50, viewHeight - 100 - ChartEntry.scaleValue(yAxisValues.get(i), minVal) * unitHeight, getWidth(), viewHeight - 100 - ChartEntry.scaleValue(yAxisValues.get(i), minVal) * unitHeight, gridPaint);
            }
        }

        // Moves both cursors one column right so the first entry sits one column after the axis
        // labels; with the numbers above, barX becomes 225 and barStartX 175.
        barX = barX + (getWidth() / columns);
        barStartX = barStartX + (getWidth() / columns);

        // 循环绘制日期标签
        String lastDate = "";
        for (int i = 0; i < dataLength; i++) {
            dateTextPaint.setTextSize(35);
            dateTextPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中
            // These bounds only shift the date label by half their width and height, and they are
            // measured from the entry number rather than the date text.
            dateTextPaint.getTextBounds((i + 1) + "", 0, String.valueOf(i).length(), textBounds); // 获取文本边界
            String dateText = DateFormatter.format(new Date(dataList.get(i).getTime()));

            // 绘制日期标签
            if (!lastDate.equals(dateText)) {
                // Dates sit 60 px above the bottom edge, below the bar baseline at viewHeight -
                // 100.
                float y = viewHeight - 60;
                canvas.drawText(dateText, scrollOffset + barX - textBounds.width() * 1 / 2, y + textBounds.height() * 1 / 2, dateTextPaint);
                lastDate = dateText;
            }
            barX += (getWidth() / columns);
        }
        // 循环绘制柱子
        for (int i = 0; i < dataLength; i++) {
            // 如果当前柱子在selectedItems列表中，则高亮显示
            if (selectedItems.contains(i)) {
                // 判断是否有选中的 柱形图数据
                barPaint.setShader(null);
                barPaint.setColor(selectLeftColor);
                // 如果当前柱子不在selectedItems列表中，则使用渐变色
            } else {
                // The gradient runs from the bar's bottom-left to its top-right, with leftColor at
                // the bottom and leftColorBottom at the top. It is built without scrollOffset, so
                // its position stays fixed while the bars scroll through it.
                LinearGradient shader = new LinearGradient(barStartX, viewHeight - 100, barStartX + barSpacing, viewHeight - 100 - dataList.get(i).getUpHeight() * unitHeight, leftColor, leftColorBottom, Shader.TileMode.MIRROR);
                barPaint.setShader(shader);
            }
            barPaint.setStyle(Paint.Style.FILL);
            int shadowColor = (i != selectedIndex * 2) && (i != selectedIndex * 2 + 1) ? Color.WHITE : Color.BLUE;
            highlightPaint.setColor(shadowColor);
            RectF rectF = new RectF();
            rectF.left = barStartX + scrollOffset;
            // A bar is two spacings wide: with a spacing of 50 it covers 100 px of the 150 px
            // column, from barStartX to barStartX + 100. It stands on the baseline at viewHeight -
            // 100 and is getUpHeight() times unitHeight tall.
            rectF.right = barStartX + barSpacing * 2 + scrollOffset;
            rectF.bottom = viewHeight - 100;
            rectF.top = viewHeight - 100 - dataList.get(i).getUpHeight() * unitHeight;
            canvas.drawRoundRect(rectF, 10, 10, barPaint);
            // The down bar shares the up bar's x range and baseline and is painted on top of it in
            // downBarPaint's colour.
            if (showDownValues) {
                RectF downRect = new RectF();
                downRect.left = barStartX + scrollOffset;
                downRect.right = barStartX + barSpacing * 2 + scrollOffset;
                downRect.bottom = viewHeight - 100;
                downRect.top = viewHeight - 100 - dataList.get(i).getDownHeight() * unitHeight;
                canvas.drawRoundRect(downRect, 10, 10, downBarPaint);
            }

            // A zero up value prints no number; any other value is truncated to an int and drawn
            // in white, with its baseline 50 px below the bar's top.
            if (dataList.get(i).getUpValue() != 0.0f) {
                canvas.drawText((int) dataList.get(i).getUpValue() + "", barStartX + scrollOffset, viewHeight - 50 - (dataList.get(i).getUpHeight() * unitHeight), valueTextPaint);
            }
            if (showDownValues && dataList.get(i).getDownValue() != 0.0f) {
                Log.d("33", " draw down text" + dataList.get(i).getDownValue() + " " + dataList.get(i).getDownHeight() * unitHeight);
                canvas.drawText((int) dataList.get(i).getDownValue() + "", barStartX + scrollOffset,
                        viewHeight - 50 - (dataList.get(i).getDownHeight() * unitHeight), valueTextPaint);
            }
            canvas.drawText("", barX + scrollOffset, viewHeight - 100, valueTextPaint);
            // Only barStartX moves here; barX keeps the value it reached in the date loop.
            barStartX += (getWidth() / columns);

        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed on every layout; width 1050 in WEEK mode gives barX 150,
        // barSpacing 50 and barStartX 100. onDraw overrides barX and barStartX but draws with this
        // barSpacing.
        super.onLayout(changed, left, top, right, bottom);
        // 在onLayout中获取视图宽高，计算柱子间隔
        viewWidth = getWidth();
        viewHeight = getHeight();
        barX = getWidth() / columns;
        barSpacing = getWidth() / visibleColumns; // 每个柱子之间的间隔
        barStartX = (getWidth() / columns) - barSpacing; // 每个柱子左边的起始坐标
    }


    /**
     * Only EXACTLY specs are used in full. AT_MOST and UNSPECIFIED get half the given size, so
     * wrap_content inside a 1000 px parent measures 500.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        screenWidthDp = getScreenSizeDp().get(0);
        Log.d("TAG33", "scrreent width " + screenWidthDp);

        // 非精确模式时取可用尺寸的一半
        setMeasuredDimension(widthSpecMode == MeasureSpec.EXACTLY ? widthSize : widthSize * 1 / 2, heightSpecMode == MeasureSpec.EXACTLY ? heightSize : heightSize * 1 / 2);
    }

    // 横向滑动的偏移量
    float scrollOffset = 0f;
    // 上一次触摸事件的X点
    float lastTouchX = 0f;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录初始点击位置
                break;
            case MotionEvent.ACTION_MOVE:

                // ACTION_DOWN breaks to the shared line below and so stores its x as lastTouchX.
                // This check matters only when that stored x was exactly 0, and then the first
                // move causes no shift.
                if (lastTouchX == 0) {
                    lastTouchX = event.getX();
                }
                float currentX = event.getX();
                float moveX = currentX - lastTouchX;
                // A right swipe clamps the offset to at most 0, keeping column 0 at the left edge.
                // A left swipe stops once the last column reaches the right edge.
                scrollOffset += moveX;
                Log.i("TAG33", "moveX = " + moveX);
                Log.i("TAG33", "_afterScrollDraw = " + scrollOffset);

                if (moveX > 0) {
                    Log.d("TAG33", "move right scorllwidth" + scrollOffset);
                    // 手指右滑时不允许越过左边界
                    if (moveX > 0 && scrollOffset > 0)
                        scrollOffset = 0;
                }
                // 手指左滑时不允许最后一列越过右边界
                float minOffset = Math.min(0, getWidth() - (dataList.size() + 1) * (getWidth() / columns));
                if (moveX < 0 && scrollOffset < minOffset)
                    scrollOffset = minOffset;
                // 重绘
                postInvalidate();
                break;
            default:
                // UP, CANCEL and other actions return without updating lastTouchX, so the next
                // gesture's ACTION_DOWN supplies its starting point.
                return true;
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Becoming visible recomputes geometry from the current width. The extra - 3 on barStartX
        // does not last, because onDraw recomputes barStartX from barSpacing.
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            barSpacing = getWidth() / visibleColumns; // 每个柱子之间的间隔
            barX = getWidth() / columns;
            barStartX = (getWidth() / columns) - barSpacing - 3;
        }
    }

    /**
     * This and the other colour setters only store the value without invalidating, so a change
     * appears at the next redraw.
     */
    public void setLeftColorBottom(int leftColorBottom) {
        this.leftColorBottom = leftColorBottom;
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public void setLineColor(int lineColor) {
        // 日期文本使用该颜色绘制
        this.lineColor = lineColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public void setRightColorBottom(int rightColorBottom) {
        this.rightColorBottom = rightColorBottom;
    }

    public void setSelectLeftColor(int selectLeftColor) {
        this.selectLeftColor = selectLeftColor;
    }

    public void setSelectRightColor(int selectRightColor) {
        this.selectRightColor = selectRightColor;
    }


    /**
     * 接口监听
     */
    public interface ChartListener {
    }
}
