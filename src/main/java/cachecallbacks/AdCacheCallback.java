package cachecallbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * What the ad cache reports: whether a show request found an ad, and that the ads SDK is ready.
 */
public interface AdCacheCallback {
    void onAdAvailable(String adUnitId);

    void onAdNotAvailable(String adUnitId);

    void onSdkInitialized(InitializationStatus initStatus);
}
