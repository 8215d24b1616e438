package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.status.ImageFrag
import app.statussaver.Constants
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

/**
 * Shows the image list on the images page: a copy of the list goes to the grid, so clearing the
 * page's list leaves the view model's cache alone; an empty list shows the empty layout of the
 * selected app. kind is not read.
 */
class ImageListObserver(private val fragment: ImageFrag, private val kind: Int) : Observer<ArrayList<StatusData>> {
    override fun onChanged(value: ArrayList<StatusData>) {
        fragment.statusList = ArrayList(value)
        fragment.adapter?.updateList(fragment.statusList)
        val binding = fragment.binding
        if (fragment.statusList.isNotEmpty()) {
            Constants.showLayout(
                View.GONE, "", "", "", "", binding.emptyLayout, binding.title, binding.body, binding.subBody,
                binding.openWhatsAppBtn, binding.progressBar, binding.noDataLayout, binding.noPerLayout, "", "", null, null
            )
        } else if (fragment.value == fragment.getString(R.string.whatsapp_status)) {
            fragment.showEmptyWhatsAppLayout()
        } else {
            fragment.showEmptyBusinessLayout()
        }
    }
}
