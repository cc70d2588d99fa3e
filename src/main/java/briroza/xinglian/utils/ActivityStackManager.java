/*
 * Keeps a single shared stack of Activity references. pushActivity appends to it, currentActivity
 * reads the top, finishActivity finishes and removes one entry, and finishAllActivities keeps
 * finishing the top until the stack is empty. The stack is created on the first push, so the
 * reading methods need at least one earlier push.
 */
package briroza.xinglian.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * activity界面栈管理器
 */
public class ActivityStackManager {

    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static ActivityStackManager instance;
    /**
     * Null until the first pushActivity; the last element is treated as the current Activity.
     */
    private Stack<Activity> activityStack;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }


    /**
     * 将Activity加入栈中
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are not checked, so pushing the same Activity twice stores it twice.
        activityStack.add(activity);
        Log.d("MyActivityManager ", "size = " + activityStack.size());
    }

    /**
     * 获取当前Activity
     *
     * @return
     */
    public Activity currentActivity() {
        // Needs at least one earlier push: if the stack was never created this throws
        // NullPointerException, and on an empty stack lastElement throws NoSuchElementException.
        return activityStack.lastElement();
    }

    /**
     * 获取Activity是否存在多个
     *
     * @return
     */
    public boolean hasMultipleActivities() {
        return activityStack.size() > 1;
    }


    /**
     * 关闭Activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        // Finishes first, then removes only the first matching entry; an Activity that is not in
        // the stack is still finished.
        if (activityStack != null && activityStack.size() > 0 && activity != null) {
            //结束Activity
            activity.finish();
            // 从Activity列表中删除Activity
            activityStack.remove(activity);
        }
    }

    /**
     * 退出应用程序
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            while (activityStack.size() > 0) {
                Activity activity = currentActivity();
                // finishActivity ignores null, so a null on top would never be removed; breaking
                // here stops an endless loop.
                if (activity == null) {
                    break;
                }
                finishActivity(activity);
            }
        }
    }

}
