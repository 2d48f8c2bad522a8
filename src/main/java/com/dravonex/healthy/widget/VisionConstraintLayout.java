/*
 * Turns a finger's press-and-release into one direction code for the listener, comparing the up
 * position with the down position. No intermediate moves are examined: only the two end points
 * count.
 */
package com.dravonex.healthy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Reports each swipe across it as a direction: 1 up, 2 right, 3 down, 4 left. Shorter moves than
 * the touch slop are taps and report nothing.
 */
public class VisionConstraintLayout extends ConstraintLayout {
    private final int touchSlop;
    private OnMoveListener listener;
    private float downX;
    private float downY;

    public interface OnMoveListener {
        void onMove(int key);
    }

    public VisionConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop comes from the system and is already scaled for the screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // A move counts when its larger axis exceeds the slop. When no listener is set,
            // nothing is reported.
            if (listener != null && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                // The larger axis wins, and y grows downward. For example, dx -40 and dy 10 gives
                // 4 (left). Equal magnitudes fall to the vertical branch.
                listener.onMove(Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? 2 : 4) : (dy > 0 ? 3 : 1));
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the gesture's later events
        // coming to this view. Otherwise ACTION_UP would never arrive.
        return true;
    }
}
