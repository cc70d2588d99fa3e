/*
 * A ViewPager whose touch interception catches any IllegalArgumentException thrown by the base
 * class. It prints the stack trace instead of letting the exception escape touch dispatch.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @描述 拦截触摸事件时忽略 IllegalArgumentException 的 ViewPager
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When the base call throws, returnValue stays false, so that event is not intercepted and
     * goes on to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean returnValue = false;
        try {
            returnValue = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

}
