/*
 * Tells whether the status at a given index of the image viewer's list has the same URI as the
 * status currently shown. It throws if statusData is unset, and the list lookup throws for an
 * index out of range.
 */
package app.listeners;

import java.util.function.IntPredicate;

import model.status.StatusData;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity;

public final class StatusIndexPredicate implements IntPredicate {
    public final ImageViewerActivity activity;

    @Override
    public final boolean test(int value) {
        String uri = this.activity.statusList.get(value).statusUri;
        StatusData statusData = this.activity.statusData;
        if (statusData != null) {
            return kotlin.jvm.internal.Intrinsics.areEqual(uri, statusData.statusUri);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusData");
        throw null;
    }

    public StatusIndexPredicate(ImageViewerActivity activity) {
        this.activity = activity;
    }
}
