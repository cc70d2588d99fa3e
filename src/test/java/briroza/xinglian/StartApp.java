/*
 * Runs the app's launcher activity under Robolectric and follows the activities it starts by
 * itself, building at most five of them, printing each step and saving a PNG of the last one.
 * start() first checks starlink.server and, when it is empty, starts a BackendServer and publishes
 * its URL there. It then restores the default SharedPreferences with loadPrefs, walks the screens,
 * calls screenshot, and writes the preferences back with savePrefs before stopping the backend it
 * started. loadPrefs and savePrefs share one JSON format, a map from key to a two-element array of
 * type name and value text, so each run continues from the state the previous run left.
 */
package briroza.xinglian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import starlink.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the activity that the manifest marks MAIN/LAUNCHER under
 * Robolectric, follows the screens it opens by itself, prints where the app went and writes a PNG of
 * the last screen to target/start-screen.png. The default preferences are kept in target/start-prefs.json
 * between runs, so a second run is a second start ("mvn clean" makes it a first start again). Unless the
 * system property starlink.server names a running backend, the backend stand-in starts beside the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Shared by loadPrefs and savePrefs; while it does not exist, loadPrefs leaves the preferences
     * as a first start finds them.
     */
    private static final File PREFS = new File("target/start-prefs.json");

    @Test
    public void start() throws Exception {
        BackendServer backend = null;
        // An unset or empty property means no backend was named, so one is started here with
        // argument 0 and its url() is published for the app to read.
        if (System.getProperty("starlink.server", "").isEmpty()) {
            backend = BackendServer.start(0);
            System.setProperty("starlink.server", backend.url());
        }
        System.out.println("backend: " + System.getProperty("starlink.server"));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Restored before the launch intent is resolved and any activity is created, so the first
        // screen already sees the saved state.
        loadPrefs(prefs);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("start: " + intent);
        Activity activity = null;
        // The walk also ends when a screen starts nothing within its wait or names a class that
        // cannot be loaded; activity is then the last screen created.
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> screen;
            try {
                // The class is loaded by name from the intent's component, so a target that cannot
                // be loaded ends the walk with a message instead of failing the run.
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("not in the build yet: " + intent.getComponent().getClassName());
                break;
            }
            // setup() runs create, start, postCreate, resume and visible, so the screen's own
            // start-up code runs, including any activity it starts at once.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            Intent next = null;
            // Polls up to 30 rounds: each runs main-looper tasks due in the next 100 ms of looper
            // time, then sleeps 100 ms of real time so work on other threads can post back; a
            // screen that starts nothing gets about 3 s.
            for (int wait = 0; wait < 30 && next == null; wait++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(100);
            }
            // A null next ends the loop, so the last created activity is the one reported and
            // captured.
            intent = next;
            if (next != null) System.out.println("started: " + next);
        }
        System.out.println("reached: " + activity.getClass().getName());
        screenshot(activity, new File("target/start-screen.png"));
        savePrefs(prefs);
        // Only a backend started by this method is stopped, and the property is cleared with it.
        if (backend != null) {
            backend.stop();
            System.clearProperty("starlink.server");
        }
    }

    /**
     * Renders the decor view at a fixed 720×1280 px, which matches the w360dp-h640dp-xhdpi
     * qualifiers (360 dp × 2 = 720, 640 × 2 = 1280 at xhdpi); measure and layout are called
     * explicitly because the view is drawn without a real window pass.
     */
    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void loadPrefs(SharedPreferences prefs) throws Exception {
        if (!PREFS.exists()) return;
        Map<String, String[]> saved = new Gson().fromJson(new String(Files.readAllBytes(PREFS.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, String[]>>() { }.getType());
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String[]> e : saved.entrySet()) {
            // Each entry is [simple class name, String.valueOf(value)] as savePrefs writes it;
            // Boolean, Integer and Long are parsed back to their types, and any other type name is
            // written back as a String.
            String type = e.getValue()[0], value = e.getValue()[1];
            if (type.equals("Boolean")) editor.putBoolean(e.getKey(), Boolean.parseBoolean(value));
            else if (type.equals("Integer")) editor.putInt(e.getKey(), Integer.parseInt(value));
            else if (type.equals("Long")) editor.putLong(e.getKey(), Long.parseLong(value));
            else editor.putString(e.getKey(), value);
        }
        // commit() writes synchronously, so the values are in place before the launcher activity
        // is built.
        editor.commit();
    }

    private static void savePrefs(SharedPreferences prefs) throws Exception {
        Map<String, String[]> saved = new HashMap<>();
        // Every current default preference is recorded with its runtime class's simple name; an
        // Integer 3 under key k becomes "k": ["Integer", "3"]. The file is overwritten, so keys
        // removed during the run are gone at the next start.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            saved.put(e.getKey(), new String[]{e.getValue().getClass().getSimpleName(), String.valueOf(e.getValue())});
        }
        Files.write(PREFS.toPath(), new Gson().toJson(saved).getBytes(StandardCharsets.UTF_8));
    }
}
