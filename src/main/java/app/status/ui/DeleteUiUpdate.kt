package app.status.ui

import android.annotation.SuppressLint

/**
 * Runs on the UI thread once the selected statuses of a grid are deleted: closes the progress
 * dialog, ends the selection, rebinds the rows and tells the page. code is not read.
 */
class DeleteUiUpdate(
    private val adapter: StatusGridAdapter,
    private val holder: StatusGridAdapter.StatusViewHolder,
    private val code: Int
) : Runnable {
    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        holder.hideProgressDialog()
        adapter.actionMode?.finish()
        adapter.notifyDataSetChanged()
        adapter.deleteCallback.onDeleteClicked()
    }
}
