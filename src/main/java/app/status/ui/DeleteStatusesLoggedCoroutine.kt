package app.status.ui

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import model.status.StatusData

/**
 * Logs how many statuses pass the filter, then deletes their files. The context must be an
 * AppCompatActivity.
 */
suspend fun DeleteStatusesLoggedCoroutine(
    statuses: ArrayList<StatusData>,
    holder: StatusGridAdapter.StatusViewHolder,
    context: Context,
    adapter: StatusGridAdapter
) {
    // Only selected statuses that have a uri are deleted
    val filtered = statuses.filter {
        it.statusUri.isNotEmpty() && it.isSelected
    }

    Log.d("StatusAdaptesss", "deleted list size ${filtered.size}")
    // DeleteUiUpdate is posted to the UI thread only after every file deletion call returns.
    filtered.forEach {
        holder.deleteStatusFile(it)
    }



    (context as AppCompatActivity).runOnUiThread(
        DeleteUiUpdate(
            adapter,
            holder,
            5
        )
    )
}
