/*
 * Base screen that fixes the creation order for subclasses: beforeSetContent, the layout from
 * getLayoutId, registration with ActivityStackManager, then initView, initData and initListener.
 * onDestroy hands the activity back to ActivityStackManager. It also offers a toolbar with
 * optional back and right-hand buttons, and navigation to other activities. A loading dialog is
 * guarded by a ten-second timer that swaps it for a network error alert, and a touch hook hides
 * the soft keyboard when a press lands outside the focused EditText. Loading state lives in
 * loadingDialog and countDownTimer, which toggleLoading, the timer callback and onDestroy all
 * share.
 */
package briroza.xinglian.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;
import briroza.xinglian.utils.ActivityStackManager;

public abstract class BasicActivity extends AppCompatActivity {

    protected final int initialState = 0;

    private LoadingDialog loadingDialog;
    /**
     * Counts down 10000 ms in 1000 ms ticks and reaches onFinish only if toggleLoading(false) or
     * onDestroy has not cancelled it first, so a load still showing after ten seconds is treated
     * as a network failure.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check keeps the error alert from appearing when no loading dialog was ever
            // created.
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
                showNetworkError();
            }
        }
    };

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 获取视图资源
     *
     * @return int
     */
    public abstract int getLayoutId();

    /**
     * 初始化业务逻辑
     */
    protected abstract void initData();

    /**
     * 初始化事件监听
     */
    protected abstract void initListener();

    /**
     * 设置内容视图之前的动作
     */
    protected void beforeSetContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 当软键盘弹起的时候，Activity整体向上顶，避免软键盘遮住控件
         */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Runs before setContentView so subclasses can act on the window before content is
        // attached; initView comes after setContentView so its view lookups find the inflated
        // layout.
        beforeSetContent();
        setContentView(getLayoutId());
        ActivityStackManager.getInstance().pushActivity(this);
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化工具栏
     *
     * @param title        工具栏名称
     * @param isShowLeftUi 是否显示返回图标
     */
    public void initToolbar(String title, boolean isShowLeftUi) {
        // Requires the layout from getLayoutId to contain a Toolbar with id title; the protected
        // toolbar field is assigned only here, so it stays null in activities that never call
        // initToolbar.
        toolbar = (Toolbar) findViewById(R.id.title);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        // The built-in action bar title is switched off so that only the toolbar_title text view
        // shows the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.findViewById(R.id.toolbar_title).setVisibility(View.VISIBLE);

        // When false, the left text view keeps whatever visibility the layout gives it and gets no
        // click handler.
        if (isShowLeftUi) {
            TextView resetPassword = (TextView) findViewById(R.id.toolbar_left_text);
            resetPassword.setVisibility(View.VISIBLE);
            resetPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through this class's onBackPressed, so tapping the left text behaves
                    // like the back key.
                    onBackPressed();
                }
            });
        }
    }

    protected Toolbar toolbar;

    /**
     * 设置右上角按钮 如果想隐藏右上角图标传入0即可。如果要显示文字请将图标设置成1即可
     */
    public void setRightButton(int rightId, String rightText, View.OnClickListener listener) {
        TextView rightTextView = (TextView) findViewById(R.id.toolbar_right_text);
        rightTextView.setText(rightText);
        if (rightId == 1) {
            rightTextView.setVisibility(View.VISIBLE);
        } else if (rightId != 0) {
            // Any rightId other than 0 or 1 is loaded as a drawable resource and drawn to the left
            // of the text.
            Drawable drawable = getResources().getDrawable(rightId);
            // setCompoundDrawables draws nothing unless bounds are set, hence the bounds at
            // intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            rightTextView.setCompoundDrawables(drawable, null, null, null);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        // A null listener leaves any listener set by an earlier call in place.
        if (listener != null) {
            rightTextView.setOnClickListener(listener);
        }
    }

    public void jumpTo(Class<? extends Activity> activity) {
        // Passes an empty Bundle so the two-argument overload can always call putExtras.
        jumpTo(activity, new Bundle());
    }

    public void jumpTo(Class<? extends Activity> activity, Bundle bundle) {
        // A null class shows a toast instead of starting anything.
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(this, activity);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(this, "jump to activity failed", Toast.LENGTH_LONG).show();
        }
    }

    public void showLoading(boolean show) {
        String hint_loading = "加载中,请稍后...";
        toggleLoading(show, hint_loading);
    }

    /**
     * Every show closes the dialog of an earlier show, creates a new LoadingDialog and restarts the
     * 10 s timer. Hiding dismisses the dialog of the most recent show, if there is one.
     */
    public void toggleLoading(boolean show, String msg) {
        if (show) {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            loadingDialog = new LoadingDialog(this, msg);
            loadingDialog.showDialog();
            countDownTimer.start();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            countDownTimer.cancel();
        }
    }

    private void showNetworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("加载失败，请检测网络!");
        builder.setNegativeButton("取消", null);
        // Both buttons have null listeners, so either one just closes the alert.
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When a dialog was created, cancelling the timer here stops onFinish from building an
        // alert for an activity that is being destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            countDownTimer.cancel();
            loadingDialog = null;
        }
        ActivityStackManager.getInstance().finishActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 点击EditText外边隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean res;
        // Only ACTION_DOWN gets the keyboard check and the full Activity dispatch; other actions
        // go straight to the window and fall back to onTouchEvent when no view consumes them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because shouldHideKeyboard returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            res = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                res = true;
            } else {
                res = onTouchEvent(ev);
            }
        }
        return res;
    }

    /**
     * 是否要隐藏键盘
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        boolean res = false;
        if (v != null && (v instanceof EditText)) {
            int[] left_top = {0, 0};
            //得到输入框在窗口中上下左右的位置
            v.getLocationInWindow(left_top);
            int top = left_top[1];
            int bottom = top + v.getHeight();
            int left = left_top[0];
            int right = left + v.getWidth();
            // Edges count as outside. Example: an EditText at window position (100, 200) sized 300
            // by 50 spans x 100 to 400 and y 200 to 250, so a press at (150, 300) hides the
            // keyboard while one at (150, 220) keeps it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                res = false;
            } else {
                // Turning focusability off makes the EditText give up focus; turning it back on
                // lets a later tap focus it again.
                v.setFocusable(false);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                res = true;
            }
        }
        return res;
    }
}
