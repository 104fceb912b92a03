/*
 * Robolectric tests of the shop and pay flow. They run against a private AppServer whose order
 * status turns to TRADE_SUCCESS once the static flag paid is true. Class setup points the
 * app.server.url property at that server and stopServer puts the old value back. Each test starts
 * with empty database tables. The tests click binding views and read toasts through the Steps
 * helpers, while chooseAddress and wechatReturns script the address pick and WeChat's reply that
 * PayActivity waits for.
 */
package com.evretec.playimageclient.activity;

import static com.evretec.playimageclient.activity.Steps.await;
import static com.evretec.playimageclient.activity.Steps.expectToast;
import static com.evretec.playimageclient.activity.Steps.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.Address;
import app.db.entity.UnitBuyProduct;
import app.repository.AddressRepository;
import app.repository.ProductRepository;
import app.repository.Session;

import com.evretec.playimageclient.MyApplication;
import com.evretec.playimageclient.R;
import com.evretec.playimageclient.database.AppDatabase;
import com.evretec.playimageclient.fragment.ShopFragment;
import com.evretec.playimageclient.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.AppServer;

/**
 * Job 9, shop and pay, against this class's own server stand-in: its orders are paid only once the test sets
 * {@link #paid}. The class gets its own sandbox (its instrumentation config differs), so the app's ApiClient is
 * made afresh and talks to this server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "stubs.server")
public class ShopTest {
    /**
     * Volatile so that a write on the test thread is seen on whatever thread the server runs
     * orderStatus. Once it is true, every order the server checks reports TRADE_SUCCESS.
     */
    private static volatile boolean paid;
    private static AppServer server;
    /**
     * The app.server.url value from before this class ran, or null if none was set.
     */
    private static String sharedUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // The subclass changes only orderStatus: while paid is false it keeps AppServer's own
        // answer, and after that every order reads as paid.
        server = new AppServer(0) {
            @Override
            protected String orderStatus(JsonObject order) {
                return paid ? "TRADE_SUCCESS" : super.orderStatus(order);
            }
        };
        // Saved before it is overwritten so that stopServer can restore it; the app under test
        // reaches this server through the property set next.
        sharedUrl = System.getProperty("app.server.url");
        System.setProperty("app.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Only a value that existed is put back; with none, the property keeps this server's URL
        // after the class ends.
        if (sharedUrl != null) {
            System.setProperty("app.server.url", sharedUrl);
        }
    }

    @Before
    public void emptyDatabase() {
        // Every table is cleared so that bought packages and addresses saved by one test do not
        // show up in the next.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void shopToPayRefusesWhatIsMissingAndAlipayFailsWithNothingBought() throws Exception {
        // The products must be synced before the fragment is added so that its list has rows to
        // show; two rows are expected and the second is opened.
        Steps.syncProducts();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        RecyclerView products = main.findViewById(R.id.rv_packages);
        await(() -> products.getChildCount() == 2);
        products.getChildAt(1).performClick();
        PackageDetailActivity detail = opened(main, PackageDetailActivity.class);
        await(() -> detail.binding.getPack() != null);
        detail.binding.btnBuy.performClick();
        // No one is logged in yet, so buying is refused with a toast and no PayActivity is
        // started.
        expectToast(R.string.login_before_buy);

        Steps.login("13800000010");
        // After login, the same detail screen's buy button now starts PayActivity.
        detail.binding.btnBuy.performClick();
        PayActivity pay = opened(detail, PayActivity.class);
        // Each confirm click is refused for the first missing piece: the address first, then the
        // pay method.
        pay.binding.btnPayConfirm.performClick();
        expectToast(R.string.please_select_address);
        chooseAddress(pay);
        pay.binding.btnPayConfirm.performClick();
        expectToast(R.string.select_pay_method);
        pay.binding.ivWechatSelect.performClick();
        // This test installs no WeChat package, so choosing WeChat is refused.
        expectToast(R.string.wechat_is_not_installed);
        pay.binding.ivAlipaySelect.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // past the Alipay SDK's repeat guard
        pay.binding.btnPayConfirm.performClick();
        // In this environment the Alipay payment ends in failure. No bought package is stored and
        // the pay screen stays open for another try.
        expectToast(R.string.pay_failed);
        assertTrue(MyApplication.getInstance().getDatabase().getUnitBuyPackageDao().getAll().isEmpty());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void wechatPurchaseIsStoredAsBoughtOnlyOnceTheServerSaysPaid() throws Exception {
        // Logging in first gives Session a user id, which the saved address and the order need.
        Steps.login("13800000011");
        Steps.syncProducts();
        // A package named com.tencent.mm with one signature is registered so that the WeChat SDK's
        // check sees WeChat installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // PayActivity is opened directly with the product code, skipping the shop screens.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("PRODUCT_CODE", "pkg_fruit")).setup().get();
        chooseAddress(pay);
        // The pink device is picked; the assertion below expects device type 1 in the stored row.
        pay.binding.devicePink.performClick();
        pay.binding.ivWechatSelect.performClick();

        // The first attempt comes while paid is still false. The server reports the order unpaid,
        // so WeChat's reply ends in pay_failed and nothing is stored.
        pay.binding.btnPayConfirm.performClick();
        wechatReturns(pay);
        expectToast(R.string.pay_failed);
        assertTrue(MyApplication.getInstance().getDatabase().getUnitBuyPackageDao().getAll().isEmpty());

        // From here on the server reports TRADE_SUCCESS, and the same confirm steps lead to
        // pay_success.
        paid = true;
        pay.binding.btnPayConfirm.performClick();
        wechatReturns(pay);
        expectToast(R.string.pay_success);
        assertTrue(pay.isFinishing());
        List<UnitBuyProduct> bought = MyApplication.getInstance().getDatabase().getUnitBuyPackageDao().getAll();
        assertEquals(1, bought.size());
        assertEquals(1, bought.get(0).getDeviceType());
        // The stored trade number must equal the trade_no of the first buy record the server
        // received for this user, which ties the local row to the upload.
        assertEquals(server.uploaded(Session.getUserId(), "buy").get(0).getAsJsonObject().get("trade_no").getAsString(),
                bought.get(0).getTradeNo());
        assertTrue(ProductRepository.getInstance().getUnitProductData(Session.getUserId(), "pkg_fruit").hasBought);

        // A fresh detail screen for the same package refuses a second purchase with has_bought.
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class,
                new Intent().putExtra("PACKAGE_CODE", "pkg_fruit")).setup().get();
        await(() -> detail.binding.getPack() != null);
        detail.binding.btnBuy.performClick();
        expectToast(R.string.has_bought);
    }

    @Test
    public void payAndPackageScreensSurviveAProductTheyCannotShow() throws Exception {
        Steps.syncProducts();
        List<Throwable> errors = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach this thread's uncaught handler are collected, unwrapped one level
        // to their cause, so the test can assert none happened.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e.getCause() != null ? e.getCause() : e));
        try {
            // closed before its product has loaded
            Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("PRODUCT_CODE", "pkg_fruit"))
                    .create().start().stop().destroy();
            // One second of running lets the lookup started at create finish after the screen is
            // already destroyed.
            Steps.pass(1000);
            assertTrue(errors.toString(), errors.isEmpty());

            // An unknown package code leaves the detail screen with no product to bind.
            Robolectric.buildActivity(PackageDetailActivity.class, new Intent().putExtra("PACKAGE_CODE", "no_such_pkg")).setup();
            Steps.pass(1000);
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            // Restored in finally so that a failed assertion does not leave the collecting handler
            // on the thread.
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
    }

    /** Saves an address, then picks it in AddressListActivity's select mode and hands the result back. */
    private static void chooseAddress(PayActivity pay) throws Exception {
        // The address is saved for the current Session user; the last row of the list is clicked
        // as the one to use.
        Address address = new Address();
        address.setUserName("Li Lei");
        address.setPhoneNumber("13800000000");
        address.setAddress("1 Shop Street");
        AddressRepository.getInstance().saveAddress(Session.getUserId(), address);
        pay.binding.selectAddress.performClick();
        // The select click must start an activity for result; its intent is passed on unchanged so
        // AddressListActivity opens in the same mode.
        ShadowActivity.IntentForResult select = shadowOf(pay).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, select.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertTrue(list.isFinishing());
        // Activities built separately do not pass results to each other, so the list's result code
        // and data are handed to the pay screen by hand.
        shadowOf(pay).receiveResult(select.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Waiting for the name to appear proves that PayActivity applied the result.
        await(() -> "Li Lei".contentEquals(pay.binding.tvName.getText()));
    }

    /** Waits for the order, then WeChat hands its answer to WXPayEntryActivity as its SDK sends it. */
    private static void wechatReturns(PayActivity pay) throws Exception {
        Steps.pass(1000); // the order's round trip to the server
        Bundle answer = new Bundle();
        // A PayResp with its default fields is written into the bundle as the payload of the
        // reply.
        new PayResp().toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The reply is addressed to the app's own WXPayEntryActivity, as WeChat addresses its
        // answers.
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // Send must report success; the entry activity it started is then built and is expected to
        // finish itself after handling the reply.
        assertTrue(MMessageActV2.send(pay, args));
        WXPayEntryActivity entry = opened(pay, WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
    }
}
