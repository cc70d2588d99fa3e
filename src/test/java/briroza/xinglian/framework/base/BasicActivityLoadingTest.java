/*
 * Checks the loading dialog that BasicActivity shows and hides, using a minimal Screen subclass
 * built through Robolectric's setup(). The tests use ShadowDialog.getLatestDialog() to tell which
 * dialog appeared last. They advance the main looper by virtual time to reach a timeout, between 9
 * and 10 s, that replaces a loader still open with a network-error AlertDialog. A loader that was
 * hidden, or whose screen was destroyed, must leave that alert unraised.
 */
package briroza.xinglian.framework.base;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import briroza.xinglian.R;
import briroza.xinglian.framework.widget.loadingdialog.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * LoadingDialog as screens use it, through BasicActivity.showLoading and toggleLoading.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicActivityLoadingTest {

    /**
     * Concrete BasicActivity with empty hooks and the toolbar include as its layout, so only the
     * base class's loading behaviour is exercised.
     */
    public static class Screen extends BasicActivity {
        @Override
        public int getLayoutId() {
            return R.layout.include_toolbar;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initListener() {
        }
    }

    @Test
    public void showThenHideLeavesNoTimeoutAlert() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The message variant and showLoading drive the same LoadingDialog, as the
        // showLoading(false) below hides this instance.
        screen.toggleLoading(true, "下载文件中,请稍后...");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());

        screen.showLoading(false);
        assertFalse(loading.isShowing());
        // 11 s passes the timeout; the latest dialog still being the loader shows that hiding it
        // cancelled the error alert.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingLeftOpenTimesOutIntoNetworkError() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Looper time adds up: after 9 s the loader is still open, and one more second crosses the
        // timeout and swaps it for the alert.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(loading.isShowing());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());
        assertEquals("加载失败，请检测网络!",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSecondShowReplacesTheFirst() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showLoading(true);
        Dialog first = ShadowDialog.getLatestDialog();
        // Two shows then one hide: both the first dialog and the latest must end closed, so a
        // second show never leaves a loader behind.
        screen.showLoading(true);
        screen.showLoading(false);
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void destroyWhileLoadingClosesItWithoutAlert() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        controller.get().showLoading(true);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Tearing the screen down closes the loader; the later hide must not fail on the destroyed
        // screen, and the timeout must raise no alert.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // the answer that comes after the screen has gone hides the loader too
        controller.get().showLoading(false);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
