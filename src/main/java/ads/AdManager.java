package ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the native ad the splash screen loads for the language screen that follows it.
 */
public final class AdManager {
    public static AdManager instance;

    public boolean isLoading;
    public AdLoader.Builder adLoaderBuilder;
    public NativeAd nativeAd;
}
