/*
 * Receives ad cache callbacks and only logs them: whether an ad for a unit is available, and when
 * the mobile ads SDK has initialized.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import android.util.Log;

import cachecallbacks.AdCacheCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdCacheListener
  implements AdCacheCallback
{
  @Override
  public final void onAdAvailable(String adUnitId) {
    // A null id makes this check throw; otherwise the id is not used.
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
    Log.d("my-application", "Ad is available");
  }

  @Override
  public final void onAdNotAvailable(String adUnitId) {
    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
    Log.d("my-application", "Ad is not available");
  }

  @Override
  public final void onSdkInitialized(com.google.android.gms.ads.initialization.InitializationStatus initStatus) {
    Log.d("my-application", "GMA SDK Initialised");
  }
}
