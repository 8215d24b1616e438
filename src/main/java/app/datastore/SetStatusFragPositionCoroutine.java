/*
 * Saves an int position under DataStoreManager.statusFragPositionKey in a MutablePreferences,
 * packaged as a two-argument suspend block that does not suspend. invoke makes a copy through
 * create that holds the position and the preferences, then calls invokeSuspend on that copy.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setStatusFragPosition$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetStatusFragPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int position;
	public Object preferences;

	public SetStatusFragPositionCoroutine(int position, Continuation<? super SetStatusFragPositionCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.position = position;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// After the failure check, the int is boxed into an Integer because set takes an object
		// value; a position of 2 is stored as Integer 2.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.statusFragPositionKey, new Integer(this.position));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Copies only the position; the preferences come from obj.
		SetStatusFragPositionCoroutine coroutine = new SetStatusFragPositionCoroutine(this.position, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetStatusFragPositionCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
