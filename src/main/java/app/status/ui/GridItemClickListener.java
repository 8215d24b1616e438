package app.status.ui;

import android.content.Intent;
import android.view.View;

import actions.Action;
import holder.DataHolder;
import model.status.StatusData;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity;

import java.util.ArrayList;

/**
 * The tap on one grid item. It holds the adapter, item, holder, list, index and label; all fields
 * are set once at construction, and the list is kept by reference.
 */
public final class GridItemClickListener extends Action implements View.OnClickListener {
    public final StatusGridAdapter adapter;
    public final StatusData statusItem;
    public final StatusGridAdapter.StatusViewHolder holder;
    public final ArrayList<StatusData> list;
    public final int index;
    public final String label;


    public GridItemClickListener(StatusGridAdapter adapter, StatusData statusItem, StatusGridAdapter.StatusViewHolder holder, ArrayList<StatusData> list, int index, String label) {
        this.adapter = adapter;
        this.statusItem = statusItem;
        this.holder = holder;
        this.list = list;
        this.index = index;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    /**
     * During a multi-select the tap toggles the item; otherwise the list goes to DataHolder and the
     * viewer for the item's kind is opened on it through the grid's page.
     */
    @Override
    public void run() {
        if (adapter.getSelectionActive()) {
            statusItem.isSelected = !statusItem.isSelected;
            adapter.setSelectedCount(adapter.getSelectedCount() + (statusItem.isSelected ? 1 : -1));
            if (adapter.getSelectedCount() == 0 && adapter.getActionMode() != null) {
                adapter.getActionMode().finish();
            } else {
                adapter.updateSelectionTitle();
            }
            return;
        }
        DataHolder.getInstance().data = list;
        DataHolder.getInstance().savedData = adapter.getPageCallback().getList();
        boolean isVideo = statusItem.extension.equals("mp4") || statusItem.extension.equals("opus");
        Intent intent = new Intent(holder.getContext(), isVideo ? VideoViewActivity.class : ImageViewerActivity.class);
        intent.putExtra("positionData", statusItem);
        intent.putExtra("position", index);
        intent.putExtra("fragName", label);
        intent.putExtra("isWhatsAppOrBusinessWhatsapp", adapter.getTitleView().getText().toString());
        intent.putExtra("isSaved", label.equals(holder.getContext().getString(R.string.saved)));
        adapter.getPageCallback().onIntentLaunch(intent);
    }

}
