/*
 * Tests MyContractActivity: two top tabs, framework and entrust contracts, each a list fragment
 * with three sub-tabs, plus the detail screen with its PDF. contracts creates orders in audit and
 * rejected states through the API before opening the screen from the profile tab, so the lists
 * have rows to show. The helpers select a tab, look up the fragment it shows, then wait for an
 * exact row count before reading one TextView from every row.
 */
package briroza.xinglian.ui.persion.contract;

import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contracts, from the profile tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest extends BackendJobs {

    /** MyContractActivity as the profile tab's 我的合同 entry opens it, after the user has confirmed these orders. */
    private MyContractActivity contracts(int confirmed, int rejected) throws Exception {
        MainActivity main = profileTab();
        String token = StarLinkApplication.loginInfo.getToken();
        for (int i = 0; i < confirmed; i++) {
            ordered(token, "audit");
        }
        for (int i = 0; i < rejected; i++) {
            ordered(token, "rejected");
        }
        click(main, R.id.contract_layout);
        return open(MyContractActivity.class, next(main));
    }

    /** The list fragment (框架合同 or 委托合同) of the screen, shown by tapping its tab. */
    private static Fragment list(MyContractActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Tab 0 shows the framework list; any other tab the entrust list.
        Class<? extends Fragment> kind = tab == 0 ? FrameworkListFragment.class : EntrustListFragment.class;
        return fragment(screen.getSupportFragmentManager(), kind);
    }

    /** The sub-tab page (全部 / 有效 / 取消/过期) of a list fragment, selected by tapping its tab. */
    private static Fragment subTab(Fragment list, int tab, Class<? extends Fragment> kind) {
        ((TabLayout) list.getView().findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Sub-tab pages live in the list fragment's child FragmentManager, not the activity's.
        return fragment(list.getChildFragmentManager(), kind);
    }

    private static RecyclerView rows(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview_order_content);
    }

    /** One view's text in every row of a page once it has n rows. */
    private static List<String> column(Fragment page, int n, int id) throws InterruptedException {
        RecyclerView list = rows(page);
        // Keeps waiting while the count differs from n in either direction, so n must equal what
        // the server holds for that page.
        await(() -> list.getAdapter().getItemCount() == n ? true : null);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(((TextView) shownRow(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Scrolls a page's list to its end and pulls up for the next page. */
    private static void loadMore(Fragment page) {
        RecyclerView list = rows(page);
        // Scrolling to the last row and idling first puts the list at its end, so the upward drag
        // (negative distance) asks for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        drag(page.getView().findViewById(R.id.refreshLayout), -300);
    }

    @Test
    public void browseBothListsWithTheirSubTabs() throws Exception {
        // With ten audit orders and one rejected, the framework list must show one 执行中 and one 已过期
        // contract, and the entrust list ten plus one.
        MyContractActivity screen = contracts(10, 1);
        Fragment framework = list(screen, 0);
        List<String> all = column(subTab(framework, 0, FContractAllFragment.class), 2, R.id.tip);
        assertEquals(2, all.size());
        assertTrue(all.contains("执行中"));
        assertTrue(all.contains("已过期"));
        Fragment effective = subTab(framework, 1, FContractEffectiveFragment.class);
        assertEquals("[执行中]", column(effective, 1, R.id.tip).toString());
        // The framework number is the single effective row's text with its 合同号: prefix removed.
        String frameNo = column(effective, 1, R.id.number).get(0).replace("合同号: ", "");
        assertEquals("[已过期]", column(subTab(framework, 2, FContractCancelFragment.class), 1, R.id.tip).toString());

        Fragment entrust = list(screen, 1);
        Fragment allEntrust = subTab(entrust, 0, EContractAllFragment.class);
        // The first entrust page holds ten rows; loading more must bring the eleventh.
        assertEquals(10, column(allEntrust, 10, R.id.number).size());
        loadMore(allEntrust);
        assertEquals(11, column(allEntrust, 11, R.id.number).size());
        // All ten effective entrust contracts must show that one framework number in their account
        // field.
        List<String> linked = column(subTab(entrust, 1, EContractEffectiveFragment.class), 10, R.id.account);
        for (String no : linked) {
            assertEquals(frameNo, no);
        }
        assertEquals(1, column(subTab(entrust, 2, EContractCancelFragment.class), 1, R.id.number).size());
    }

    @Test
    public void contractDetailWithItsPdf() throws Exception {
        MyContractActivity screen = contracts(1, 0);
        Fragment effective = subTab(list(screen, 0), 1, FContractEffectiveFragment.class);
        String number = column(effective, 1, R.id.number).get(0).replace("合同号: ", "");
        shownRow(rows(effective), 0).performClick();
        ContractDetailActivity detail = open(ContractDetailActivity.class, next(screen));
        TextView fileName = (TextView) detail.findViewById(R.id.contract_pdf);
        // The PDF file name appears only once the detail has loaded, so the labels are read after
        // it.
        await(() -> fileName.getText().length() > 0 ? true : null);
        assertEquals("合同编号: " + number, text(detail, R.id.number));
        assertEquals("执行中", text(detail, R.id.tip));
        assertEquals("结算方式: 月结", text(detail, R.id.account));
        assertTrue(text(detail, R.id.time).startsWith("合同有效期: "));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdf_layout).getVisibility());

        // Viewing the PDF must show page 1 of 2, hide the title bar, and leave a non-empty file in
        // external storage under the shown name.
        click(detail, R.id.check_btn);
        TextView pages = (TextView) detail.findViewById(R.id.pdfpage);
        assertEquals("1 / 2", await(() -> pages.getText().length() > 0 ? pages.getText().toString() : null));
        assertEquals(View.GONE, detail.findViewById(R.id.titlelayout).getVisibility());
        File saved = new File(Environment.getExternalStorageDirectory(), fileName.getText().toString());
        assertTrue(saved.getPath(), saved.isFile() && saved.length() > 0);

        // an entrust contract shows the framework contract it hangs on
        detail.finish();
        Fragment entrust = subTab(list(screen, 1), 0, EContractAllFragment.class);
        column(entrust, 1, R.id.number);
        shownRow(rows(entrust), 0).performClick();
        ContractDetailActivity entrusted = open(ContractDetailActivity.class, next(screen));
        await(() -> text(entrusted, R.id.contract_pdf).length() > 0 ? true : null);
        // An entrust detail must show the framework number in its account field and hide the
        // status tip.
        assertEquals("关联框架合同号: " + number, text(entrusted, R.id.account));
        assertEquals(View.GONE, entrusted.findViewById(R.id.tip).getVisibility());
    }
}
