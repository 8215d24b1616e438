/*
 * Connects to Google Play Billing, checks the "remove_ads" in-app product, and keeps the ad-free
 * state and UI signals in step with what the store reports. startBillingConnection builds the
 * client and starts the connection. onBillingSetupFinished then queries product details and owned
 * purchases on background coroutines. Purchase results reach onPurchasesUpdated, which sends
 * successful ones to processPurchases. processPurchases keeps only RSA-verified, purchased items,
 * asks the store to acknowledge each one, and writes flags to the shared AdPreferences. LiveData
 * and SingleLiveEvent fields carry connection, loading, purchase, restore and cancel signals to
 * observers.
 */
package app.billing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import callbacks.BillingCallback;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import events.SingleLiveEvent;


import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;

import app.statussaver.AdPreferences;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

/**
 * Serves as its own billing listener: the client built in startBillingConnection reports
 * connection results to onBillingSetupFinished and purchase results to onPurchasesUpdated on this
 * same object.
 */
public final class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {

    public static final Companion companion = new Companion();
    /**
     * Volatile so that a write from one thread is seen by readers on other threads.
     */
    public static volatile BillingRepository instance = null;

    public final Application application;
    /**
     * Null until one of the three lazy providers first needs it; each provider fills it from
     * AppDatabase.Companion.getInstance if it is still empty.
     */
    public AppDatabase database;
    /**
     * This and the next five public fields are set in the constructor to the same objects as the
     * final LiveData and event fields, so observers of either name see the same values.
     */
    public MutableLiveData<Boolean> connectionStatusLive;
    public AdPreferences preferences;
    public MutableLiveData<Boolean> loadingStatusLive;
    public SingleLiveEvent<Boolean> purchaseEventsFlow;
    public SingleLiveEvent<Boolean> restoreEventsFlow;
    public SingleLiveEvent<Boolean> userCancelledFlow;

    /**
     * Kotlin lazy runs PurchaseDaoProvider only on the first read of its value and reuses the
     * result after that; the next two fields work the same way.
     */
    public final Lazy purchases = LazyKt.lazy(new PurchaseDaoProvider());

    public final Lazy products = LazyKt.lazy(new ProductDaoProvider());

    public final Lazy allSkuDetails = LazyKt.lazy(new SkuDaoProvider());

    public final MutableLiveData<Boolean> connectionStatus = new MutableLiveData<>();

    /**
     * Stays null until startBillingConnection runs, and every billing call below reads it, so that
     * method must be called first.
     */
    public BillingClient billingClient;

    public final SingleLiveEvent<Boolean> purchaseEvents = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> userCancelledEvents = new SingleLiveEvent<>();

    public final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();

    public final SingleLiveEvent<Boolean> restoreEvents = new SingleLiveEvent<>();

    /**
     * Keeps the application for its context and database access, and points the public alias
     * fields at the final instances.
     */
    public BillingRepository(Application application) {
        this.application = application;

        // Reuses the process-wide AdPreferences instance and creates it only if none exists yet,
        // so all users share one set of stored flags.
        if (AdPreferences.instance == null) {
            AdPreferences.instance = new AdPreferences(application);
        }
        AdPreferences adPreferences = AdPreferences.instance;
        this.preferences = adPreferences;
        this.connectionStatusLive = this.connectionStatus;
        this.purchaseEventsFlow = this.purchaseEvents;
        this.userCancelledFlow = this.userCancelledEvents;
        this.loadingStatusLive = this.loadingStatus;
        this.restoreEventsFlow = this.restoreEvents;
    }

    public static final class Companion {
    }

    /**
     * Holds the product ids the repository works with, a single "remove_ads" entry; its instance
     * field is always null.
     */
    public static final class SkuList {

        public static final SkuList instance = null;
        public static final List<String> skus = CollectionsKt.listOf("remove_ads");
    }

    /**
     * Lazy factory behind purchases that returns the DAO's observeRemoveAdsSkuDetails query
     * result.
     */
    public final class PurchaseDaoProvider extends Lambda implements Function0 {

        public PurchaseDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            if (BillingRepository.this.database == null) {
                BillingRepository.this.database = AppDatabase.Companion.getInstance(BillingRepository.this.application);
            }
            AppDatabase appDatabase = BillingRepository.this.database;
            return appDatabase.augmentedSkuDetailsDao().observeRemoveAdsSkuDetails();
        }
    }

    /**
     * Lazy factory behind products that returns the DAO's observeInAppSkuDetailsList query result.
     */
    public final class ProductDaoProvider extends Lambda implements Function0 {

        public ProductDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            if (BillingRepository.this.database == null) {
                BillingRepository.this.database = AppDatabase.Companion.getInstance(BillingRepository.this.application);
            }
            AppDatabase appDatabase = BillingRepository.this.database;
            return appDatabase.augmentedSkuDetailsDao().observeInAppSkuDetailsList();
        }
    }

    /**
     * Lazy factory behind allSkuDetails that returns the DAO's observeInAppSkuDetails query
     * result.
     */
    public final class SkuDaoProvider extends Lambda implements Function0 {

        public SkuDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            if (BillingRepository.this.database == null) {
                BillingRepository.this.database = AppDatabase.Companion.getInstance(BillingRepository.this.application);
            }
            AppDatabase appDatabase = BillingRepository.this.database;
            AugmentedSkuDetailsDao billingDao = appDatabase.augmentedSkuDetailsDao();
            SkuList skuList = SkuList.instance;
            return billingDao.observeInAppSkuDetails();
        }
    }

    /**
     * Only logs here; reconnection happens when a later purchase callback reports
     * SERVICE_DISCONNECTED (-1) or when setup reports -1.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected");
    }

    /**
     * Branches on the Play Billing response code: -1 reconnects, 0 processes the purchases, 1
     * signals a cancel, 7 queries owned items again, and any other code clears the purchased flag.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    // ITEM_ALREADY_OWNED (7): the store already holds the item, so a purchase
                    // query re-reads it and processes it again.
                    if (responseCode != 7) {
                        // For example, an error code such as 6 ends here, and the app behaves as
                        // not purchased.
                        this.preferences.setPurchased(false);
                        return;
                    }
                    Log.d("BillingRepository", billingResult.getDebugMessage());
                    queryPurchasesAsync();
                    return;
                }
                // USER_CANCELED (1): only the cancel event fires, and the stored purchase state is
                // left as it was.
                this.userCancelledEvents.setValue(Boolean.TRUE);
                return;
            } else {
                // An OK result with a null list changes nothing.
                if (purchases != null) {
                    // Passes restore as true, so even a fresh purchase follows the same
                    // acknowledgement path as restored ones.
                    processPurchases(CollectionsKt.toSet(purchases), true);
                    return;
                }
                return;
            }
        }
        // SERVICE_DISCONNECTED (-1) comes here and restarts the connection on the existing client.
        connectToBillingService();
    }

    /**
     * On OK, starts the product-detail and owned-purchase queries; on SERVICE_DISCONNECTED,
     * rebuilds the client; on any other code, logs the debug message and then the bare code.
     */
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        String str = "";
        int responseCode = billingResult.getResponseCode();
        if (responseCode != -1) {
            if (responseCode != 0) {
                // BILLING_UNAVAILABLE (3) and every other failure code take the same steps, so str
                // becomes just the digits, for example "3".
                if (responseCode != 3) {
                    Log.d("BillingRepository", billingResult.getDebugMessage());
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(billingResult.getResponseCode());
                    str = builder.toString();
                } else {
                    Log.d("BillingRepository", billingResult.getDebugMessage());
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(billingResult.getResponseCode());
                    str = builder.toString();
                }
            } else {
                SkuList skuList = SkuList.instance;
                // Asks only for the "remove_ads" id and only for the "inapp" type, so
                // subscriptions are never queried here.
                SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder().setSkusList(CollectionsKt.listOf("remove_ads")).setType("inapp");
                // Runs in GlobalScope, so the product query is not tied to any screen lifecycle
                // and is never cancelled by this class.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryProductDetailsContinuation(this, paramsBuilder, null));
                // Runs after the product query has been launched, but the two jobs are not ordered
                // against each other.
                queryPurchasesAsync();
                str = "billing setup finished OK";
            }
        } else {
            // Builds a new client instead of retrying the old one and returns early, so the final
            // log line is skipped.
            startBillingConnection();
            return;
        }
        Log.d("BillingRepository", str);
    }

    // Starts the Play Billing service connection unless the client is already ready.
    public final boolean connectToBillingService() {
        // Needs billingClient to be set already. The return value is true when a connection
        // attempt started and false when the client was already ready.
        BillingClient client = this.billingClient;
        if (!client.isReady()) {
            client.startConnection(this);
            return true;
        }
        return false;
    }

    /**
     * Each call creates its own Job and scope on the IO dispatcher, so separate calls do not
     * cancel each other. The returned Job lets a caller wait for or cancel this batch.
     */
    public final Job processPurchases(Set<? extends Purchase> purchases, boolean restore) {
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPurchasesContinuation(purchases, this, restore, null));
    }

    /**
     * Works like processPurchases but returns nothing; the query result arrives later through
     * BillingCallback.
     */
    public final void queryPurchasesAsync() {
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryPurchasesContinuation(null));
    }

    /**
     * Replaces any earlier client, registers this object as the purchase listener, and enables
     * pending purchases, which the Play Billing library requires before build.
     */
    public final void startBillingConnection() {
        Context applicationContext = this.application.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = BillingClient.newBuilder(applicationContext).setListener(this).enablePendingPurchases().build();
        connectToBillingService();
    }

    /**
     * Coroutine body for processPurchases. It carries the purchase set, the repository and the
     * restore flag, and it has no suspension points, so each run goes from start to end in one
     * pass.
     */
    @DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class ProcessPurchasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Set<Purchase> purchases;
        public final BillingRepository repository;
        public final boolean restore;

        public ProcessPurchasesContinuation(Set<? extends Purchase> purchases, BillingRepository billingRepository, boolean restore, Continuation<? super ProcessPurchasesContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.purchases = (Set<Purchase>) purchases;
            this.repository = billingRepository;
            this.restore = restore;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Makes a fresh copy with the same captured purchases, repository and flag for the
            // coroutine machinery.
            return (Continuation<Unit>) (Continuation) new ProcessPurchasesContinuation(this.purchases, this.repository, this.restore, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Builds a fresh instance and runs its body at once, returning Unit whether or not
            // verification succeeded.
            ProcessPurchasesContinuation task = new ProcessPurchasesContinuation(this.purchases, this.repository, this.restore, (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            try {
                ArrayList<Purchase> verifiedPurchases = new ArrayList<>();
                for (Purchase purchase : this.purchases) {
                    Log.d("BillingRepository", "purchase state is  " + purchase.getPurchaseState());
                    // Only PURCHASED (state 1) is checked; pending and unspecified purchases are
                    // never verified or acknowledged.
                    if (purchase.getPurchaseState() == 1) {
                        String signedData = purchase.getOriginalJson();
                        String signature = purchase.getSignature();
                        boolean verified = false;
                        // A labelled block: verified becomes true only at the single success exit,
                        // and every other way out leaves it false.
                        check: {
                            // All three inputs must be present; if any is empty, the purchase is
                            // logged as missing data and skipped.
                            if (!TextUtils.isEmpty(signedData)
                                    && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq8yfSU5OtL4jHwuKxC9pCMOTxscO6yZkURBmoBTddKFhK3pfPBbBVT272irZMLbl0BAILMmCDMHWq21wqHuMVWdBSsTjC96XVxYLnmoqnuGL98YlS7gKUvsf4g7crlkw8OYXyUmolg0Jo+xbzM38DDd/CGDYhrTbJOHaJJMHytyR2kwzw3vhWCcvbfM8Asft45Uje6ZRizCXXk3f8HtxIYFtMe+7xwWj+dJ3iBtMmNMKVTdmjDG92oONEOHkH6ORCZnxr1ryq78Bml4XiDaLvksxIzL+1EIGS24ewEqiWO4Kjh9xuKFFDCETZKjD8rcK0LL1XjOP3QzYYxhlhERa/wIDAQAB")
                                    && !TextUtils.isEmpty(signature)) {
                                PublicKey key;
                                String message;
                                try {
                                    // Flag 0 is Base64.DEFAULT; the decoded bytes are read as an
                                    // X.509 SubjectPublicKeyInfo RSA key.
                                    byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq8yfSU5OtL4jHwuKxC9pCMOTxscO6yZkURBmoBTddKFhK3pfPBbBVT272irZMLbl0BAILMmCDMHWq21wqHuMVWdBSsTjC96XVxYLnmoqnuGL98YlS7gKUvsf4g7crlkw8OYXyUmolg0Jo+xbzM38DDd/CGDYhrTbJOHaJJMHytyR2kwzw3vhWCcvbfM8Asft45Uje6ZRizCXXk3f8HtxIYFtMe+7xwWj+dJ3iBtMmNMKVTdmjDG92oONEOHkH6ORCZnxr1ryq78Bml4XiDaLvksxIzL+1EIGS24ewEqiWO4Kjh9xuKFFDCETZKjD8rcK0LL1XjOP3QzYYxhlhERa/wIDAQAB",
                                            0);
                                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                    // Sets the log text in advance, so a failure to decode the
                                    // signature in the next block reports it.
                                    message = "Base64 decoding failed.";
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    String error = "Invalid key specification: " + e;
                                    Log.w("IABUtil/Security", error);
                                    // This checked exception leaves the loop and ends the whole
                                    // batch through rethrow, so no purchase in the set is
                                    // acknowledged.
                                    throw new IOException(error);
                                }
                                verify: {
                                    byte[] signatureBytes;
                                    try {
                                        signatureBytes = Base64.decode(signature, 0);
                                        // After a successful decode, the text changes so that a
                                        // SignatureException is reported as such.
                                        message = "Signature exception.";
                                    } catch (IllegalArgumentException e) {
                                        // A malformed signature string ends only this purchase's
                                        // check and logs "Base64 decoding failed.".
                                        break verify;
                                    }
                                    try {
                                        // Checks a SHA1withRSA signature over the UTF-8 bytes of
                                        // the purchase's original JSON, which is exactly the text
                                        // the store signed.
                                        Signature verifier = Signature.getInstance("SHA1withRSA");
                                        verifier.initVerify(key);
                                        byte[] bytes = signedData.getBytes(Charsets.UTF_8);
                                        verifier.update(bytes);
                                        if (!verifier.verify(signatureBytes)) {
                                            Log.w("IABUtil/Security", "Signature verification failed...");
                                            // Leaves by the outer label, so the general warning
                                            // below is not logged a second time.
                                            break check;
                                        }
                                        verified = true;
                                        break check;
                                    } catch (NoSuchAlgorithmException e) {
                                        throw new RuntimeException(e);
                                    } catch (InvalidKeyException e) {
                                        // A key the verifier rejects replaces the log text before
                                        // it is written below.
                                        message = "Invalid key specification.";
                                    } catch (SignatureException e) {
                                        // the signature message set above is logged below
                                    }
                                }
                                // Reached only after a decode failure, an InvalidKeyException or a
                                // SignatureException, and logs whichever message was set last.
                                Log.w("IABUtil/Security", message);
                            } else {
                                Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                            }
                        }
                        if (verified) {
                            verifiedPurchases.add(purchase);
                        }
                    } else {
                        purchase.getPurchaseState();
                    }
                }
                BillingRepository billingRepository = this.repository;
                boolean restore = this.restore;
                // With nothing verified, including an empty input set, observers get a connection
                // signal and the ad-free and SKU-inserted flags are cleared.
                if (verifiedPurchases.isEmpty()) {
                    billingRepository.connectionStatus.postValue(Boolean.TRUE);
                    billingRepository.preferences.setPurchased(false);
                    AdPreferences adPreferences = billingRepository.preferences;
                    adPreferences.editor.putBoolean("IS_SKU_DATA_INSERTED", false);
                    adPreferences.editor.commit();
                }
                // Counts through the list and calls the overflow helper if the count would wrap
                // past Integer.MAX_VALUE.
                int index = 0;
                for (Purchase purchase : verifiedPurchases) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    // Reads "token" first, then falls back to "purchaseToken"; when both are
                    // absent, optString gives an empty string.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    BillingClient client = billingRepository.billingClient;
                    // The listener gets the repository, the purchase and the restore flag, so it
                    // can tell which purchase was acknowledged and whether this was a restore.
                    PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener(billingRepository, purchase, restore);
                    // Acknowledgement is asynchronous, so when the loop ends, the requests have
                    // been sent but not confirmed.
                    client.acknowledgePurchase(params, listener);
                    index = nextIndex;
                }
                // Written after the acknowledgement loop on every run that gets this far, whether
                // or not anything was verified.
                AdPreferences adPreferences = billingRepository.preferences;
                adPreferences.editor.putBoolean("IS_SKU_DATA_INSERTED", true);
                adPreferences.editor.commit();
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // Lets any Throwable, including the checked IOException above, leave the coroutine
                // unchanged instead of wrapped.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Generic erasure turns this cast into a no-op, so a checked exception is thrown
            // without being declared. The RuntimeException return type only lets callers write
            // throw.
            throw (T) thrown;
        }
    }

    /**
     * Coroutine body for queryPurchasesAsync that starts an owned-purchase query and returns
     * straight away.
     */
    @DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$queryPurchasesAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public final class QueryPurchasesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

        public QueryPurchasesContinuation(Continuation<? super QueryPurchasesContinuation> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            QueryPurchasesContinuation queryPurchasesContinuation = new QueryPurchasesContinuation((Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            queryPurchasesContinuation.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Starts empty and goes to the callback together with the repository, so the callback
            // works with the client's reply.
            HashSet purchases = new HashSet<>();
            BillingRepository repository = BillingRepository.this;
            BillingClient client = repository.billingClient;
            BillingCallback callback = new BillingCallback(repository, purchases, 5);
            // Queries only the "inapp" type; subscriptions are not included.
            client.queryPurchasesAsync("inapp", callback);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Makes a fresh instance tied to the outer repository for each launch.
            return (Continuation<Unit>) (Continuation) new QueryPurchasesContinuation((Continuation) continuation);
        }
    }
}
