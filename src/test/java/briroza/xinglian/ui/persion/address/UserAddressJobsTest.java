/*
 * Covers listing, editing, adding and deleting the user's own addresses through
 * UserAddressActivity and UserAddressEditActivity. Each change is checked on screen and in what
 * /app/customer/address/list returns. Addresses are seeded through the save API, then the list is
 * opened from the profile tab. Every edit follows the same order: open the edit screen, change
 * fields, submit, wait for it to finish, then pass its result to the list screen with answer
 * before reading the list. The address type is "send" or "receive", shown as 发货地址 and 收货地址.
 */
package briroza.xinglian.ui.persion.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import briroza.xinglian.BackendJobs;
import briroza.xinglian.R;
import briroza.xinglian.ui.root.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile's own addresses, from the profile tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAddressJobsTest extends BackendJobs {

    /** The user's address book of one type as the stand-in holds it. */
    private JsonArray book(String type) throws Exception {
        // size=100 brings the whole book back in one page for the few addresses these tests make;
        // the result is read as a JSON array.
        return data(call("/app/customer/address/list?size=100&addressType=" + type + "&token=" + token())).getAsJsonArray();
    }

    /** An address saved as another client would (a CustomerAddressForm). */
    private void saved(String type, String detail, boolean isDefault) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("province", "浙江省");
        a.addProperty("city", "杭州市");
        a.addProperty("county", "滨江区");
        a.addProperty("detailAddress", detail);
        a.addProperty("contactName", "张三");
        a.addProperty("phoneNumber", "13900139000");
        a.addProperty("defaultAddress", isDefault);
        a.addProperty("addressType", type);
        // The form goes as a JSON string under requestBody, together with the current token.
        data(api("/app/customer/address/save", "token", token(), "requestBody", a.toString()));
    }

    /** The edit screen once its regions and its address types (asked for without a spinner) have come. */
    private static UserAddressEditActivity edit(Intent intent) throws InterruptedException {
        UserAddressEditActivity screen = open(UserAddressEditActivity.class, intent);
        loaded();
        // addressTypes is private to the screen and read by reflection. The supplier stays null
        // while the list is empty, so the screen is returned only once the types have arrived.
        await(() -> ReflectionHelpers.<List<?>>getField(screen, "addressTypes").isEmpty() ? null : true);
        return screen;
    }

    /** Profile tab → 地址管理, once its list has come. */
    private static UserAddressActivity addresses(MainActivity main) throws InterruptedException {
        // billing_layout is the entry that opens the address list, as ProfileJobsTest also checks.
        click(main, R.id.billing_layout);
        UserAddressActivity screen = open(UserAddressActivity.class, next(main));
        loaded();
        return screen;
    }

    @Test
    public void manageOwnAddresses() throws Exception {
        MainActivity main = profileTab();
        saved("send", "仓库A", false);
        saved("receive", "收货仓B", true);
        UserAddressActivity screen = addresses(main);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.useraddress_list);
        // Row 0 must be the receive address saved as default, with its marker visible; row 1 must
        // be the send address.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("浙江省杭州市滨江区收货仓B", text(item(list, 0), R.id.comadd_address));
        assertEquals("收货地址", text(item(list, 0), R.id.comadd_default_address_tv));
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.defaultaddress).getVisibility());
        assertEquals("发货地址", text(item(list, 1), R.id.comadd_default_address_tv));

        // The edit icon on row 1 opens that address prefilled, as the detail check below shows.
        item(list, 1).findViewById(R.id.comadd_add_img_c).performClick();
        Intent editing = next(screen);
        UserAddressEditActivity edit = edit(editing);
        assertEquals("仓库A", text(edit, R.id.comaddressedit_dital_address));
        type(edit, R.id.comaddressedit_contact_name, "李四");
        click(edit, R.id.order_sumit);
        await(() -> edit.isFinishing() ? true : null);
        // The finished edit screen's result goes back to the list for the Intent that started it.
        // The new contact must then show in row 1 and on the server.
        answer(screen, editing, edit);
        loaded();
        assertEquals("李四", text(item(list, 1), R.id.comadd_name));
        assertEquals("李四", book("send").get(0).getAsJsonObject().get("contactName").getAsString());

        // Delete from the list asks for confirmation. Afterwards one row is left, and the server's
        // send book is empty while the receive address stays.
        item(list, 1).findViewById(R.id.comadd_delete_img_c).performClick();
        confirm();
        assertEquals("删除成功", nextToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, book("send").size());

        click(screen, R.id.toolbar_right_text);
        Intent adding = next(screen);
        assertStarts(UserAddressEditActivity.class, adding);
        // The toolbar's right text opens the edit screen in add mode, marked by the boolean extra
        // "new".
        assertTrue(adding.getBooleanExtra("new", false));
    }

    @Test
    public void deleteTwoBeforeEitherAnswers() throws Exception {
        MainActivity main = profileTab();
        saved("send", "仓库A", false);
        saved("send", "仓库B", false);
        UserAddressActivity screen = addresses(main);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.useraddress_list);
        // Both deletions are confirmed back to back without waiting in between. Once answered
        // returns, the list and the server must both be empty, so each delete has to remove its
        // own address.
        for (int row = 0; row < 2; row++) {
            item(list, row).findViewById(R.id.comadd_delete_img_c).performClick();
            // The latest dialog is the confirmation that this row's delete just opened.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        }
        answered();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, book("send").size());
    }

    @Test
    public void addAndEditOwnAddress() throws Exception {
        UserAddressActivity screen = addresses(profileTab());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.useraddress_list);
        // With no address yet, the empty tip must be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tip_layout).getVisibility());
        click(screen, R.id.toolbar_right_text);
        Intent adding = next(screen);
        UserAddressEditActivity add = edit(adding);
        click(add, R.id.comaddressedit_address_layout_c);
        // The three picker positions must produce the combined region text asserted next.
        pick(2, 0, 2);
        assertEquals("上海市上海市徐汇区", text(add, R.id.comaddressedit_address));
        type(add, R.id.comaddressedit_dital_address, "漕溪路1号");
        type(add, R.id.comaddressedit_contact_name, "孙八");
        type(add, R.id.comaddress_phone, "13612345678");
        click(add, R.id.comaddress_addresstype_layout_c);
        // Position 1 is the receive type, as the assertion that follows shows.
        pick(1);
        assertEquals("收货地址", text(add, R.id.comaddress_addresstype));
        ((Switch) add.findViewById(R.id.comaddress_default_switch)).setChecked(true);
        click(add, R.id.order_sumit);
        await(() -> add.isFinishing() ? true : null);
        answer(screen, adding, add);
        await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        assertEquals("上海市上海市徐汇区漕溪路1号", text(item(list, 0), R.id.comadd_address));
        assertEquals("收货地址", text(item(list, 0), R.id.comadd_default_address_tv));
        JsonObject stored = book("receive").get(0).getAsJsonObject();
        assertEquals("孙八", stored.get("contactName").getAsString());
        assertTrue(stored.get("defaultAddress").getAsBoolean());

        item(list, 0).findViewById(R.id.comadd_add_img_c).performClick();
        Intent editing = next(screen);
        UserAddressEditActivity edit = edit(editing);
        assertEquals("收货地址", text(edit, R.id.comaddress_addresstype));
        click(edit, R.id.comaddress_addresstype_layout_c);
        // Switching from receive to send moves the address between books: afterwards send holds
        // one and receive none.
        pick(0);
        click(edit, R.id.order_sumit);
        await(() -> edit.isFinishing() ? true : null);
        answer(screen, editing, edit);
        loaded();
        assertEquals("发货地址", text(item(list, 0), R.id.comadd_default_address_tv));
        assertEquals(1, book("send").size());
        assertEquals(0, book("receive").size());

        item(list, 0).findViewById(R.id.comadd_add_img_c).performClick();
        Intent deleting = next(screen);
        UserAddressEditActivity delete = edit(deleting);
        // Deleting from inside the edit screen also asks for confirmation. It must finish the edit
        // screen and empty the list, while the list screen stays open.
        click(delete, R.id.comaddress_deleate_address_c);
        confirm();
        await(() -> delete.isFinishing() ? true : null);
        answer(screen, deleting, delete);
        await(() -> list.getAdapter().getItemCount() == 0 ? true : null);
        assertEquals(0, book("send").size());
        assertFalse(screen.isFinishing());
    }
}
