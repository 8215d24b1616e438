/*
 * Coroutine body run from the main activity's rate-us dialog. When it runs, it records that the
 * user rated, turns off the app-open flag and opens the app's own Play Store page. invoke builds a
 * fresh instance tied to the given continuation and runs it straight away. create gives the
 * coroutine machinery a new instance in the same way.
 */
package app.listeners;

import android.content.Context;

import app.statussaver.AppPreferences;
import app.statussaver.Constants;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity$rateusdialog$3$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class RateUsDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object value, Object value2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value2;
        RateUsDialogCoroutine rebuilder = new RateUsDialogCoroutine(this.activity, continuation);
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        rebuilder.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the incoming result holds a failure, so nothing is saved when resumption
        // failed.
        kotlin.ResultKt.throwOnFailure(object);

        AppPreferences preferences = AppPreferences.factory.getInstance(this.activity);
        // Throws if no preferences instance is available. The second lookup below skips its step
        // quietly in that case.
        kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
        // apply writes the flag asynchronously, so the Play Store launch does not wait for the
        // disk write.
        preferences.prefs.edit().putBoolean("GAVE_RATED_", true).apply();
        AppPreferences preferences2 = AppPreferences.factory.getInstance(this.activity);
        if (preferences2 != null) {
            preferences2.setShowAppOpen(false);
        }
        Constants.Companion companion = Constants.companion;
        Context context = this.activity;
        String packageName = context.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        companion.openPlayStore(context, packageName);
        return kotlin.Unit.INSTANCE;
    }

    public RateUsDialogCoroutine(MainActivity activity, kotlin.coroutines.Continuation<? super RateUsDialogCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RateUsDialogCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }
}
