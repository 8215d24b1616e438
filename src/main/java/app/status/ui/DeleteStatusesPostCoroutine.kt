package app.status.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import model.status.StatusData

/**
 * Removes the items of selected statuses that have a uri. The context must be an AppCompatActivity
 * for the UI update.
 */
suspend fun DeleteStatusesPostCoroutine(
    statuses: ArrayList<StatusData>,
    holder: StatusGridAdapter.StatusViewHolder,
    context: Context,
    adapter: StatusGridAdapter
) {
    // Only selected statuses that have a uri are deleted
    val filtered = statuses.filter {
        it.statusUri.isNotEmpty() && it.isSelected
    }

    // DeleteUiUpdate runs on the UI thread only after every filtered item is removed.
    filtered.forEach {
        holder.deleteStatusItem(it)
    }

    (context as AppCompatActivity).runOnUiThread(
        DeleteUiUpdate(
            adapter,
            holder,
            3
        )
    )
}
