/*
 * Drives the profile tab's help, complaint and about entries in a Robolectric run against the
 * backend at server.url(), and checks both the screens and what that backend then returns.
 * fromMenu builds one MainActivity per test on first use and reuses it, because JUnit makes a new
 * instance for each test. Each test follows the started Intent into the screen it expects. The
 * help test reads the list page's markup with ENTRY and replays its first entry through the
 * WebView's JavaScript bridge. The update tests find the shown UpdateDialog and inspect the shadow
 * DownloadManager.
 */
package briroza.xinglian.ui.persion;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.persion.aboutSL.AboutStarLinkActivity;
import briroza.xinglian.ui.persion.complaint.ComplaintActivity;
import briroza.xinglian.ui.persion.help.HelpDetailWebView;
import briroza.xinglian.ui.persion.help.HelpWebView;
import briroza.xinglian.ui.root.MainActivity;
import briroza.xinglian.update.UpdateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, complaints, about, update and share, from the profile tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpJobsTest extends BackendJobs {
    /**
     * Group 1 is the first quoted argument, which is the URL the detail screen must load. Group 2
     * is the second, which that URL's page must contain. An argument holding a quote cannot match,
     * because of [^']*.
     */
    private static final Pattern ENTRY = Pattern.compile("nativeObject\\.loadWebWithUrl\\('([^']*)', '([^']*)'\\)");

    /**
     * Null at the start of every test and set by the first fromMenu call, so all entries opened in
     * one test share a single MainActivity.
     */
    private MainActivity main;

    /** The screen that an entry of the profile tab's menu opens. */
    private <A extends Activity> A fromMenu(int entry, Class<A> screen) throws InterruptedException {
        // Only the first entry of a test builds the tab; later calls click on the activity already
        // built.
        if (main == null) {
            main = profileTab();
        }
        click(main, entry);
        return open(screen, next(main));
    }

    /** The update offer (UpdateDialog) on screen, if any. */
    private static Dialog updateDialog() {
        // Scans every dialog Robolectric recorded as shown. A dismissed dialog stays in that list,
        // so isShowing filters it out. Returns null when no UpdateDialog is up, which
        // upToDateAppIsTold asserts on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) return d;
        }
        return null;
    }

    /**
     * The application's download service; its shadow counts the requests the update flow enqueues.
     */
    private static DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void helpPageAndItsBridge() throws Exception {
        HelpWebView help = fromMenu(R.id.pandh_layout, HelpWebView.class);
        WebView page = (WebView) help.findViewById(R.id.agreement_webView);
        // The help screen must load a fixed path under the server's base URL.
        assertEquals(server.url() + "/h5/list.html", shadowOf(page).getLastLoadedUrl());
        // The bridge object is registered under "nativeObject", the same name the page's script
        // calls and ENTRY matches.
        Object bridge = shadowOf(page).getJavascriptInterface("nativeObject");

        // what the page's first entry runs when tapped
        Matcher entry = ENTRY.matcher(call("/h5/list.html"));
        // find() takes the first match in the fetched list.html source. It fails if the page has
        // no entry in that exact form.
        assertTrue(entry.find());
        // getMethod needs loadWebWithUrl to be public and to take two Strings. The annotation
        // check matters because a WebView exposes only @JavascriptInterface methods to page
        // script.
        Method loadWebWithUrl = bridge.getClass().getMethod("loadWebWithUrl", String.class, String.class);
        assertTrue(loadWebWithUrl.isAnnotationPresent(JavascriptInterface.class));
        // Needed when the bridge's class is not public, since reflection from this package would
        // otherwise be refused.
        loadWebWithUrl.setAccessible(true);
        loadWebWithUrl.invoke(bridge, entry.group(1), entry.group(2));
        Intent detail = next(help);
        // The bridge must pass the URL through unchanged in the "url" extra.
        assertEquals(entry.group(1), detail.getStringExtra("url"));
        HelpDetailWebView shown = open(HelpDetailWebView.class, detail);
        assertEquals(entry.group(1), shadowOf((WebView) shown.findViewById(R.id.agreement_webView)).getLastLoadedUrl());
        assertTrue(call(entry.group(1).substring(server.url().length())).contains(entry.group(2)));
    }

    @Test
    public void complaintsPagedWithEmptyState() throws Exception {
        ComplaintActivity screen = fromMenu(R.id.complaint_layout, ComplaintActivity.class);
        View empty = screen.findViewById(R.id.tip_layout);
        // The supplier stays null until the tip becomes visible, which is the empty state shown
        // before any complaint exists.
        await(() -> empty.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(screen.getString(R.string.empty), text(screen, R.id.recycleview_tv));

        String token = StarLinkApplication.loginInfo.getToken();
        String last = null;
        // Eleven complaints, each on a new completed order: one more than the ten rows of a first
        // page. last keeps the bizNo of the 11th, the newest.
        for (int i = 1; i <= 11; i++) {
            Map<String, String> order = ordered(token, "completed");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("orderId", order.get("orderId"));
            complaint.add("imgList", new JsonArray());
            complaint.addProperty("remark", "第" + i + "单货物外包装破损，请尽快处理");
            data(api("/app/complain/save", "token", token, "requestBody", complaint.toString()));
            last = order.get("bizNo");
        }
        // A downward drag of 400 refreshes. The list must then hold exactly 10 rows, with
        // complaint 11 on top, so the order is newest first.
        drag(screen.findViewById(R.id.refreshLayout), 400);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview_order_content);
        await(() -> list.getAdapter().getItemCount() == 10 ? true : null);
        assertEquals(View.GONE, empty.getVisibility());
        View newest = shownRow(list, 0);
        assertEquals("订单号: " + last, ((TextView) newest.findViewById(R.id.number)).getText().toString());
        assertEquals("第11单货物外包装破损，请尽快处理", ((TextView) newest.findViewById(R.id.content_text)).getText().toString());

        // Scrolling to row 9, the last one loaded, and idling lets the upward drag (-400) ask for
        // the next page. That page holds the one complaint left, the first saved, as row 10.
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        drag(screen.findViewById(R.id.refreshLayout), -400);
        await(() -> list.getAdapter().getItemCount() == 11 ? true : null);
        assertEquals("第1单货物外包装破损，请尽快处理",
                ((TextView) shownRow(list, 10).findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void aboutOffersTheNewerVersion() throws Exception {
        AboutStarLinkActivity about = fromMenu(R.id.about_layout, AboutStarLinkActivity.class);
        assertEquals("示例货运", text(about, R.id.about_name));
        assertEquals("V1.0", text(about, R.id.about_version));

        // Without the release that upToDateAppIsTold makes, the version check must offer a newer
        // version.
        click(about, R.id.about_update_layout);
        Dialog offer = await(AboutHelpJobsTest::updateDialog);
        assertTrue(offer.isShowing());
        assertEquals("发现新版本", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        String newest = data(call("/app/version/get")).getAsJsonObject().get("downloadUrl").getAsString();
        // The offered file must be an .apk under the server's base URL; the failure message is the
        // URL itself.
        assertTrue(newest, newest.startsWith(server.url() + "/") && newest.endsWith(".apk"));

        // 暂不更新 only closes
        offer.findViewById(R.id.positiveButton).performClick();
        assertFalse(offer.isShowing());
        // Closing must not enqueue any download.
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        // 安装 hands the download to the system's DownloadManager, and the user's other downloads stay
        File photo = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/photo.jpg");
        // createNewFile returns true only if the file did not exist, so the test starts without
        // it. It must still exist after the download has started.
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        click(about, R.id.about_update_layout);
        Dialog again = await(AboutHelpJobsTest::updateDialog);
        again.findViewById(R.id.negativeButton).performClick();
        assertEquals("后台开始下载...", nextToast());
        assertFalse(again.isShowing());
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        // The shadow keeps enqueued requests in its static field requestMap, read here by
        // reflection. With a count of one, its only value is this download's request.
        Map<Long, DownloadManager.Request> enqueued = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        DownloadManager.Request request = enqueued.values().iterator().next();
        // The request must fetch exactly the offered URL and save under a fixed .apk file name.
        assertEquals(newest, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/示例应用.apk"));
        assertTrue(photo.exists());
    }

    @Test
    public void upToDateAppIsTold() throws Exception {
        // Releasing version code 1 through the admin API changes what the version check reports.
        // The app must then toast that it is current and show no UpdateDialog.
        data(api("/admin/version/release", "versionCode", "1"));
        AboutStarLinkActivity about = fromMenu(R.id.about_layout, AboutStarLinkActivity.class);
        click(about, R.id.about_update_layout);
        assertEquals("已是最新版本", nextToast());
        assertNull(updateDialog());
    }

    @Test
    public void shareGoesOnToTheSystemChooser() throws Exception {
        AboutStarLinkActivity about = fromMenu(R.id.about_layout, AboutStarLinkActivity.class);
        click(about, R.id.about_share_layout);
        // The popup is read from the activity's private sharePopupWindow field. The supplier is
        // null until the activity has created it.
        PopupWindow share = await(() -> ReflectionHelpers.getField(about, "sharePopupWindow"));
        assertTrue(share.isShowing());
        // Tapping the wechat item closes the popup and starts the system chooser wrapping an
        // ACTION_SEND, not a direct share.
        share.getContentView().findViewById(R.id.wechat).performClick();
        assertFalse(share.isShowing());
        Intent chooser = next(about);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String newest = data(call("/app/version/get")).getAsJsonObject().get("downloadUrl").getAsString();
        // The shared text ends with the download URL the server currently reports, so it follows
        // releases.
        assertEquals("示例货运 下载地址: " + newest, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
