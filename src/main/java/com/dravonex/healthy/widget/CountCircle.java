/*
 * Draws a ring arc from twelve o'clock and a centred label. The arc sweeps clockwise over progress
 * / max of a full circle, and the label is that sweep turned back into a number followed by "s".
 * Colours, ring width and text size come from CountDownCircle attributes with defaults, and max
 * starts at 10. onLayout must build arcBounds before onDraw uses it. setProgress then sets the
 * sweep and asks for a redraw.
 */
package com.dravonex.healthy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravonex.healthy.R;

import androidx.core.content.ContextCompat;

public class CountCircle extends View {
    // 画布宽高
    private int viewHeight;
    private int viewWidth;
    // 圆环画笔
    private Paint arcPaint;
    // 圆环的颜色
    private int arcColor;
    // 圆环宽度
    private float strokeWidth;
    // 圆环度数
    private float sweepAngle;
    // 圆环矩形
    private RectF arcBounds;

    /**
     * Does not recompute sweepAngle or redraw, so call setProgress afterwards. A max of 0 makes
     * setProgress throw ArithmeticException from the int division.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }

    // 圆环提示文字大小
    private int textSize;
    // 圆环提示文字颜色
    private int textColor;
    // 圆环倒计时时间
    private int countdownTime;
    // 属性值动画
    ValueAnimator animator;
    private int max;


    public CountCircle(Context context) {
        this(context, null);
    }

    public CountCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownCircle);

        // 圆环颜色，默认为bg_light_green
        arcColor = typedArray.getColor(R.styleable.CountDownCircle_ringcolor, ContextCompat.getColor(getContext(), R.color.bg_light_green));
        // 圆环宽度，默认为40
        strokeWidth = typedArray.getFloat(R.styleable.CountDownCircle_ringwidth, 40);
        // 圆环提示文字大小，默认为60
        textSize = typedArray.getDimensionPixelSize(R.styleable.CountDownCircle_progresstextsize, 60);
        // 圆环提示文字颜色,默认为bg_light_green
        textColor = typedArray.getColor(R.styleable.CountDownCircle_progresstextcolor, ContextCompat.getColor(getContext(), R.color.bg_light_green));
        // 圆环倒计时时间,默认为60s
        countdownTime = typedArray.getInteger(R.styleable.CountDownCircle_countdowntime, 60);

        typedArray.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        // 设置画布重新绘制（才会执行onDraw）
        setWillNotDraw(false);
        max = 10;
    }

    // 取消属性动画
    @Deprecated
    public void cancelAnimation() {
        if (animator != null) animator.cancel();
    }

    public interface OnCountDownListener {
    }

    private OnCountDownListener listener;

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置圆环颜色
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, arcPaint);

        // 设置圆环进度文字
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The float result prints with a decimal part: max 10 and progress 3 give sweep 108, then
        // 108 * 10 / 360 = 3.0, so the label is "3.0s".
        String progressText = sweepAngle * max / 360 + "s";
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centres the text vertically: the font's top and bottom offsets are averaged and
        // subtracted from the box's vertical centre to get the baseline.
        int baseline = (int) ((arcBounds.bottom + arcBounds.top - fontMetrics.bottom - fontMetrics.top) / 2);
        canvas.drawText(progressText, arcBounds.centerX(), baseline, textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 获取画布的宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // 矩形边界为内图
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);


    }

    /**
     * 描述：设置倒计时时间
     *
     * @param countdowntime 时间（如：60，单位为s）
     */
    public void setCountdowntime(int countdowntime) {
        this.countdownTime = countdowntime;
        invalidate();
    }


    public void setProgress(int progress)
    {
        // Int arithmetic truncates: progress 3 with max 7 gives 1080 / 7 = 154 degrees, so the
        // label then reads about 2.99s, not 3.
        sweepAngle=(progress*360)/max;
        invalidate();
    }
}
