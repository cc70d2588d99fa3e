/*
 * Checks the ratings screens reached from the profile tab. Ratings are created directly on the
 * server for completed orders: rated() does this, optionally with photos from uploadPhoto().
 * EvaluateActivity is then opened and its tabs, rows and detail screen are read. Both tests set
 * main and token before calling these helpers, which depend on them. Lists are expected newest
 * first, with tabs 1 to 3 keeping only positive, moderate and negative ratings respectively.
 */
package briroza.xinglian.ui.persion.evaluate;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.order.DeliverEditingDetailActivity;
import briroza.xinglian.ui.order.PhotoViewPagerActivity;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;

/** Ratings (我的评价), from the profile tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest extends BackendJobs {
    private MainActivity main;
    private String token;

    /** A photo uploaded as the rating screen uploads one (multipart part "image"); answers its URL. */
    private String uploadPhoto() throws Exception {
        // System.nanoTime() gives each call its own boundary, so repeated uploads use different
        // ones.
        String boundary = "----rating" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/complain/uploadPhotos").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            // The body has two parts, the token as a plain form field and the file as a part named
            // image. It ends with the closing boundary and its trailing dashes.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n"
                    + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"goods.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The reply's data is a JSON array of stored URLs. One image was sent, so its first
            // entry is the photo's URL.
            return data(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().get(0).getAsString();
        }
    }

    /** A completed order of the user, rated as the rating screen saves it; answers the order's ids. */
    private Map<String, String> rated(String evaluate, String remark, String... photos) throws Exception {
        // Each call completes a new order for the same user, so several ratings belong to separate
        // orders.
        Map<String, String> order = ordered(token, "completed");
        JsonObject comment = new JsonObject();
        comment.addProperty("orderId", order.get("orderId"));
        JsonArray images = new JsonArray();
        for (String photo : photos) {
            images.add(photo);
        }
        comment.add("imgList", images);
        comment.addProperty("remark", remark);
        comment.addProperty("evaluate", evaluate);
        // The sub-scores are fixed at speed 5, service 4 and proSpirit 3; the detail test checks
        // that the speed bar shows 5.
        comment.addProperty("speed", 5);
        comment.addProperty("service", 4);
        comment.addProperty("proSpirit", 3);
        // The reply is passed through data() and discarded. The returned map keeps orderId and
        // bizNo for the assertions.
        data(api("/app/comment/save", "token", token, "requestBody", comment.toString()));
        return order;
    }

    private EvaluateActivity ratings() throws InterruptedException {
        click(main, R.id.evaluate_layout);
        return open(EvaluateActivity.class, next(main));
    }

    /** The page of a tab (全部 / 好评 / 中评 / 差评), selected by tapping the tab. */
    private static Fragment tab(EvaluateActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Matches the page whose ARGS_PAGE argument equals the tab index, so tab positions and
        // page arguments must line up. If no page matches, the test fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluateFragment && f.getArguments().getInt("ARGS_PAGE") == tab) {
                return f;
            }
        }
        throw new AssertionError("tab " + tab);
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview_order_content);
    }

    /** Each row of a page once it has n: its rating and order number. */
    private static List<String> ratingRows(Fragment page, int n) throws InterruptedException {
        RecyclerView list = list(page);
        // Waits until the adapter holds exactly n rows before reading any of them.
        await(() -> list.getAdapter().getItemCount() == n ? true : null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            View row = shownRow(list, i);
            // Each row reads as its rating label then its order-number text, for example 好评
            // followed by 订单号: and the bizNo.
            rows.add(text(row, R.id.tip) + " " + text(row, R.id.number));
        }
        return rows;
    }

    @Test
    public void fourTabsOfRatings() throws Exception {
        main = profileTab();
        token = StarLinkApplication.loginInfo.getToken();
        // Four ratings are created oldest first: good1, mid, good2, bad.
        String good1 = rated("positive", "准时送达，服务周到").get("bizNo");
        String mid = rated("moderate", "到货晚了一天，其余还行").get("bizNo");
        String good2 = rated("positive", "包装完好，司机很专业").get("bizNo");
        String bad = rated("negative", "货物有破损，处理太慢了").get("bizNo");

        EvaluateActivity screen = ratings();
        // 全部 lists them newest first (bad, good2, mid, good1). Each other tab keeps that order
        // among its own rating.
        assertEquals("[差评 订单号: " + bad + ", 好评 订单号: " + good2 + ", 中评 订单号: " + mid + ", 好评 订单号: " + good1 + "]",
                ratingRows(tab(screen, 0), 4).toString());
        assertEquals("[好评 订单号: " + good2 + ", 好评 订单号: " + good1 + "]", ratingRows(tab(screen, 1), 2).toString());
        assertEquals("[中评 订单号: " + mid + "]", ratingRows(tab(screen, 2), 1).toString());
        assertEquals("[差评 订单号: " + bad + "]", ratingRows(tab(screen, 3), 1).toString());
    }

    @Test
    public void oneRatingInFullWithItsPhoto() throws Exception {
        main = profileTab();
        token = StarLinkApplication.loginInfo.getToken();
        // The photo is uploaded first so the rating can reference the returned URL in imgList.
        String photo = uploadPhoto();
        Map<String, String> order = rated("positive", "准时送达，服务周到", photo);

        EvaluateActivity screen = ratings();
        Fragment all = tab(screen, 0);
        ratingRows(all, 1);
        // Tapping the only row opens the detail screen, carrying the order's id.
        shownRow(list(all), 0).performClick();
        Intent opened = next(screen);
        assertEquals(order.get("orderId"), opened.getStringExtra("orderId"));
        EvaluateDetailActivity detail = open(EvaluateDetailActivity.class, opened);
        View shown = detail.getWindow().getDecorView();
        // The detail fields fill from a reply; waiting on the order number keeps the later reads
        // from seeing empty text.
        await(() -> text(shown, R.id.number).isEmpty() ? null : true);
        assertEquals(order.get("bizNo"), text(shown, R.id.number));
        // The goods summary joins name, weight, pieces and volume with double spaces.
        assertEquals("钢材  12.5吨  100件  30m³", text(shown, R.id.gooda));
        assertEquals("浙江省杭州市", text(shown, R.id.startAddress));
        assertEquals("广东省广州市", text(shown, R.id.endAddress));
        assertEquals("已好评", text(shown, R.id.evaluatestate));
        assertEquals("准时送达，服务周到", text(shown, R.id.remark));
        assertEquals(5, (int) ((RatingBar) detail.findViewById(R.id.speed)).getRating());

        // The first photo cell opens the viewer with the photo list and a start index of 0.
        shownRow((RecyclerView) detail.findViewById(R.id.albumlist), 0).performClick();
        Intent full = next(detail);
        assertEquals("[" + photo + "]", full.getSerializableExtra("com.nexion.ob").toString());
        assertEquals(0, full.getIntExtra("currNo", -1));
        open(PhotoViewPagerActivity.class, full);

        // The order title links on to the order's own detail screen.
        click(detail, R.id.order_title);
        Intent orderDetail = next(detail);
        assertEquals(order.get("orderId"), orderDetail.getStringExtra("orderId"));
        open(DeliverEditingDetailActivity.class, orderDetail);
    }
}
