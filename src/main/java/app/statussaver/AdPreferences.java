/*
 * Keeps the purchase flag and the ad-click count in the "ApplicationPreferences" file, reached
 * through one shared instance made by getInstance. The app-open flag is handed to AppPreferences,
 * which stores it in a different file. Every write here uses the single editor built in the
 * constructor and commits synchronously.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class AdPreferences {
    /**
     * Set by the first getInstance call; later calls return it whatever context they pass.
     */
    public static AdPreferences instance;
    public final SharedPreferences prefs;
    /**
     * One editor reused by every write; each put is followed by commit, so the value is on disk
     * before the method returns.
     */
    public final SharedPreferences.Editor editor;
    public final AppPreferences appPreferences;


    /** The one shared instance, made on first use. */
    public static AdPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreferences(context);
        }
        return instance;
    }

    public AdPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ApplicationPreferences",
                Context.MODE_PRIVATE);

        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        this.editor = editor;
        this.appPreferences = AppPreferences.getInstance(context);

    }

    public final void incrementAdClickCount() {
        // Starts from 0 when the key is absent, so the first click stores 1.
        int count = prefs.getInt("AD_CLICKED_COUNT", 0) + 1;
        this.editor.putInt("AD_CLICKED_COUNT", count);
        editor.commit();
    }

    public final boolean isPurchased() {
        return this.prefs.getBoolean("APP_PURCHASED", false);
    }

    public final void setPurchased(boolean z) {
        this.editor.putBoolean("APP_PURCHASED", z);
        editor.commit();
    }

    /**
     * Writes isShowAppOpen to the AppPreferences file, where the app-open check reads it.
     */
    public final void setShowAppOpen(boolean z) {
        Log.d("AMDF", "prefrenceAdapter " + z);
        appPreferences.setShowAppOpen(z);
    }
}
