/*
 * Writes packageName into a MutablePreferences under DataStoreManager.packageNameKey, as a
 * two-argument suspend lambda that does not suspend. create makes a per-call copy that carries the
 * captured string and the preferences argument, and invoke chains create and invokeSuspend.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setPackageName$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetPackageNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Captured at construction and carried unchanged into every copy made by create.
	public final String packageName;
	public Object preferences;

	public SetPackageNameCoroutine(String packageName, Continuation<? super SetPackageNameCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.packageName = packageName;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Checks the resume result before writing; a failure result is thrown instead of touching
		// the preferences.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.packageNameKey, this.packageName);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetPackageNameCoroutine coroutine = new SetPackageNameCoroutine(this.packageName, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		// Unit.INSTANCE is the resume value passed into invokeSuspend.
		return ((SetPackageNameCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
