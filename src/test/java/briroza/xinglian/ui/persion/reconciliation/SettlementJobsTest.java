/*
 * Checks the statements screens reached from the profile tab. completed() signs in, stores main
 * and token, and completes orders on the server. Statements are then read through
 * ReconciliationListActivity's tabs and the check and detail screens. Row text is built from each
 * statement's state plus the order numbers it lists. Expected amounts come from each order's
 * freight, read back from the server, plus fixed fees. Every test calls completed() first, because
 * statements(), freight() and checkPending() rely on the fields it sets.
 */
package briroza.xinglian.ui.persion.reconciliation;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.order.DeliverEditingDetailActivity;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Statements (对账单), from the profile tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobsTest extends BackendJobs {
    private MainActivity main;
    private String token;

    /** A signed-in user on the profile tab with these orders completed. */
    private Map<String, String>[] completed(int orders) throws Exception {
        main = profileTab();
        token = StarLinkApplication.loginInfo.getToken();
        // Java cannot create a generic array, so a raw Map array is assigned to the typed variable
        // with the unchecked warning suppressed.
        @SuppressWarnings("unchecked")
        Map<String, String>[] ids = new Map[orders];
        for (int i = 0; i < orders; i++) {
            // All orders belong to the same user; completed(2) puts both on one pending statement,
            // as checkAndConfirmStatement shows.
            ids[i] = ordered(token, "completed");
        }
        return ids;
    }

    private ReconciliationListActivity statements() throws InterruptedException {
        click(main, R.id.reconciliation_layout);
        return open(ReconciliationListActivity.class, next(main));
    }

    /** The page of a tab (全部 / 待对账 / 已对账), selected by tapping the tab. */
    private static Fragment tab(ReconciliationListActivity screen, int tab, Class<? extends Fragment> kind) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // The page is found by fragment class rather than by position, so each tab index must be
        // passed with its matching class.
        return fragment(screen.getSupportFragmentManager(), kind);
    }

    /** Each statement row of a page once it has n: its state and the order numbers it lists. */
    private static List<String> statementRows(Fragment page, int n) throws InterruptedException {
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerview_order_content);
        // Waits until the list holds exactly n rows; with n = 0 it confirms the list has emptied.
        await(() -> list.getAdapter().getItemCount() == n ? true : null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            View row = shownRow(list, i);
            StringBuilder text = new StringBuilder(text(row, R.id.state));
            // Only the order-number labels inside the row's order list are kept; other texts there
            // are ignored.
            for (TextView t : views(row.findViewById(R.id.orderlist), TextView.class)) {
                if (t.getText().toString().startsWith("订单号:")) {
                    // A statement with two orders therefore reads as its state followed by two
                    // 订单号: labels.
                    text.append(' ').append(t.getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private static String money(double value) {
        // Keeps at most two decimals and drops trailing zeros: 1275.0 gives 1275, 1275.5 gives
        // 1275.5, and 0.125 gives 0.12 under DecimalFormat's default half-even rounding.
        return new DecimalFormat("#.##").format(value);
    }

    /** The freight total of an order as the stand-in priced it when it was confirmed. */
    private double freight(Map<String, String> order) throws Exception {
        JsonObject o = data(call("/app/order/get?token=" + token + "&orderId=" + order.get("orderId"))).getAsJsonObject();
        // Takes freight.totalAmount from the order reply as the base for every expected amount.
        return o.getAsJsonObject("freight").get("totalAmount").getAsDouble();
    }

    /** CheckReconiliationActivity as the 待对账 tab's first row opens it. */
    private CheckReconiliationActivity checkPending(ReconciliationListActivity screen) throws InterruptedException {
        Fragment pending = tab(screen, 1, ReconciliationPendFragment.class);
        // Waits for the single pending row before tapping its check button.
        statementRows(pending, 1);
        RecyclerView list = (RecyclerView) pending.getView().findViewById(R.id.recyclerview_order_content);
        shownRow(list, 0).findViewById(R.id.check_btn).performClick();
        CheckReconiliationActivity check = open(CheckReconiliationActivity.class, next(screen));
        RecyclerView orders = (RecyclerView) check.findViewById(R.id.list);
        // Returns only once the check screen's order list has filled.
        await(() -> orders.getAdapter().getItemCount() > 0 ? true : null);
        return check;
    }

    @Test
    public void threeTabsOfStatements() throws Exception {
        Map<String, String> first = completed(1)[0];
        // The first order's statement is confirmed through the API before the second order exists,
        // so only it moves to 已对账 and the second order gets its own pending statement.
        String settlementId = data(call("/app/settlement/list?size=10&pageId=1&status=pending&token=" + token)).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("settlementId").getAsString();
        assertEquals(true, data(call("/app/settlement/confirm?token=" + token + "&settlementId=" + settlementId)).getAsBoolean());
        Map<String, String> second = ordered(token, "completed");

        ReconciliationListActivity screen = statements();
        String firstRow = "已对账 订单号:" + first.get("bizNo");
        String secondRow = "待对账 订单号:" + second.get("bizNo");
        // 全部 lists the newer pending statement first; each state tab shows only its own statement.
        assertEquals("[" + secondRow + ", " + firstRow + "]",
                statementRows(tab(screen, 0, ReconciliationAllFragment.class), 2).toString());
        assertEquals("[" + secondRow + "]", statementRows(tab(screen, 1, ReconciliationPendFragment.class), 1).toString());
        assertEquals("[" + firstRow + "]", statementRows(tab(screen, 2, ReconciliationProcessFragment.class), 1).toString());
    }

    @Test
    public void checkAndConfirmStatement() throws Exception {
        Map<String, String>[] orders = completed(2);
        ReconciliationListActivity screen = statements();
        CheckReconiliationActivity check = checkPending(screen);
        RecyclerView list = (RecyclerView) check.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        double total = 0;
        for (int i = 0; i < 2; i++) {
            assertEquals("订单号:" + orders[i].get("bizNo"), text(shownRow(list, i), R.id.ordernumber));
            // each order: its freight, 75 of fees (a 50 bill change for containers, 2 per ton of its 12.5 t stored)
            total += freight(orders[i]) + 75;
        }
        // For example, freights of 1000 and 1200 give 1075 + 1275 = 2350, shown as 应收费用: ￥2350.
        assertEquals("应收费用: ￥" + money(total), text(check.getWindow().getDecorView(), R.id.total));
        assertEquals("待对账", text(check.getWindow().getDecorView(), R.id.tip));
        // The confirm button is shown while the statement is pending.
        assertEquals(View.VISIBLE, check.findViewById(R.id.btn_ok).getVisibility());

        // Confirming closes the check screen, shows a success toast and switches the list's pager
        // to the 已对账 page at index 2.
        click(check, R.id.btn_ok);
        confirm();
        assertEquals("对账成功!", nextToast());
        assertTrue(check.isFinishing());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // Both orders share one statement, now a single confirmed row, and the pending tab
        // empties.
        assertEquals("[已对账 订单号:" + orders[0].get("bizNo") + " 订单号:" + orders[1].get("bizNo") + "]",
                statementRows(tab(screen, 2, ReconciliationProcessFragment.class), 1).toString());
        statementRows(tab(screen, 1, ReconciliationPendFragment.class), 0);
    }

    @Test
    public void oneOrdersSettlementLines() throws Exception {
        Map<String, String> order = completed(1)[0];
        CheckReconiliationActivity check = checkPending(statements());
        shownRow((RecyclerView) check.findViewById(R.id.list), 0).performClick();
        ReconciliationDetailActivity detail = open(ReconciliationDetailActivity.class, next(check));
        View shown = detail.getWindow().getDecorView();
        await(() -> text(shown, R.id.ordernumber).isEmpty() ? null : true);
        // The freight is fetched from the server once the detail has filled, to derive the
        // expected amounts.
        double freight = freight(order);
        assertEquals(order.get("bizNo"), text(shown, R.id.ordernumber));
        assertEquals("钢材", text(shown, R.id.goodsname));
        assertEquals("浙江省杭州市", text(shown, R.id.startaddress));
        assertEquals("广东省广州市", text(shown, R.id.endaddress));
        assertEquals(money(freight) + "元", text(shown, R.id.actual_freight));
        assertEquals("12.5吨", text(shown, R.id.weight));
        // The two fee lines are 50 and 25; their sum is the 75 added to the freight for the total.
        assertEquals("50元", text(shown, R.id.changeorder));
        assertEquals("25元", text(shown, R.id.storagefee));
        // For example, a freight of 1200 shows as ￥ 1275, with a space after the sign, unlike the
        // check screen's total.
        assertEquals("￥ " + money(freight + 75), text(shown, R.id.total));

        // The message row opens the order's own detail, carrying its orderId.
        click(detail, R.id.message);
        Intent orderDetail = next(detail);
        assertEquals(order.get("orderId"), orderDetail.getStringExtra("orderId"));
        open(DeliverEditingDetailActivity.class, orderDetail);
    }
}
