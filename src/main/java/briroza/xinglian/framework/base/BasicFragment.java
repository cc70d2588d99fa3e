/*
 * Base fragment that keeps its host activity as a Context, captured in onCreate, and declares
 * initView, initData and initListener steps for subclasses to implement; rootView is left for
 * subclasses to assign.
 */
package briroza.xinglian.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BasicFragment extends Fragment {

    protected View rootView;

    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Returns null before onCreate has run.
     */
    public Context getAppContext() {
        return context;
    }

    /**
     * 初始化组件
     */
    protected abstract void initView();

    /**
     * 初始化业务逻辑
     */
    protected abstract void initData();

    /**
     * 初始化控制器
     */
    protected abstract void initListener();
}
