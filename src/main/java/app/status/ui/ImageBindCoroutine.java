/*
 * Loads one status image into a PhotoView with Glide, as a coroutine body that StatusListAdapter
 * starts on the main dispatcher while binding a jpg or gif item. The body never suspends. It
 * starts the Glide request, which shows the launcher icon as a placeholder until the image from
 * statusUri is ready, and returns Unit at once.
 */
package app.status.ui;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model.status.StatusData;
import kotlin.ResultKt;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.adapters.ImageAdapter$ViewHolder$onBind$1", f = "ImageAdapter.kt", l = {}, m = "invokeSuspend")
public final class ImageBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatusListAdapter.ViewHolder viewHolder;
    public final StatusData statusData;
    public final PhotoView photoView;

    public ImageBindCoroutine(StatusListAdapter.ViewHolder viewHolder, StatusData statusData, PhotoView photoView, Continuation<? super ImageBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = viewHolder;
        this.statusData = statusData;
        this.photoView = photoView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new instance bound to the given continuation, with the same holder, item and
        // view; obj is not used.
        return (Continuation<Unit>) (Continuation) new ImageBindCoroutine(this.viewHolder, this.statusData, this.photoView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageBindCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any load starts.
        ResultKt.throwOnFailure(obj);
        Glide.with(this.viewHolder.context).load(this.statusData.statusUri).placeholder(R.mipmap.ic_launcher).into(this.photoView);
        return Unit.INSTANCE;
    }
}
