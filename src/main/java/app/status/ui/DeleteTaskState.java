package app.status.ui;

import actions.Action;
import model.status.StatusData;

import java.util.ArrayList;

/**
 * Holds the adapter, item, holder, list, index and label for one delete action. All fields are set
 * once at construction, and the list is kept by reference.
 */
public final class DeleteTaskState extends Action {
    public final StatusListAdapter2 adapter;
    public final StatusData statusItem;
    public final StatusListAdapter2.StatusViewHolder holder;
    public final ArrayList<StatusData> list;
    public final int index;
    public final String label;


    public DeleteTaskState(StatusListAdapter2 statusListAdapter2, StatusData statusData, StatusListAdapter2.StatusViewHolder statusViewHolder, ArrayList<StatusData> arrayList, int i, String str) {
        this.adapter = statusListAdapter2;
        this.statusItem = statusData;
        this.holder = statusViewHolder;
        this.list = arrayList;
        this.index = i;
        this.label = str;
    }

}
