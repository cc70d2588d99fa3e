/*
 * Shows a full-screen welcome screen, waits one second and then opens RegisterActivity on the
 * first start or LoginActivity afterwards, finishing itself either way. When the launcher opens it
 * again while the app's task already exists, it finishes at once so the existing task shows
 * instead.
 */
package briroza.xinglian.ui.root;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import briroza.xinglian.R;
import briroza.xinglian.framework.base.BasicActivity;

public class SplanActivity extends BasicActivity {
    private SharedPreferences preferences;
    @Override
    protected void beforeSetContent() {
        super.beforeSetContent();
        // The window flags are set in beforeSetContent, ahead of the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Only a launcher MAIN intent on an activity that is not the task root is dropped; every
        // other intent continues.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getBoolean("APP_FRIST_START", true)) {
            // The flag defaults to true and is cleared with commit(), a synchronous write, so
            // registration is chosen only once even if the app is killed during the delay.
            preferences.edit().putBoolean("APP_FRIST_START", false).commit();

            Message message = new Message();
            message.what = 1;
            // what 1 opens registration and what 2 opens login, each after 1000 ms.
            navigateHandler.sendMessageDelayed(message, 1000);

        } else {

            Message message = new Message();
            message.what = 2;
            navigateHandler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * 首次启动跳转到注册界面，否则跳转到登录界面。
     */
    private Handler navigateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(SplanActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    // Calling finish() after startActivity removes the splash from the back stack.
                    finish();

                    break;
                case 2:

                    startActivity(new Intent(SplanActivity.this, LoginActivity.class));
                    finish();

                    break;
            }

        }
    };

    @Override
    public void finish() {
        super.finish();


    }
}
