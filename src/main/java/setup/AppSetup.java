package setup;

import android.content.Context;

/**
 * Process set-up that MyApplication runs before it becomes the context delegate. The SDKs the app
 * uses start themselves where they are first called (MobileAds on the splash screen, Remote Config
 * and Analytics through getInstance), so nothing is left to do here.
 */
public final class AppSetup {
    private AppSetup() {
    }

    public static void init(Context context) {
    }
}
