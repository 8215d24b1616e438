/*
 * A two-argument suspend block that writes countryNameCode under
 * DataStoreManager.countryUsingNameCodeKey into the MutablePreferences it receives, and finishes
 * without suspending. invoke clones the block through create, binds the preferences argument to
 * the clone, then runs invokeSuspend on that clone.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$saveCountryUsingNameCode$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveCountryNameCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String countryNameCode;
	// Holds the invoke argument only on clones made by create; the instance built by the
	// constructor leaves it null.
	public Object preferences;

	public SaveCountryNameCodeCoroutine(String countryNameCode, Continuation<? super SaveCountryNameCodeCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.countryNameCode = countryNameCode;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the block is resumed with a failure result, so the write runs only on a
		// normal start.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.countryUsingNameCodeKey, this.countryNameCode);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SaveCountryNameCodeCoroutine coroutine = new SaveCountryNameCodeCoroutine(this.countryNameCode, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SaveCountryNameCodeCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
