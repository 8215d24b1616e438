/*
 * Handles the share button of one list item. A click logs one of two analytics events, chosen by
 * whether the saved app selection equals the whatsapp_status string, then passes the item to the
 * adapter listener's onShare.
 */
package app.status.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.statussaver.AppPreferences;
import model.status.StatusData;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

public final class ShareClickListener implements View.OnClickListener {
    public final StatusListAdapter.ViewHolder viewHolder;
    public final StatusListAdapter adapter;
    public final StatusData statusData;

    public ShareClickListener(StatusListAdapter.ViewHolder viewHolder, StatusListAdapter adapter, StatusData statusData) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.statusData = statusData;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter.ViewHolder viewHolder = this.viewHolder;
        StatusListAdapter adapter = this.adapter;
        StatusData statusData = this.statusData;

        Intrinsics.checkNotNullParameter(viewHolder, "this$0");

        Intrinsics.checkNotNullParameter(adapter, "this$1");

        Intrinsics.checkNotNullParameter(statusData, "$statusData");

        AppPreferences appPreferences = AppPreferences.getInstance(viewHolder.context);
        // A null preferences instance throws here, before anything is logged or shared.
        Intrinsics.checkNotNull(appPreferences);
        if (Intrinsics.areEqual(appPreferences.getWhatsappSelection(), viewHolder.context.getString(R.string.whatsapp_status))) {
            adapter.firebaseAnalytics.logEvent("image_view_share_whatsapp", null);
        } else {
            adapter.firebaseAnalytics.logEvent("image_view_share_business_whatsapp", null);
        }
        // Runs after the event is logged, whichever branch was taken. The adapter does not
        // null-check listener, so it must be set for this call to work.
        adapter.listener.onShare(statusData);
    }
}
