/*
 * Starts multi-select on a long press in the status grid. It acts only when selection is not yet
 * active and the list is non-empty. It then disables the bottom navigation containers, hides the
 * tab layout, opens a support action mode with the holder's callback, marks the pressed status
 * selected and updates the count title. It returns true in every case, so the long press is always
 * consumed.
 */
package app.status.ui

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class StatusLongClickListener(
    private val adapter: StatusGridAdapter,
    private val statusList: ArrayList<StatusData>,
    private val viewHolder: StatusGridAdapter.StatusViewHolder,
    private val statusData: StatusData
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        if (!adapter.selectionActive && statusList.size != 0) {
            (viewHolder.context as MainActivity).binding.statusContainer.isEnabled = false
            viewHolder.context.binding.stickerContainer.isEnabled = false
            viewHolder.context.binding.settingContainer.isEnabled = false

            viewHolder.context.hideTabLayout.hide()
            // Enter multi-select mode
            if (!viewHolder.adapter.statusList.isEmpty()) {
                viewHolder.adapter.selectionActive = true
                // The count is reset to 0 before this item is counted, so the first long press
                // leaves it at 1.
                viewHolder.adapter.selectedCount = 0
                viewHolder.adapter
                    .actionMode = (viewHolder.context as AppCompatActivity).delegate
                    .startSupportActionMode(viewHolder.callback)

                Log.d("ltk", "multiselect if called")
            }
            statusData.isSelected = true
            adapter.selectedCount = adapter.selectedCount + 1
            if (adapter.selectedCount > 1) {
                val actionMode = adapter.actionMode
                // The title is the count followed by the localized selected word, so a count of 1
                // gives "1 selected". If actionMode is null, no title is set.
                actionMode?.title =
                    adapter.selectedCount.toString() + " " + viewHolder.context.getString(
                        R.string.selected
                    )
            } else {
                val actionMode = adapter.actionMode
                actionMode?.title =
                    adapter.selectedCount.toString() + " " + viewHolder.context.getString(
                        R.string.selected
                    )
            }
            adapter.updateSelectionTitle()
        }
        return true
    }

}
