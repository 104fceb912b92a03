/*
 * Checks the order list and the address book screens against local repositories and the uploads
 * recorded by AppServer. Test data is written straight through the repositories after Steps.login,
 * and then the activities are built and clicked. Helpers in Steps wait on the looper, find views
 * by their text and capture activities opened from a screen. The address test keeps one list
 * controller across add, edit and delete, and restarts it after each change to show the reloaded
 * rows.
 */
package com.evretec.playimageclient.activity;

import static com.evretec.playimageclient.activity.Steps.await;
import static com.evretec.playimageclient.activity.Steps.expectToast;
import static com.evretec.playimageclient.activity.Steps.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.Address;
import app.db.entity.UnitBuyProduct;
import app.repository.AddressRepository;
import app.repository.ProductRepository;
import app.repository.Session;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.database.AppDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppServer;

/** Jobs 10 and 11: the user's orders, and the address book with its uploads to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndAddressesTest {
    /**
     * Cached by startServer so uploaded can read this class's uploads without fetching the shared
     * instance again.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.shared();
    }

    @Before
    public void emptyDatabase() {
        // Runs before each test so purchases and addresses from one test never appear in another's
        // lists.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void paidPurchasesAreListedAndOneOpens() throws Exception {
        Steps.login("13800000020");
        // Product data is synced first; the list and detail are expected to show the product name
        // for the purchase's product code.
        Steps.syncProducts();
        ProductRepository.getInstance().saveBuyProduct(purchase("T-paid", "TRADE_SUCCESS"));
        ProductRepository.getInstance().saveBuyProduct(purchase("T-unpaid", "WAIT_BUYER_PAY"));
        // Two purchases are stored, yet exactly one row is awaited: only the TRADE_SUCCESS one is
        // expected, and the WAIT_BUYER_PAY one is left out.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        assertNotNull(Steps.find(rows, "水果卡片包+玩具"));
        // The row is expected to show the date part of the purchase's buy time.
        assertNotNull(Steps.find(rows, "2024-05-01"));

        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = opened(orders, OrderDetailActivity.class);
        // The detail loads asynchronously, so the trade number is awaited before the product name
        // is checked.
        await(() -> Steps.find(detail.binding.getRoot(), "T-paid") != null);
        assertNotNull(Steps.find(detail.binding.getRoot(), "水果卡片包+玩具"));
    }

    @Test
    public void addressesAreAddedEditedDeletedAndUploaded() throws Exception {
        Steps.login("13800000021");
        int user = Session.getUserId();
        Address first = new Address();
        first.setUserName("Han Meimei");
        first.setAddress("2 Old Road");
        AddressRepository.getInstance().saveAddress(user, first);
        // The controller is kept, not just the activity, so the list can later be paused and
        // restarted to reload it.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);

        list.get().findViewById(R.id.add_address).performClick();
        AddressActivity add = opened(list.get(), AddressActivity.class);
        // Saving an empty form is refused with the name warning before any other field is checked.
        add.binding.save.performClick();
        expectToast(R.string.warn_name);
        add.binding.etUsername.setText("Li Lei");
        add.binding.etPhoneNumber.setText("13800000021");
        add.binding.etRegion.performClick();
        // Pressing OK in the region dialog without scrolling accepts its first choice, which the
        // next line expects as the region text.
        Steps.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals("广东省深圳市南山区", add.binding.etRegion.getText().toString());
        add.binding.etDetailAddress.setText("1 New Street");
        add.binding.save.performClick();
        expectToast(R.string.save_success);
        await(add::isFinishing);
        // Restarting and resuming the same list makes it reload from the repository, which now
        // holds two addresses.
        list.pause().stop().restart().resume();
        await(() -> rows.getChildCount() == 2);

        Steps.pass(1100); // the upload time has whole seconds
        // Row 1 is the address just added; after the pause, its edit gets a later whole-second
        // upload time than the add did.
        rows.getChildAt(1).findViewById(R.id.edit).performClick();
        AddressActivity edit = opened(list.get(), AddressActivity.class);
        await(() -> "1 New Street".equals(edit.binding.etDetailAddress.getText().toString()));
        edit.binding.etDetailAddress.setText("3 Edited Street");
        edit.binding.save.performClick();
        await(edit::isFinishing);
        list.pause().stop().restart().resume();
        // Waits both for the edited row to show and for AppServer to hold the edited street for
        // this user.
        await(() -> Steps.find(rows, "Li Lei") != null && uploaded(user, "3 Edited Street") != null);

        Steps.pass(1100);
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        // Delete only starts the confirmation screen for a result, so that screen is built by hand
        // from the captured intent.
        ShadowActivity.IntentForResult confirm = shadowOf(list.get()).getNextStartedActivityForResult();
        ConfirmDeleteAddressActivity dialog = Robolectric.buildActivity(ConfirmDeleteAddressActivity.class, confirm.intent).setup().get();
        dialog.findViewById(R.id.confirm).performClick();
        // Passes the confirmation screen's result code and intent back to the list, as the
        // framework would on return.
        shadowOf(list.get()).receiveResult(confirm.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Deletion is sent as the old row with is_deleted set, not as a removal, so the row is
        // found by its street.
        await(() -> rows.getChildCount() == 1 && uploaded(user, "2 Old Road").get("is_deleted").getAsBoolean());
        rows.getChildAt(0).findViewById(R.id.edit).performClick(); // the row moved up from position 1
        AddressActivity moved = opened(list.get(), AddressActivity.class);
        await(() -> "3 Edited Street".equals(moved.binding.etDetailAddress.getText().toString()));
    }

    private static UnitBuyProduct purchase(String tradeNo, String status) {
        UnitBuyProduct buy = new UnitBuyProduct();
        // The purchase belongs to whoever is logged in, so Steps.login must run before this is
        // called.
        buy.setUserId(Session.getUserId());
        buy.setProductCode("pkg_fruit");
        buy.setTradeNo(tradeNo);
        buy.setStatus(status);
        buy.setBuyTimeStr("2024-05-01 10:00:00");
        return buy;
    }

    /** The user's address row on the server stand-in with this street, or null. */
    private static JsonObject uploaded(int user, String street) {
        // Returns the first upload for this user whose "address" field equals the street.
        for (JsonElement row : server.uploaded(user, "address")) {
            if (street.equals(row.getAsJsonObject().get("address").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
