/*
 * A ViewPager that takes every touch event for itself and decides on each move whether its parent
 * may take over the gesture. onTouchEvent blocks parent interception on ACTION_DOWN. It lets the
 * parent intercept only when the pager is on its first or last page and the finger keeps pushing
 * past that end. An ACTION_UP at exactly the down position goes to an OnSingleTouchListener
 * instead of the base pager.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自行处理所有触摸事件的viewpager，滑到两端时把事件交还给父布局，单击时通知监听器
 */

public class InnerViewPager extends ViewPager {

    OnSingleTouchListener singleTouchListener;
    PointF downPoint = new PointF();
    PointF curPoint = new PointF();

    float lastX = 0;
    /**
     * Signed horizontal delta of the first non-zero move in the current gesture, reset to 0 on
     * ACTION_DOWN. It fixes the gesture's initial direction, so a later reversal on an end page
     * does not release the parent.
     */
    float xDistance = 0;

    public InnerViewPager(Context context) {
        super(context);
    }

    public InnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Because this always intercepts, child views never get touch events; taps reach callers only
     * through the single-touch listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        curPoint.x = event.getX();
        curPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            lastX = downPoint.x;
            xDistance = 0;
            // Disallow the parent to intercept touch events.
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final float curX = event.getX();
            final int current_item = this.getCurrentItem();
            // Index of the last page, so the adapter must be set before any move arrives. With a
            // single page this is 0, and both end conditions then test item 0.
            int count = this.getAdapter().getCount() - 1;
            if (xDistance == 0) {
                if (Math.abs(curX - lastX) > 0) {
                    xDistance = curX - lastX;
                }
            }
            // Example: on page 0, a first move of +5 px sets xDistance to 5, and each further
            // rightward move lets the parent intercept. On the last page the same holds for
            // leftward moves.
            if (((current_item == count) && (curX - lastX < 0) && xDistance < 0)
                    || ((current_item == 0) && (curX - lastX > 0) && xDistance > 0)) {
                // Allow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // Disallow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            lastX = curX;
        }

        // Handle an up event.
        if (event.getAction() == MotionEvent.ACTION_UP
                && downPoint.x == curPoint.x && downPoint.y == curPoint.y) {
            // Handle the up event as a single-touch event.
            notifySingleTouch();
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    public void notifySingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        singleTouchListener = listener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

}
