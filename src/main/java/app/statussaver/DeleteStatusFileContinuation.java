/*
 * Coroutine body that removes a saved copy of a status from the Download folder of external
 * storage and reports whether the deletion succeeded. invoke builds a new instance bound to the
 * caller's continuation and runs invokeSuspend at once. Because it never suspends, the Boolean
 * from File.delete becomes the coroutine's result.
 */
package app.statussaver;

import android.os.Environment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.status.StatusData;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.Constants$Companion$deleteAndorid11$2", f = "Constants.kt", l = {}, m = "invokeSuspend")
public final class DeleteStatusFileContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // Subfolder name under Download, combined with the item's file name to locate the copy.
    public final String $destination;
    public final StatusData $statusItem;


    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((DeleteStatusFileContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteStatusFileContinuation(String destination, StatusData statusItem, Continuation<? super DeleteStatusFileContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$destination = destination;
        this.$statusItem = statusItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteStatusFileContinuation(this.$destination, this.$statusItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example destination "Saved" and a status file "a.jpg" give <external
        // storage>/Download/Saved/a.jpg; only the item's file name is used, not its original
        // folder.
        File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/Download/").append(this.$destination).toString(), this.$statusItem.file.getName());
        // false when the file is missing or cannot be removed; the primitive is boxed as a
        // Boolean.
        return file.delete();
    }
}
