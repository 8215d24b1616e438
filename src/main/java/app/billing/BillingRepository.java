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

import androidx.lifecycle.v;

import callbacks.BillingCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import da.d0_2;

import dao.BillingDao;

import events.SingleLiveEvent;

import app.coroutines.internal.b0_2;
import app.coroutines.internal.e1_2;
import app.coroutines.internal.j1_2;
import app.coroutines.internal.o0_2;
import app.coroutines.internal.x0_2;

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

import jd.Unit;

import k4.BillingClientStateListener;
import k4.PurchasesUpdatedListener;
import k4.c0_2;
import k4.o_2;
import k4.t_2;
import k4.u_2;

import app.coroutines.Continuation;

import od.SuspendLambda;

import org.json.JSONObject;

import app.statussaver.AdPreferences;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import ud.Function0;
import ud.Function2;

import vd.Lambda;

import y9.q;

/**
 * Connects to Play Billing, checks purchase signatures against an embedded key, acknowledges
 * verified purchases and records the purchased state in AdPreferences.
 */
public final class BillingRepository implements PurchasesUpdatedListener, BillingClientStateListener {

    public static final Companion companion = new Companion();
    public static volatile BillingRepository instance = null;

    public final Application application;
    public AppDatabase database;
    public v connectionStatusLive;
    public AdPreferences preferences;
    public v loadingStatusLive;
    public SingleLiveEvent<Boolean> purchaseEventsFlow;
    public SingleLiveEvent<Boolean> restoreEventsFlow;
    public SingleLiveEvent<Boolean> userCancelledFlow;

    public final jd.g_2 purchaseDao$delegate = new jd.g_2<>(new PurchaseDaoProvider());

    public final jd.g_2 productDao$delegate = new jd.g_2<>(new ProductDaoProvider());

    public final jd.g_2 skuDao$delegate = new jd.g_2<>(new SkuDaoProvider());

    public final v<Boolean> connectionStatus = new v<>();

    public k4.d_2 billingClient;

    public final SingleLiveEvent<Boolean> purchaseEvents = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> userCancelledEvents = new SingleLiveEvent<>();

    public final v<Boolean> loadingStatus = new v<>();

    public final SingleLiveEvent<Boolean> restoreEvents = new SingleLiveEvent<>();

    public BillingRepository(Application application) {
        this.application = application;

        // AdPreferences.instance is created on first construction and reused afterwards.
        if (AdPreferences.instance == null) {
            AdPreferences.instance = new AdPreferences(application);
        }
        AdPreferences adPreferences = AdPreferences.instance;
        this.preferences = adPreferences;
        // The public fields point at the same objects as the backing fields, so values set through
        // either one reach observers of both.
        this.connectionStatusLive = this.connectionStatus;
        this.purchaseEventsFlow = this.purchaseEvents;
        this.userCancelledFlow = this.userCancelledEvents;
        this.loadingStatusLive = this.loadingStatus;
        this.restoreEventsFlow = this.restoreEvents;
    }

    public static final class Companion {
    }

    public static final class SkuList {

        public static final SkuList instance = null;
        /**
         * Holds the single product id that onBillingSetupFinished also writes out by hand.
         */
        public static final List<String> skus = wb.b_2.h("remove_ads");
    }

    public final class PurchaseDaoProvider extends Lambda implements Function0 {

        public PurchaseDaoProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // database is shared by all three providers. Whichever runs first fills it, and the
            // others reuse it.
            if (BillingRepository.this.database == null) {
                BillingRepository.this.database = AppDatabase.Companion.getInstance(BillingRepository.this.application);
            }
            AppDatabase appDatabase = BillingRepository.this.database;
            return appDatabase.billingDao().getPurchases();
        }
    }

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
            return appDatabase.billingDao().getProducts();
        }
    }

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
            BillingDao billingDao = appDatabase.billingDao();
            SkuList skuList = SkuList.instance;
            return billingDao.getSkuDetails();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected");
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // -1 reconnects; 0 verifies the given purchases; 1 posts a cancel event; 7 logs and
        // queries purchases again; any other code clears the purchased flag.
        int responseCode = billingResult.a;
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 7) {
                        this.preferences.setPurchased(false);
                        return;
                    }
                    Log.d("BillingRepository", billingResult.b);
                    queryPurchasesAsync();
                    return;
                }
                this.userCancelledEvents.k(Boolean.TRUE);
                return;
            } else {
                // A result of 0 with a null list changes nothing.
                if (purchases != null) {
                    // restore is passed as true even for a new purchase, and it reaches each
                    // acknowledge listener.
                    processPurchases(kd.j_2.A(purchases), true);
                    return;
                }
                return;
            }
        }
        connectToBillingService();
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        String str = "";
        int responseCode = billingResult.a;
        if (responseCode != -1) {
            if (responseCode != 0) {
                // Code 3 and every other non-zero code are handled the same way: the message is
                // logged, then the numeric code.
                if (responseCode != 3) {
                    Log.d("BillingRepository", billingResult.b);
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(billingResult.a);
                    str = builder.toString();
                } else {
                    Log.d("BillingRepository", billingResult.b);
                    StringBuilder builder = new StringBuilder(str);
                    builder.append(billingResult.a);
                    str = builder.toString();
                }
            } else {
                // On 0, product details for "remove_ads" are requested and purchases are queried.
                // Both are launched without waiting, so neither depends on the other finishing.
                k4.j_2.b_2.a_2 productBuilder = new k4.j_2.b_2.a_2();
                SkuList skuList = SkuList.instance;
                // The product id is written out here instead of being read from SkuList.skus, so
                // keep the two in step.
                productBuilder.a = "remove_ads";
                productBuilder.b = "inapp";
                List productList = wb.b_2.h(productBuilder.a());
                k4.j_2.a_2 paramsBuilder = new k4.j_2.a_2();
                paramsBuilder.a(productList);
                d0_2.k(x0_2.t, null, 0, new QueryProductDetailsContinuation(this, paramsBuilder, null), 3);
                queryPurchasesAsync();
                str = "billing setup finished OK";
            }
        } else {
            // A result of -1 builds a new client and reconnects, and the method returns before the
            // final log.
            startBillingConnection();
            return;
        }
        Log.d("BillingRepository", str);
    }

    // Starts the Play Billing service connection unless the client is already ready.
    public final boolean connectToBillingService() {
        // Returns false only when the client already reports ready. It returns true otherwise,
        // even when setup failed and the failure was passed to onBillingSetupFinished.
        k4.d_2 client = this.billingClient;
        if (!client.o()) {
            k4.d_2 connectingClient = this.billingClient;
            if (connectingClient.o()) {
                q.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                connectingClient.z.c(hb.e_2.w(6));
                onBillingSetupFinished(com.android.billingclient.api.b_2.i);
            } else {
                u_2 logger;
                int errorCode;
                BillingResult result;
                if (connectingClient.u == 1) {
                    q.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    logger = connectingClient.z;
                    errorCode = 37;
                    result = com.android.billingclient.api.b_2.d;
                } else if (connectingClient.u == 3) {
                    q.e(
                        "BillingClient", "Client was already closed and can't be reused. Please create another instance."
                    );
                    logger = connectingClient.z;
                    errorCode = 38;
                    result = com.android.billingclient.api.b_2.j;
                } else {
                    // The state is set to 1 before binding, so a second call made while binding
                    // takes the in-progress branch instead of binding again.
                    connectingClient.u = 1;
                    q.d("BillingClient", "Starting in-app billing setup.");
                    connectingClient.B = new t_2(connectingClient, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> queryIntentServices = connectingClient.y.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            // The bind intent is made explicit with the resolved component, and
                            // only a service from the com.android.vending package is accepted.
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", connectingClient.v);
                                if (connectingClient.y.bindService(intent2, connectingClient.B, 1)) {
                                    q.d("BillingClient", "Service was bonded successfully.");
                                    return true;
                                }
                                q.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                q.e("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        } else {
                            errorCode = 1;
                        }
                    } else {
                        errorCode = 41;
                    }
                    // Every failed bind path resets the state to 0, so a later call can try again.
                    connectingClient.u = 0;
                    q.d("BillingClient", "Billing service unavailable on device.");
                    logger = connectingClient.z;
                    result = com.android.billingclient.api.b_2.c;
                }
                logger.b(hb.e_2.s(errorCode, 6, result));
                onBillingSetupFinished(result);
            }
            return true;
        }
        return false;
    }

    /**
     * Launches verification and acknowledgement of the given purchases as a coroutine, and restore
     * is handed to each acknowledge listener.
     */
    public final e1_2 processPurchases(Set<? extends Purchase> purchases, boolean restore) {
        fe.q job = da.t_2.c();
        me.b_2 dispatcher = o0_2.c;
        return d0_2.k(b0_2.a(md.f_2.a_2.a_3.c((j1_2) job, dispatcher)), null, 0, new ProcessPurchasesContinuation(purchases, this, restore, null), 3);
    }

    public final void queryPurchasesAsync() {
        fe.q job = da.t_2.c();
        me.b_2 dispatcher = o0_2.c;
        d0_2.k(b0_2.a(md.f_2.a_2.a_3.c((j1_2) job, dispatcher)), null, 0, new QueryPurchasesContinuation(null), 3);
    }

    public final void startBillingConnection() {
        Context applicationContext = this.application.getApplicationContext();
        // Fails with IllegalArgumentException rather than building a client on a null context.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // A new client replaces the previous one on each call, so a client left in state 3 never
        // blocks a retry made from here.
        this.billingClient = new k4.d_2(applicationContext, this);
        connectToBillingService();
    }

    @od.DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class ProcessPurchasesContinuation extends SuspendLambda implements Function2 {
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
            return (Continuation<Unit>) (Continuation) new ProcessPurchasesContinuation(this.purchases, this.repository, this.restore, (Continuation) continuation);
        }

        // The body has no suspension points, so invoke runs a fresh copy to completion and returns
        // Unit.
        @Override
        public final Object invoke(Object scope, Object continuation) {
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
                    // Only purchases in state 1 are verified. Every other state is logged above
                    // and skipped.
                    if (purchase.getPurchaseState() == 1) {
                        String signedData = purchase.a;
                        String signature = purchase.b;
                        boolean verified = false;
                        check: {
                            // A purchase counts as verified only if the signed data, the embedded
                            // key and the signature are all non-empty and the signature checks
                            // out. Any other outcome leaves verified false, and the purchase is
                            // never acknowledged.
                            if (!TextUtils.isEmpty(signedData)
                                    && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq8yfSU5OtL4jHwuKxC9pCMOTxscO6yZkURBmoBTddKFhK3pfPBbBVT272irZMLbl0BAILMmCDMHWq21wqHuMVWdBSsTjC96XVxYLnmoqnuGL98YlS7gKUvsf4g7crlkw8OYXyUmolg0Jo+xbzM38DDd/CGDYhrTbJOHaJJMHytyR2kwzw3vhWCcvbfM8Asft45Uje6ZRizCXXk3f8HtxIYFtMe+7xwWj+dJ3iBtMmNMKVTdmjDG92oONEOHkH6ORCZnxr1ryq78Bml4XiDaLvksxIzL+1EIGS24ewEqiWO4Kjh9xuKFFDCETZKjD8rcK0LL1XjOP3QzYYxhlhERa/wIDAQAB")
                                    && !TextUtils.isEmpty(signature)) {
                                PublicKey key;
                                String message;
                                try {
                                    byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq8yfSU5OtL4jHwuKxC9pCMOTxscO6yZkURBmoBTddKFhK3pfPBbBVT272irZMLbl0BAILMmCDMHWq21wqHuMVWdBSsTjC96XVxYLnmoqnuGL98YlS7gKUvsf4g7crlkw8OYXyUmolg0Jo+xbzM38DDd/CGDYhrTbJOHaJJMHytyR2kwzw3vhWCcvbfM8Asft45Uje6ZRizCXXk3f8HtxIYFtMe+7xwWj+dJ3iBtMmNMKVTdmjDG92oONEOHkH6ORCZnxr1ryq78Bml4XiDaLvksxIzL+1EIGS24ewEqiWO4Kjh9xuKFFDCETZKjD8rcK0LL1XjOP3QzYYxhlhERa/wIDAQAB",
                                            0);
                                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                                    // message is preset to the text for the next stage, so the
                                    // single warning at the end of the verify block names the step
                                    // that failed. A signature that won't decode logs this text;
                                    // otherwise the key or signature text set below is logged.
                                    message = "Base64 decoding failed.";
                                } catch (NoSuchAlgorithmException e) {
                                    // A missing algorithm becomes a RuntimeException, which also
                                    // ends the whole batch.
                                    throw new RuntimeException(e);
                                } catch (InvalidKeySpecException e) {
                                    String error = "Invalid key specification: " + e;
                                    Log.w("IABUtil/Security", error);
                                    // IOException is checked but escapes through rethrow, and it
                                    // ends the whole batch, not only this purchase.
                                    throw new IOException(error);
                                }
                                verify: {
                                    byte[] signatureBytes;
                                    try {
                                        signatureBytes = Base64.decode(signature, 0);
                                        message = "Signature exception.";
                                    } catch (IllegalArgumentException e) {
                                        break verify;
                                    }
                                    try {
                                        Signature verifier = Signature.getInstance("SHA1withRSA");
                                        verifier.initVerify(key);
                                        // The signature covers the exact bytes of the purchase
                                        // data string, so that string must reach this point
                                        // unchanged.
                                        byte[] bytes = signedData.getBytes(ee.a_2.a);
                                        verifier.update(bytes);
                                        if (!verifier.verify(signatureBytes)) {
                                            Log.w("IABUtil/Security", "Signature verification failed...");
                                            // Leaving the check block skips the warning at the end
                                            // of the verify block, and verified stays false.
                                            break check;
                                        }
                                        verified = true;
                                        break check;
                                    } catch (NoSuchAlgorithmException e) {
                                        throw new RuntimeException(e);
                                    } catch (InvalidKeyException e) {
                                        message = "Invalid key specification.";
                                    } catch (SignatureException e) {
                                        // the signature message set above is logged below
                                    }
                                }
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
                // With no verified purchase, the connection status is set TRUE, the purchased flag
                // is cleared and IS_SKU_DATA_INSERTED is written false.
                if (verifiedPurchases.isEmpty()) {
                    billingRepository.connectionStatus.i(Boolean.TRUE);
                    billingRepository.preferences.setPurchased(false);
                    AdPreferences adPreferences = billingRepository.preferences;
                    adPreferences.editor.putBoolean("IS_SKU_DATA_INSERTED", false);
                    adPreferences.editor.commit();
                }
                int index = 0;
                for (Purchase purchase : verifiedPurchases) {
                    int nextIndex = index + 1;
                    // index goes negative only after Integer.MAX_VALUE increments, and nothing
                    // else reads it.
                    if (index < 0) {
                        wb.b_2.k();
                        throw null;
                    }
                    JSONObject json = purchase.c;
                    // The "token" key wins, with "purchaseToken" as the fallback. With both keys
                    // absent the value is the empty string, which the empty-token branch below
                    // reports instead of this null check.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    k4.a_2 params = new k4.a_2();
                    params.a = token;
                    k4.d_2 client = billingRepository.billingClient;
                    PurchaseAcknowledgeListener listener = new PurchaseAcknowledgeListener(billingRepository, purchase, restore);
                    u_2 logger;
                    int errorCode;
                    BillingResult errorResult;
                    // Every branch ends by handing one result to the listener, so each verified
                    // purchase gets exactly one listener call, whether or not acknowledgement was
                    // attempted.
                    if (!client.o()) {
                        logger = client.z;
                        errorCode = 2;
                        errorResult = com.android.billingclient.api.b_2.j;
                        logger.b(hb.e_2.s(errorCode, 3, errorResult));
                        listener.a(errorResult);
                    } else if (TextUtils.isEmpty(params.a)) {
                        q.e("BillingClient", "Please provide a valid purchase token.");
                        logger = client.z;
                        errorCode = 26;
                        errorResult = com.android.billingclient.api.b_2.g;
                        logger.b(hb.e_2.s(errorCode, 3, errorResult));
                        listener.a(errorResult);
                    } else if (client.F) {
                        // Acknowledgement is scheduled with a 30000 ms limit. A null return means
                        // it was not scheduled, so the result from client.s() is logged with code
                        // 25 and passed to the listener at once.
                        if (client.u(new o_2(client, params, listener, 0), 30000L, new k4.a0_2(client, listener, 0), client.q()) == null) {
                            BillingResult failure = client.s();
                            client.z.b(hb.e_2.s(25, 3, failure));
                            listener.a(failure);
                        }
                    } else {
                        logger = client.z;
                        errorCode = 27;
                        errorResult = com.android.billingclient.api.b_2.b;
                        logger.b(hb.e_2.s(errorCode, 3, errorResult));
                        listener.a(errorResult);
                    }
                    index = nextIndex;
                }
                AdPreferences adPreferences = billingRepository.preferences;
                adPreferences.editor.putBoolean("IS_SKU_DATA_INSERTED", true);
                adPreferences.editor.commit();
                return Unit.INSTANCE;
            } catch (Throwable thrown) {
                // Any throwable stops the loop. Later purchases are neither verified nor
                // acknowledged, and the preference write after the loop is skipped.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @od.DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$queryPurchasesAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public final class QueryPurchasesContinuation extends SuspendLambda implements Function2 {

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
            // The set starts empty and is handed to BillingCallback along with the repository. The
            // "inapp" query result reaches that callback, and every failure branch passes it the
            // error result instead.
            HashSet purchases = new HashSet<>();
            BillingRepository repository = BillingRepository.this;
            k4.d_2 client = repository.billingClient;
            BillingCallback callback = new BillingCallback(repository, purchases, 5);
            u_2 logger;
            int errorCode;
            BillingResult errorResult;
            if (!client.o()) {
                logger = client.z;
                errorCode = 2;
                errorResult = com.android.billingclient.api.b_2.j;
                logger.b(hb.e_2.s(errorCode, 9, errorResult));
                y9.d_2 ignored = y9.f_2.u;
                callback.d(errorResult, y9.j_2.x);
            } else if (!TextUtils.isEmpty("inapp")) {
                // As with acknowledgement, a null return from the scheduled query is reported at
                // once with code 25.
                if (client.u(new k4.q(client, "inapp", callback), 30000L, new c0_2(client, callback, 0), client.q()) == null) {
                    BillingResult failure = client.s();
                    client.z.b(hb.e_2.s(25, 9, failure));
                    y9.d_2 ignored = y9.f_2.u;
                    callback.d(failure, y9.j_2.x);
                }
            } else {
                q.e("BillingClient", "Please provide a valid product type.");
                logger = client.z;
                errorCode = 50;
                errorResult = com.android.billingclient.api.b_2.e;
                logger.b(hb.e_2.s(errorCode, 9, errorResult));
                y9.d_2 ignored = y9.f_2.u;
                callback.d(errorResult, y9.j_2.x);
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new QueryPurchasesContinuation((Continuation) continuation);
        }
    }
}
