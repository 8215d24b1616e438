/*
 * Stores user settings in the "Pref_Name_STATUS_SAVER_NEW_" preferences file: the rate-us count
 * and state, chosen language, chosen status app, viewer layout and splash flags. One instance is
 * made through Factory and then shared, and the class's getInstance just forwards there. Writers
 * open a fresh editor and call apply, so the new value is visible to reads at once while the disk
 * write happens in the background. setLocalize both stores the label and passes it to applyLocale,
 * which switches the app locale through AppCompatDelegate.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class AppPreferences {

    /**
     * Holds the synchronized creation logic that getInstance forwards to.
     */
    public static final  Factory factory = new Factory();
    /** The same factory under the name that Java callers of the Kotlin original use. */
    public static final Factory Companion = factory;

    /**
     * Written only by Factory.getInstance under its lock; the context of the first caller is the
     * one kept.
     */
    public static AppPreferences instance;
    public final Context context;
    public SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Pref_Name_STATUS_SAVER_NEW_", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;

    }

    /**
     * The shared instance, created by factory on first use.
     */
    public static AppPreferences getInstance(Context context) {
        return factory.getInstance(context);
    }

    public final boolean isInterstitialOnTapNotBack() {
        return this.prefs.getBoolean("isInterOnTapNotBack", false);
    }

    public final void setShowAppOpen(boolean showAppOpen) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("isShowAppOpen", showAppOpen).apply();
    }

    public final void setAdClosed(boolean adClosed) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("isAdClosed", adClosed).apply();
    }

    public final int getRateUsCount() {
        return this.prefs.getInt("__RATE__US_COUNT__", 0);
    }

    public final void setRateUsCount(int rateUsCount) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("__RATE__US_COUNT__", rateUsCount).apply();
    }

    public final boolean isRated() {
        return this.prefs.getBoolean("GAVE_RATED_", false);
    }

    public final String getLocalize() {
        SharedPreferences sharedPreferences = this.prefs;
        // When LOCALIZE is unset the result is the R.string.english resource text; String.valueOf
        // turns a null into the text "null" rather than returning null.
        String string = this.context.getString(R.string.english);
        return String.valueOf(sharedPreferences.getString("LOCALIZE", string));
    }

    public final void setLocalize(String localize) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // The label is stored before the locale switch, so getLocalize returns it even if
        // applyLocale finds no match.
        edit.putString("LOCALIZE", localize).apply();
        applyLocale(localize);
    }

    /**
     * Makes a language label such as "Hindi (हिन्दी)" the app's locale: the English name before the
     * bracket is matched against the names of the known languages. An unknown name changes nothing.
     */
    public static void applyLocale(String label) {
        // Splitting on " (" keeps the text before the first bracket, so "Hindi (हिन्दी)" gives
        // "Hindi"; a label with no bracket is used whole.
        String name = label.split(" \\(")[0];
        // Scans every locale the runtime offers and stops at the first whose English language name
        // equals the label.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equals(name)) {
                // Only the language code is kept, so a regional locale still sets a plain
                // language; for example "Hindi" matches a locale with language "hi" and the app
                // list becomes just "hi".
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(new Locale(locale.getLanguage())));
                return;
            }
        }
    }

    public final String getViewerNativeGravity() {
        // Defaults to "top" when no gravity has been stored.
        return String.valueOf(this.prefs.getString("VIEWER_NATIVE_GRAVITY", "top"));
    }

    public final boolean isHowToUseDialogShown() {
        return this.prefs.getBoolean("ishowtousedialogshown", false);
    }

    public final String getWhatsappSelection() {
        SharedPreferences sharedPreferences = this.prefs;
        String string = this.context.getString(R.string.whatsapp_status);
        return String.valueOf(sharedPreferences.getString("isWhatsappSelectedOrWhatsappB", string));
    }

    public final void setWhatsappSelection(String whatsappSelection) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("isWhatsappSelectedOrWhatsappB", whatsappSelection).apply();
    }

    public final void setRateUsShowJustFromSplash(boolean rateUsShowJustFromSplash) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("rateUsShowJustFromSplash", rateUsShowJustFromSplash).apply();
    }

    public final void setPurchaseShowJustFromSplash(boolean purchaseShowJustFromSplash) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("purchaseShowJustFromSplash", purchaseShowJustFromSplash).apply();
    }

    /**
     * Same stored value as isPurchaseShowJustFromSplash, offered under a getter-style name.
     */
    public final boolean getPurchaseShowJustFromSplash() {
        return isPurchaseShowJustFromSplash();
    }

    public final boolean getRateUsShowJustFromSplash() {
        return this.prefs.getBoolean("rateUsShowJustFromSplash", false);
    }

    public final boolean isPurchaseShowJustFromSplash() {
        return this.prefs.getBoolean("purchaseShowJustFromSplash", false);
    }

    public static final class Factory {
        /**
         * Synchronized on the factory, so concurrent first calls build one AppPreferences; the
         * context passed on later calls is not used.
         */
        public synchronized AppPreferences getInstance(Context context) {
            if (AppPreferences.instance == null) {
                Log.d("mPrefHelper", "null: ");
                AppPreferences.instance = new AppPreferences(context);
                Log.d("mPrefHelper", "not null: " + AppPreferences.instance);
            }
            return AppPreferences.instance;
        }
    }
}
