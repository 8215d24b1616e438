package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.KeySpec;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.billing2.AugmentedSkuDetails;
import app.billing2.BillingViewModel;
import app.status.SettingFragment;
import app.statussaver.AdPreferences;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** The store's signing key is not ours: the test signs with its own pair, and its key factory hands the app that pair's public key. */
    static final KeyPair KEYS = generateKeys();
    final Application app = RuntimeEnvironment.getApplication();

    static KeyPair generateKeys() {
        try {
            return KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static final class TestStoreKey extends KeyFactorySpi {
        @Override protected PublicKey engineGeneratePublic(KeySpec spec) { return KEYS.getPublic(); }
        @Override protected java.security.PrivateKey engineGeneratePrivate(KeySpec spec) { throw new UnsupportedOperationException(); }
        @Override protected <T extends KeySpec> T engineGetKeySpec(java.security.Key key, Class<T> spec) { throw new UnsupportedOperationException(); }
        @Override protected java.security.Key engineTranslateKey(java.security.Key key) { throw new UnsupportedOperationException(); }
    }

    static final class TestStoreKeyProvider extends Provider {
        TestStoreKeyProvider() {
            super("TestStoreKey", "1", "the test's store key");
            putService(new Service(this, "KeyFactory", "RSA", TestStoreKey.class.getName(), null, null) {
                @Override public Object newInstance(Object parameter) { return new TestStoreKey(); }
            });
        }
    }

    @Before
    public void setUp() throws Exception {
        Security.insertProviderAt(new TestStoreKeyProvider(), 1);
        BillingClient.clearTestPurchases();
        BillingRepository.instance = null;
        AdPreferences.instance = null;
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        clear.join();
    }

    @After
    public void tearDown() {
        Security.removeProvider("TestStoreKey");
        BillingClient.clearTestPurchases();
    }

    static Purchase purchase(int state, String signature) throws Exception {
        String json = "{\"productId\":\"remove_ads\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token-1\",\"acknowledged\":false}";
        if (signature == null) {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(KEYS.getPrivate());
            signer.update(json.getBytes("UTF-8"));
            signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        }
        return new Purchase(json, signature);
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out: " + what);
    }

    AugmentedSkuDetails removeAdsRow(AppDatabase database) throws Exception {
        AugmentedSkuDetails[] row = {null};
        Thread read = new Thread(() -> row[0] = database.augmentedSkuDetailsDao().getBySku("remove_ads"));
        read.start();
        read.join();
        return row[0];
    }

    SettingFragment openSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingFragment fragment = new SettingFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("SettingFrag", app.getString(R.string.whatsapp_status));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aVerifiedPurchaseHidesTheAdsIsStoredAndSurvivesARestart() throws Exception {
        BillingClient.addTestPurchase(purchase(0, null));
        BillingClient.addTestSkuDetails(new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"price\":\"$1.99\"}"));
        SettingFragment settings = openSettings();
        waitFor("ads hidden", () -> settings.binding.bannerContainer.getVisibility() == android.view.View.GONE);
        assertTrue(AdPreferences.instance.isPurchased());
        waitFor("details cached", () -> { try { return removeAdsRow(AppDatabase.getInstance(app)).originalJson != null; } catch (Exception e) { return false; } });

        // A new process opens the same file: the product is still owned, with its cached details,
        // and the settings tab no longer offers to remove the ads.
        String[] file = {null};
        Thread path = new Thread(() -> file[0] = AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().getPath());
        path.start();
        path.join();
        AppDatabase reopened = Room.databaseBuilder(app, AppDatabase.class, file[0]).build();
        AugmentedSkuDetails row = removeAdsRow(reopened);
        assertFalse(row.canPurchase);
        assertEquals("$1.99", row.price);
        reopened.close();
        SettingFragment restarted = openSettings();
        waitFor("remove ads hidden", () -> restarted.binding.removeAds.getVisibility() == android.view.View.GONE);
    }

    @Test
    public void aPurchaseThatFailsTheSignatureCheckOrIsPendingGrantsNothing() throws Exception {
        BillingClient.addTestPurchase(purchase(0, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        BillingClient.addTestPurchase(purchase(4, null));
        BillingViewModel viewModel = new BillingViewModel(app);
        viewModel.purchaseFailed.observeForever(failed -> { });
        waitFor("no purchase verified", () -> Boolean.TRUE.equals(viewModel.purchaseFailed.getValue()));
        assertFalse(AdPreferences.instance.isPurchased());
        assertNull(viewModel.connectionState.getValue());
        AugmentedSkuDetails row = removeAdsRow(AppDatabase.getInstance(app));
        assertTrue(row == null || row.canPurchase);
    }
}
