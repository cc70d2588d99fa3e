/*
 * Launches SplanActivity twice in one test to pin its delay and where it goes. Each start() checks
 * that nothing has started at 900 ms and that a screen has started by 1000 ms, then returns that
 * screen's class name. The first launch leads to RegisterActivity and the second to LoginActivity,
 * so the first run must leave a mark that the second reads.
 */
package briroza.xinglian.ui.root;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplanActivityTest {

    private String start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplanActivity splash = Robolectric.buildActivity(SplanActivity.class, launch).setup().get();
        // Nothing may have started at 900 ms. Together with the next step, this brackets the
        // splash delay between 900 and 1000 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartRegistersAndLaterStartsLogIn() {
        assertEquals(RegisterActivity.class.getName(), start());
        // The second launch sees what the first left behind, so it goes to login rather than
        // registration.
        assertEquals(LoginActivity.class.getName(), start());
    }
}
