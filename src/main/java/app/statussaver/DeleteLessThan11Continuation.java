/*
 * Coroutine body that deletes a status file given as a plain filesystem path, trying several ways
 * in turn while the file still exists. The caller builds it with the status item and a context.
 * invoke makes a fresh copy bound to the given continuation and runs invokeSuspend at once; that
 * call never suspends and returns Unit.
 */
package app.statussaver;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.status.StatusData;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.Constants$Companion$deleteFileLessThen11$1", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class DeleteLessThan11Continuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only to reach the application context for its private-file deletion.
    public final Context $context;
    public final StatusData $statusItem;


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteLessThan11Continuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteLessThan11Continuation(StatusData statusData, Context context, Continuation<? super DeleteLessThan11Continuation> continuation) {
        super(2, (Continuation) continuation);
        this.$statusItem = statusData;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteLessThan11Continuation(this.$statusItem, this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any deletion is tried.
        ResultKt.throwOnFailure(obj);
        // statusUri is treated here as a filesystem path, not a content uri.
        File file = new File(this.$statusItem.statusUri);
        Log.d("deletelessThenQ", "deleteFiles: " + file);
        Log.d("deleteFiles", "Path::: " + this.$statusItem.statusUri);
        Log.d("deleteFiles", "Path::: " + file.getPath());
        file.delete();
        // Each fallback runs only while the file still exists: first delete through the canonical
        // path, which resolves links and relative parts, then ask the app context to delete a
        // private file of the same name.
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    // deleteFile looks only in the app's own files directory and matches the bare
                    // name, so it can remove the status only if it lives there.
                    Log.d("deleteFiles", "Delete::: " + this.$context.getApplicationContext().deleteFile(file.getName()));
                    this.$context.getApplicationContext().deleteFile(file.getName());
                    if (file.exists()) {
                    }
                }
            } catch (IOException e) {
                // getCanonicalFile can throw IOException on a path it cannot resolve; the error is
                // printed and the method still returns Unit.
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
