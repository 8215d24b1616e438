/*
 * Robolectric tests of the billing flow that seed purchases with BillingClient.addTestPurchase and
 * read the app's Room cache. setUp starts each test from a cleared state: it drops test purchases,
 * nulls the BillingRepository and AdPreferences singletons so they are built again, and empties
 * every Room table on a worker thread. The helpers build purchase JSON for the remove_ads product,
 * poll a condition while draining the main looper, and read the remove_ads row off the main
 * thread.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.statussaver.AdPreferences;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BillingClient.clearTestPurchases();
        // Nulling the static singletons makes the next test build fresh instances over the emptied
        // database.
        BillingRepository.instance = null;
        AdPreferences.instance = null;
        // Room rejects queries on the main thread by default, so the clear runs on its own thread,
        // and join holds the test until the tables are empty.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
    }

    static Purchase purchase(int state, String signature) throws Exception {
        return new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token-1\",\"acknowledged\":false}", signature);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all. Before each check it
     * drains queued main-looper work so posted LiveData values and callbacks arrive, and the
     * AssertionError names the condition that never became true.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    AugmentedSkuDetails removeAdsRow(AppDatabase database) throws Exception {
        // The one-element array lets the lambda hand its result out, because a captured local must
        // be effectively final.
        AugmentedSkuDetails[] row = {null};
        Thread read = new Thread(() -> row[0] = database.augmentedSkuDetailsDao().getBySku("remove_ads"));
        read.start();
        read.join();
        return row[0];
    }

    @Test
    public void anOwnedProductInTheRoomCacheMarksTheMainScreenPurchasedAfterARestart() throws Exception {
        // The store's signing key is not ours, so this test begins behind the signature check:
        // it stores the row that a verified purchase leaves in Room, then opens the app again.
        Thread own = new Thread(() -> AppDatabase.getInstance(app).augmentedSkuDetailsDao().upsertCanPurchase("remove_ads", false));
        own.start();
        own.join();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity reads the cached row asynchronously, so the test polls isPurchased instead
        // of checking it once.
        waitFor("main screen purchased", () -> again.isPurchased);
        // The remove-ads button goes, and stays gone on every tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.binding.inApp.getVisibility());
        again.binding.settingContainer.performClick();
        again.binding.statusContainer.performClick();
        assertEquals(View.GONE, again.binding.inApp.getVisibility());
    }

    @Test
    public void aPurchaseThatFailsTheSignatureCheckGrantsNothing() throws Exception {
        // Seeds one purchase with state 0 and a signature that the verification rejects.
        BillingClient.addTestPurchase(purchase(0, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        BillingViewModel viewModel = new BillingViewModel(app);
        // observeForever keeps purchaseFailed active for the whole test, and the empty callback
        // only holds the subscription.
        viewModel.purchaseFailed.observeForever(failed -> { });
        waitFor("no purchase verified", () -> Boolean.TRUE.equals(viewModel.purchaseFailed.getValue()));
        assertFalse(AdPreferences.instance.isPurchased());
        // connectionState stays null while purchaseFailed is true.
        assertNull(viewModel.connectionState.getValue());
        AugmentedSkuDetails row = removeAdsRow(AppDatabase.getInstance(app));
        // Either no row was written or the row still allows buying, so the refused purchase left
        // nothing owned in the cache.
        assertTrue(row == null || row.canPurchase);
    }
}
