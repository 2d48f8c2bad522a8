/*
 * Turns a FrameLayout into a pressable button. A touch shrinks it to 95% around its centre,
 * lifting the finger grows it back, and the click fires only when that release animation ends.
 * onTouchEvent sets the shared flags moved and pendingClick, and the release animation's listener
 * reads them later, so the click is decided after the animation rather than at ACTION_UP. Dragging
 * outside the view plus a 10dp margin ends the press without a click, and so does ACTION_CANCEL.
 * An optional customBgColor attribute gives the button a rounded solid background.
 */
package com.dravonex.healthy.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.dravonex.healthy.R;

public class HomeButtonView extends FrameLayout{
    /**
     * Holds 10dp converted to pixels in init; isTouchInside widens the hit area by this much on
     * every side.
     */
    private float touchSlop;
    private boolean moved = false;
    private ScaleAnimation pressAnimation;
    private ScaleAnimation releaseAnimation;
    /**
     * Set on ACTION_DOWN and ACTION_UP and cleared on ACTION_CANCEL; it is read only when the
     * release animation finishes.
     */
    private boolean pendingClick = false;


    public HomeButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        touchSlop = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics()
        );

        pressAnimation = new ScaleAnimation(
                1.0f, 0.95f, 1.0f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Fill-after keeps the button at 0.95 once the 200 ms shrink ends, so it stays small until
        // the release animation starts from that same scale.
        pressAnimation.setFillAfter(true);
        pressAnimation.setDuration(200);

        releaseAnimation = new ScaleAnimation(
                0.95f, 1.0f, 0.95f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        releaseAnimation.setFillAfter(true);
        releaseAnimation.setDuration(200);

        releaseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both checks are needed because three paths share this animation: a drag out of
                // bounds leaves moved true, a cancel clears pendingClick, and only a plain lift
                // gets through to the click.
                if (pendingClick && !moved) {
                    performClick();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeButtonView);
        // customBgColor is read as a colour string. Empty or missing keeps the existing
        // background.
        String bgColor = typedArray.getString(R.styleable.HomeButtonView_customBgColor);
        typedArray.recycle();
        if (!TextUtils.isEmpty(bgColor)){
            setBgColor(bgColor);
        }
    }

    private boolean isTouchInside(MotionEvent ev) {
        // 按钮外 touchSlop 范围内的触摸也视为有效
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        // For example, at density 3 touchSlop is 30 px, so a 200 px wide view accepts x from -30
        // up to 229.
        return x >= -touchSlop
                && y >= -touchSlop
                && x < getWidth() + touchSlop
                && y < getHeight() + touchSlop;
    }

    private void startPressAnimation() {
        invalidate();
        startAnimation(pressAnimation);
    }

    private void startReleaseAnimation() {
        invalidate();
        startAnimation(releaseAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                moved = false;
                pendingClick = true;
                startPressAnimation();
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                // Only the first exit counts. moved stays true until the next ACTION_DOWN, so
                // moving back inside neither shrinks the button again nor allows a click.
                if (!isTouchInside(event) && !moved) {
                    moved = true;
                    startReleaseAnimation();
                }

                return true;
            }

            case MotionEvent.ACTION_UP: {
                // After an exit the release animation has already run, so lifting the finger does
                // nothing.
                if (!moved) {
                    pendingClick = true;
                    startReleaseAnimation();
                }

                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A parent took the gesture: the button grows back without a click.
                if (!moved) {
                    pendingClick = false;
                    startReleaseAnimation();
                }

                return true;
            }
        }

        // Every event is consumed, including actions not listed, so the view keeps receiving the
        // rest of the gesture.
        return true;
    }

    @SuppressLint("ResourceAsColor")
    public void setBgColor(String color){
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // customBgColor value must be a valid colour string; the corner radius of 15 is in pixels.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(15);
        gd.setColor(Color.parseColor(color));
        this.setBackgroundDrawable(gd);

    }
}
