package app.listeners2;

import android.content.Context;

import app.statussaver.AppPreferences;
import app.statussaver.Constants;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

/**
 * Suspend body behind the rate-us dialog. It marks the user as having rated, clears the
 * show-app-open preference, then opens this app's own store page.
 */
@od.e_2(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity$rateusdialog$3$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RateUsDialogCoroutine extends od.i_2 implements ud.p_2 {
    public final MainActivity activity;

    // Builds a fresh instance for the given continuation and runs it at once. The scope argument
    // is not used.
    @Override
    public final Object j(Object value, Object value2) {
        fe.a0_2 scope = (fe.a0_2) value;
        md.d_2 continuation = (md.d_2) value2;
        RateUsDialogCoroutine rebuilder = new RateUsDialogCoroutine(this.activity, continuation);
        jd.i_2 result = jd.i_2.a;
        rebuilder.q(result);
        return result;
    }

    @Override
    public final Object q(Object object) {
        wb.b_2.l(object);

        AppPreferences preferences = AppPreferences.getInstance(this.activity);
        kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
        // apply() writes the rated flag asynchronously, so opening the store is not held up by the
        // disk write.
        preferences.prefs.edit().putBoolean("GAVE_RATED_", true).apply();
        AppPreferences preferences2 = AppPreferences.getInstance(this.activity);
        if (preferences2 != null) {
            preferences2.setShowAppOpen(false);
        }
        Constants.Companion companion = Constants.Companion;
        Context context = this.activity;
        String packageName = context.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        companion.openPlayStore(context, packageName);
        return jd.i_2.a;
    }

    public RateUsDialogCoroutine(MainActivity activity, md.d_2<? super RateUsDialogCoroutine> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final md.d_2<jd.i_2> m(Object object, md.d_2<?> continuation) {
        return (md.d_2<jd.i_2>) (md.d_2) new RateUsDialogCoroutine(this.activity, (md.d_2) continuation);
    }
}
