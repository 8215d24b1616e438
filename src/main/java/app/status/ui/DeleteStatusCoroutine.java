/*
 * Runs as a coroutine body with no suspension points: invokeSuspend does all its work in one call
 * and returns Unit. create and invoke let the coroutine machinery make a fresh instance for each
 * start, holding the same holder and list references. The body's only effect comes through the
 * holder's deleteStatusFile.
 */
package app.status.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model.status.StatusData;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Body for the pre-API-30 single delete. It removes the item at the holder's adapter position,
 * which is read when this runs.
 */
@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.adapters.ImageAdapter$ViewHolder$showDeleteDialog$2$1", f = "ImageAdapter.kt", l = {}, m = "invokeSuspend")
public final class DeleteStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatusListAdapter.ViewHolder viewHolder;
    public final ArrayList<StatusData> statusList;

    public DeleteStatusCoroutine(StatusListAdapter.ViewHolder viewHolder, ArrayList<StatusData> statusList, Continuation<? super DeleteStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = viewHolder;
        this.statusList = statusList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured holder and list into a new instance bound to the given continuation;
        // obj is not used.
        return (Continuation<Unit>) (Continuation) new DeleteStatusCoroutine(this.viewHolder, this.statusList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly, with Unit as the value to resume
        // with.
        return ((DeleteStatusCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        int adapterPosition = this.viewHolder.getAdapterPosition();
        // A holder with no position (-1), or an index past the list end, leaves nothing to delete,
        // and the body returns Unit without touching the list.
        if (adapterPosition >= 0 && adapterPosition < this.statusList.size()) {
            arrayList.add(this.statusList.get(adapterPosition));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            StatusData statusData = (StatusData) it.next();
            StatusListAdapter.ViewHolder viewHolder = this.viewHolder;
            Intrinsics.checkNotNullExpressionValue(statusData, "statusItem");
            // deleteStatusFile removes from the adapter's shared imageList, on the UI thread that
            // DeleteClickListener runs this coroutine on.
            viewHolder.deleteStatusFile(statusData);
        }
        return Unit.INSTANCE;
    }
}
