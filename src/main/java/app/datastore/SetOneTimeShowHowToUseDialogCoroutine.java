/*
 * Records the oneTimeShowHowToUseDialog flag under DataStoreManager.howToUseKey. Used as a
 * Function2, invoke receives the MutablePreferences and a continuation. create copies the captured
 * flag into a new instance that holds that preferences object, and invokeSuspend performs the
 * single set and returns Unit without suspending.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setOneTimeShowHowToUseDialog$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetOneTimeShowHowToUseDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean oneTimeShowHowToUseDialog;
	public Object preferences;

	public SetOneTimeShowHowToUseDialogCoroutine(boolean oneTimeShowHowToUseDialog, Continuation<? super SetOneTimeShowHowToUseDialogCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.oneTimeShowHowToUseDialog = oneTimeShowHowToUseDialog;
	}

	// Needs preferences bound by create, and the value there must be a MutablePreferences or the
	// cast throws.
	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.howToUseKey, this.oneTimeShowHowToUseDialog);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Passes the flag and the new continuation through the constructor, then binds obj, so
		// each call gets its own instance.
		SetOneTimeShowHowToUseDialogCoroutine coroutine = new SetOneTimeShowHowToUseDialogCoroutine(this.oneTimeShowHowToUseDialog, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetOneTimeShowHowToUseDialogCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
