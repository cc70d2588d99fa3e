/*
 * Fragment base that tracks visibility through setUserVisibleHint. It calls the subclass's
 * loadData every time the hint becomes true, and onInvisible is an empty hook when it becomes
 * false.
 */
package briroza.xinglian.framework.widget;

import android.support.v4.app.Fragment;

/**
 * @描述 懒加载
 */
public abstract class LazyFragment extends Fragment {

    protected boolean visibleToUser;

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            onVisible();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {

    }
}
