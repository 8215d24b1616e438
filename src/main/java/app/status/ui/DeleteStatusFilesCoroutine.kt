/*
 * Deletes the files of the selected statuses one by one through the view holder, then posts one
 * DeleteUiUpdate with code 2 to the UI thread, even when nothing was selected.
 */
package app.status.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import model.status.StatusData

suspend fun DeleteStatusFilesCoroutine(
    statuses: ArrayList<StatusData>,
    holder: StatusGridAdapter.StatusViewHolder,
    context: Context,
    adapter: StatusGridAdapter
) {
    // Only selected statuses that have a uri are deleted
    val filtered = statuses.filter {
        it.statusUri.isNotEmpty() && it.isSelected
    }

    filtered.forEach {
        holder.deleteStatusFile(it)
    }
    (context as AppCompatActivity).runOnUiThread(
        DeleteUiUpdate(
            adapter,
            holder,
            2
        )
    )
}
