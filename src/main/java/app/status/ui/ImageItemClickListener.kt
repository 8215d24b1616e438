/*
 * Handles taps on a status item's action button, choosing between deletion and download by the
 * text the button currently shows. In delete mode it opens a confirmation dialog whose confirm
 * button gets one of two delete listeners, each given the adapter, holder, list, position, status
 * and dialog. In download mode it hands the status to the adapter's listener and relabels the
 * button. Each branch also logs an analytics event that depends on which WhatsApp variant is
 * selected in AppPreferences.
 */
package app.status.ui

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.listeners.MultiClickListener
import app.statussaver.AppPreferences
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

class ImageItemClickListener(
    private val viewHolder: StatusListAdapter.ViewHolder,
    private var imageList: ArrayList<StatusData>,
    private val position: Int,
    private val statusData: StatusData,
    private val adapter: StatusListAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The label is compared to the localized delete string, so the mode follows whatever text
        // was last set on downloadBtnText.
        if (viewHolder.downloadBtnText.text == viewHolder.context.getString(R.string.delete)) {
            val context = viewHolder.context
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.deletedialoglayout)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val width: Int
            val height: Int

            val metrics = DisplayMetrics()
            (context as Activity).windowManager
                .defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
            height = metrics.heightPixels

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = (width * 0.80f).toInt()
            lp.height = (height * 0.23f).toInt()
            // Width is 80% of the screen's pixel width, so 1080 px gives 864 px, while the height
            // wraps the dialog's content.
            dialog.window!!.setLayout(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(false)

            val rate = dialog.findViewById<TextView>(R.id.rate)!!
            val cancel = dialog.findViewById<TextView>(R.id.cancel)!!
            val statuslist = adapter.imageList
            // This size check reads the adapter's imageList, not the list passed to this listener.
            // Up to 99 items gets DeleteDoneClickListener, and 100 or more gets
            // DeleteClickListener.
            if (statuslist.size <= 99){
                rate.setOnClickListener(DeleteDoneClickListener(adapter, viewHolder, imageList, context, position, statusData, dialog))
            }else{
                rate.setOnClickListener(DeleteClickListener(adapter, viewHolder, imageList, context, position, statusData, dialog))
            }
            cancel.setOnClickListener(MultiClickListener(dialog, 3))

            dialog.setCancelable(true)
            dialog.show()

            if(AppPreferences.getInstance(viewHolder.context)!!.whatsappSelection.equals(viewHolder.context!!.getString(R.string.whatsapp_status))){
                adapter.firebaseAnalytics.logEvent("SAVED_SCREEN_IMAGE_VIEW_DELETE_STATUS", null)

            }else{
                adapter.firebaseAnalytics.logEvent("IMAGE_VIEW_DELETE_BUSINESS_WHATSAPP", null)
            }
        } else {
            if (AppPreferences.getInstance(viewHolder.context)!!.whatsappSelection.equals(
                    viewHolder.context!!.getString(R.string.whatsapp_status)
                )
            ) {
                adapter.firebaseAnalytics.logEvent("image_view_download_WHATSAPP_STATUS", null)
            } else {
                adapter.firebaseAnalytics.logEvent("image_view_download_business_STATUS", null)
            }


            adapter.listener.onStatusDownloaded(statusData)
            // Once the label reads downloaded, later taps no longer match the delete string and
            // come back to this branch.
            viewHolder.downloadIcon.setImageResource(R.drawable.ic_checkcircle)
            viewHolder.downloadBtnText.text = viewHolder.context!!.getString(R.string.downloaded)
        }
    }
}
