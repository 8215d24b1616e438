/*
 * Shows a grid of status items and runs their multi-select actions: delete, download, select all,
 * share and send to a chosen app package. onBindViewHolder loads each thumbnail with Glide and
 * attaches click and long-click listener objects. These listeners and each holder's
 * ActionModeCallback share mutable adapter state: statusList, selectedCount, allSelected,
 * selectionActive, lastClickTime and actionMode. The callback reads actionMode with `!!`, so
 * actionMode must hold the running mode before any menu item is tapped. Ending the mode clears
 * every item's isSelected flag, re-enables MainActivity's containers and rebinds the grid.
 */
package app.status.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityMainBinding
import app.download.DownloadTask
import app.listeners.StatusActionClickListener
import app.statussaver.AppPreferences
import app.statussaver.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.firebase.analytics.FirebaseAnalytics
import app.launcher.IntentLauncherCallback
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import java.io.File
import java.io.IOException
import callbacks.DeleteCallback

/**
 * fragmentName and titleView's text are compared with string resources to choose the branch. Those
 * branches pick URIs, menu items, analytics event names and the target package. statusList is
 * replaced by reference in updateList, so the adapter and its listeners must read the field rather
 * than keep an old copy.
 */
class StatusGridAdapter(
    val context: Context,
    var statusList: ArrayList<StatusData>,
    val fragmentName: String,
    val deleteCallback: DeleteCallback,
    val titleView: AppCompatTextView,
    val analytics: FirebaseAnalytics,
    val pageCallback: IntentLauncherCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to false only in onDestroyActionMode.
     */
    var selectionActive = false
    /**
     * Menu actions read this count. Delete, download, share and send run only when it is above
     * zero, and the action mode title shows it.
     */
    var selectedCount = 0
    var copiedCount = 0
    var actionMode: ActionMode? = null
    /**
     * Toggled by the select-all branch and reset when the mode ends.
     */
    var allSelected = false
    /**
     * Elapsed-realtime timestamp of the last accepted select-all tap, used for the 500 ms
     * debounce.
     */
    var lastClickTime: Long = 0

    /**
     * Each position is its own view type. RecyclerView pools holders per type, so a holder is only
     * reused for the same position. onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemCount(): Int = statusList.size


    /**
     * Holds one grid cell's views and its own progress Dialog. It also owns an ActionModeCallback
     * bound to itself, so menu actions run against this holder's context and dialog.
     */
    inner class StatusViewHolder(
        itemView: View,
        val context: Context
    ) : RecyclerView.ViewHolder(itemView) {

        val thumbnail: ImageView = itemView.findViewById(R.id.status_iv)
        val playIcon: ImageView = itemView.findViewById(R.id.playIcon)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selectedIcon)
        val audioIcon: ImageView = itemView.findViewById(R.id.audioIcon)
        /**
         * Created once per holder and shown or dismissed by showProgressDialog and
         * hideProgressDialog.
         */
        val progressDialog: Dialog = Dialog(context)
        val callback = ActionModeCallback(this)
        val adapter: StatusGridAdapter get() = this@StatusGridAdapter

        /**
         * Deletes the file at statusData.path and removes the item from statusList only if the
         * file is gone afterwards. No notify call happens here, so the caller must refresh the
         * grid.
         */
        fun deleteStatusFile(statusData: StatusData) {
            val fdelete = File(statusData.path)
            fdelete.delete()
            if (!fdelete.exists()) {
                statusList.remove(statusData)
            }
        }

        /**
         * Treats statusUri as a file path and tries up to three deletes in turn: the plain file,
         * its canonical file, then Context.deleteFile by name. Context.deleteFile works inside the
         * app's private files directory. The item leaves statusList as soon as a step leaves no
         * file behind. An IOException from canonicalFile is printed and the item stays.
         */
        fun deleteStatusItem(statusData: StatusData) {
            val delete = File(statusData.statusUri)
            delete.delete()
            if (delete.exists()) {
                try {
                    delete.canonicalFile.delete()
                    if (delete.exists()) {
                        context.applicationContext.deleteFile(delete.name)
                        if (!delete.exists()) {
                            statusList.remove(statusData)
                        }
                    } else {
                        statusList.remove(statusData)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                statusList.remove(statusData)
            }
        }

        /**
         * The content layout is set again on each call. The dialog cannot be dismissed by touching
         * outside it.
         */
        fun showProgressDialog() {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            progressDialog.setContentView(R.layout.progressdialoglayout)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }

        fun hideProgressDialog() {
            progressDialog.dismiss()
        }

        /**
         * Only items with isSelected true are shared, so callers can pass the whole list. The
         * condition is true for every fragmentName except the saved string. For example, a
         * business or home fragment parses statusUri directly. The saved fragment wraps item.file
         * through FileProvider with the authority packageName + ".provider".
         */
        fun shareImages(selectedList: List<StatusData>) {
            val uris = ArrayList<Uri>()
            for (item in selectedList) {
                if (item.isSelected) {
                    val uri: Uri
                    if (fragmentName == context.getString(R.string.businesswhtsapp)
                        || fragmentName != context.getString(R.string.saved)
                    ) {
                        uri = Uri.parse(item.statusUri)
                    } else {
                        uri = FileProvider.getUriForFile(context, context.packageName + ".provider", item.file)
                    }
                    uris.add(uri)
                }
            }
            if (context != null) {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                intent.type = "*/*"
                // The read grant lets the receiving app open the content URIs placed in
                // EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(Intent.createChooser(intent, context.resources.getString(R.string.share)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Log.d("shareError", "shareImages: $e")
                }
            }
        }

        /**
         * Used below API 30. item.statusUri is treated as a plain file path here and wrapped through
         * FileProvider.
         */
        fun shareSelectedFiles(selectedList: List<StatusData>, context: Context) {
            // This method uses the context argument instead of the holder's field. startActivity
            // is not wrapped in a try, so an ActivityNotFoundException propagates to the caller.
            val uris = ArrayList<Uri>()
            for (item in selectedList) {
                if (item.isSelected) {
                    uris.add(FileProvider.getUriForFile(context, context.packageName + ".provider", File(item.statusUri)))
                }
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            // Assigning flags replaces any flags set before, leaving only the read grant.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            context.startActivity(Intent.createChooser(intent, "Share with other App"))
        }

        /**
         * Like shareImages, but the intent is limited to packageName. The URI choice first checks
         * titleView's text: the business title parses statusUri. Otherwise the saved fragment
         * wraps item.path, not item.file, through FileProvider, and every other fragment parses
         * statusUri.
         */
        fun shareToWhatsAppDirectImages(selectedList: List<StatusData>, packageName: String) {
            val uris = ArrayList<Uri>()
            for (item in selectedList) {
                if (item.isSelected) {
                    Log.d("selectedPath", "file.file: " + item.file)
                    if (titleView.text == context.getString(R.string.businesswhtsapp)) {
                        uris.add(Uri.parse(item.statusUri))
                        Log.d("BUSINESS_WHATSAPP", "shareToWhatsAppDirectImages: " + uris[0].path)
                    } else {
                        val uri: Uri
                        if (fragmentName == context.getString(R.string.saved)) {
                            Log.d("selectedPath", "whatsapp: " + item.path)
                            uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(item.path))
                        } else {
                            Log.d("selectedPath", "whatsapp: share " + Uri.parse(item.statusUri))
                            uri = Uri.parse(item.statusUri)
                        }
                        uris.add(uri)
                    }
                }
            }
            if (context != null) {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                intent.type = "*/*"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // setPackage limits the chooser to activities of that one package.
                intent.setPackage(packageName)
                try {
                    val chooser = Intent.createChooser(intent, "Share with")
                    // NEW_TASK lets the chooser start even when the context is not an Activity.
                    chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(chooser)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Log.d("shareError", "shareImages: $e")
                }
            }
        }

        /**
         * Same limit to one package as shareToWhatsAppDirectImages, but each selected statusUri is
         * wrapped as a File through FileProvider. Exceptions from startActivity are not caught
         * here.
         */
        fun shareToWhatsAppDirectFiles(selectedList: List<StatusData>, context: Context, packageName: String) {
            val uris = ArrayList<Uri>()
            for (item in selectedList) {
                if (item.isSelected) {
                    uris.add(FileProvider.getUriForFile(context, context.packageName + ".provider", File(item.statusUri)))
                }
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "*/*"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setPackage(packageName)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            val chooser = Intent.createChooser(intent, "Share with")
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        }

        /**
         * Handles the contextual menu for selection. It reads and changes the adapter's state
         * directly and uses the holder for its context and progress dialog.
         */
        inner class ActionModeCallback(private val holder: StatusViewHolder) : ActionMode.Callback {

            /**
             * Returning true lets the action mode start with the inflated menu.
             */
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.action_menu, menu)
                return true
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.nav_delete -> {
                        if (selectedCount > 0) {
                            // clipsList refers to the same list object as statusList; it is not a
                            // copy.
                            val clipsList = statusList
                            val holderContext = holder.context

                            val builder = Dialog(holderContext)
                            builder.setContentView(R.layout.deletedialoglayout)
                            builder.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                            val displayMetrics = DisplayMetrics()
                            (holderContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                            val width = displayMetrics.widthPixels
                            val height = displayMetrics.heightPixels

                            // The dialog width is 80% of the screen width, for example 1080 px
                            // wide gives 864 px. Its height wraps its content.
                            val layoutParams = WindowManager.LayoutParams().apply {
                                copyFrom(builder.window!!.attributes)
                                this.width = (width * 0.80f).toInt()
                                this.height = (height * 0.23f).toInt()
                            }

                            builder.window!!.setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            builder.setCanceledOnTouchOutside(false)

                            val title: TextView = builder.findViewById(R.id.title)
                            val messageTxt: TextView = builder.findViewById(R.id.message)
                            val rate: TextView = builder.findViewById(R.id.rate)
                            val btnCancel: TextView = builder.findViewById(R.id.cancel)

                            title.text = holderContext.getString(R.string.delete_status)
                            messageTxt.text = holderContext.getString(R.string.doyouwantdeletestatus)

                            // Lists of up to 99 items get the confirm listener at once. Larger
                            // lists hand the confirm button to DoneButtonRunnable on the main
                            // looper after 2000 ms. For example, a 100-item list takes the delayed
                            // path.
                            if (statusList.size <= 99) {
                                rate.setOnClickListener(
                                    ConfirmDeleteListener(holder, builder, clipsList, holderContext, this@StatusGridAdapter)
                                )
                            } else {
                                Handler(Looper.getMainLooper()).postDelayed(
                                    DoneButtonRunnable(rate, holder, builder, clipsList, holderContext, this@StatusGridAdapter),
                                    2000
                                )
                            }

                            btnCancel.setOnClickListener(StatusActionClickListener(builder, 2))
                            builder.setCancelable(true)
                            builder.show()

                            // The event name depends only on whether the title equals
                            // whatsapp_status.
                            if (titleView.text == context.getString(R.string.whatsapp_status)) {
                                analytics.logEvent("saved_screen_multi_delete_status", null)
                            } else {
                                analytics.logEvent("saved_screen_multi_delete_whtspp", null)
                            }
                        }
                    }

                    R.id.nav_download -> {
                        if (selectedCount > 0) {
                            // The progress dialog is shown before the worker thread starts.
                            // DownloadTask receives the adapter and the holder, which owns that
                            // dialog.
                            holder.showProgressDialog()
                            val downloadTask = DownloadTask(this@StatusGridAdapter, holder, 1)
                            val thread = Thread(downloadTask)
                            thread.start()

                            if (titleView.text == context.getString(R.string.whatsapp_status)) {
                                analytics.logEvent("home_screen_multi_download_whatsapp", null)
                            } else {
                                analytics.logEvent("home_scrn_multi_download_business_whtspp", null)
                            }

                            Log.d("lastActivity", "in adapter getRateUsCounted: ${AppPreferences.getInstance(holder.context)!!.rateUsCount}")
                            Log.d("lastActivity", "in adapter isAlreadyGaveRating: ${AppPreferences.getInstance(holder.context)!!.isRated}")
                            // holder.context must also be an AppCompatActivity for this cast.
                            Log.d("lastActivity", "in adapter isNetworkAvailable: ${Constants.isNetworkAvailable(holder.context as AppCompatActivity)}")
                        }
                    }

                    R.id.nav_select_all -> {
                        analytics.logEvent("home_screen_select_all", null)
                        // Taps within 500 ms of the last accepted tap are ignored. For example,
                        // last 10000 and now 10300 gives 300, so the tap returns with nothing
                        // changed. lastClickTime moves only on accepted taps.
                        val currentTime = SystemClock.elapsedRealtime()
                        if ((currentTime - lastClickTime) < 500) {
                            return true
                        }
                        lastClickTime = SystemClock.elapsedRealtime()

                        // In both allSelected branches the result depends on selectedCount against
                        // statusList.size. If every item is counted, all are deselected; otherwise
                        // all are selected. For example, with 5 items and 2 selected, all 5 become
                        // selected and the title reads "5 selected". The next accepted tap clears
                        // them.
                        if (allSelected) {
                            if (selectedCount != statusList.size) {
                                allSelected = true
                                var selected = 0
                                // The title is rewritten per item, so it ends on the number of
                                // items that passed the check.
                                statusList.forEach {
                                    if (it != null && it.statusUri != null) {
                                        it.isSelected = true
                                        selected++
                                        selectedCount = selected
                                        actionMode!!.setTitle(selected.toString() + " " + holder.context.getString(R.string.selected))
                                    }
                                }
                            } else {
                                allSelected = false
                                // Counts down from selectedCount once per item with a non-empty
                                // statusUri, for example 5 down to 0. The title is only set while
                                // the count is not negative.
                                var currentNum = selectedCount
                                statusList.forEach { item ->
                                    if (item.statusUri.isNotEmpty()) {
                                        item.isSelected = false
                                        currentNum--
                                        selectedCount = currentNum
                                        if (currentNum >= 0) {
                                            actionMode!!.setTitle(currentNum.toString() + " " + holder.context.getString(R.string.selected))
                                        }
                                    }
                                }
                            }
                        } else {
                            if (selectedCount == statusList.size) {
                                allSelected = false
                                var currentNum = selectedCount
                                statusList.forEach { item ->
                                    if (item.statusUri.isNotEmpty()) {
                                        item.isSelected = false
                                        currentNum--
                                        selectedCount = currentNum
                                        if (currentNum >= 0) {
                                            actionMode!!.setTitle(currentNum.toString() + " " + holder.context.getString(R.string.selected))
                                        }
                                    }
                                }
                            } else {
                                allSelected = true
                                var selected = 0
                                statusList.forEach {
                                    if (it != null && it.statusUri != null) {
                                        it.isSelected = true
                                        selected++
                                        selectedCount = selected
                                        actionMode!!.setTitle(selected.toString() + " " + holder.context.getString(R.string.selected))
                                    }
                                }
                            }
                        }
                        // Rebinds every row so the check icons match the new flags.
                        notifyDataSetChanged()
                    }

                    R.id.nav_share -> {
                        if (selectedCount > 0) {
                            AppPreferences.getInstance(holder.context)?.setShowAppOpen(false)
                            if (titleView.text == context.getString(R.string.whatsapp_status)) {
                                analytics.logEvent("home_screen_multi_share_whatsapp", null)
                            } else {
                                analytics.logEvent("home_screen_multi_share_business_whtspp", null)
                            }

                            // API 30 and up shares through shareImages. Older versions wrap
                            // item.statusUri as a file. Either way the mode is finished, which clears
                            // the selection in onDestroyActionMode.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                // The whole list is passed; the share method keeps only items
                                // whose isSelected is true.
                                holder.shareImages(statusList)
                                actionMode!!.finish()
                                return true
                            }
                            holder.shareSelectedFiles(statusList, holder.context)
                            actionMode!!.finish()
                        }
                    }

                    R.id.nav_whatsapp -> {
                        if (selectedCount > 0) {
                            // The default package is switched to the business package only when
                            // the title is not whatsapp_status. The toast appears only when
                            // neither package is reported installed.
                            var packageName = "com.whatsapp"
                            val isWhatsAppInstalled = Constants.isAppInstalled(
                                holder.context, "com.whatsapp",
                                holder.context.getString(R.string.whatsapp_status))

                            if (!isWhatsAppInstalled && !Constants.isAppInstalled(
                                    holder.context, "com.whatsapp.w4b",
                                    holder.context.getString(R.string.businesswhtsapp))
                            ) {
                                Toast.makeText(holder.context,
                                    holder.context.getString(R.string.please_install_w_or_bw),
                                    Toast.LENGTH_SHORT).show()
                            } else {
                                if (titleView.text == context.getString(R.string.whatsapp_status)) {
                                    analytics.logEvent("MULTI_REPOST_TO_WHATSAPP", null)
                                } else {
                                    analytics.logEvent("MULTI_REPOST_TO_BUSINESS_WHATSAPP", null)
                                    packageName = "com.whatsapp.w4b"
                                }

                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    // The let block runs after the share call returns, so the mode
                                    // finishes only once the chooser has been started.
                                    holder.shareToWhatsAppDirectImages(statusList, packageName).let {
                                        actionMode!!.finish()
                                    }
                                } else {
                                    holder.shareToWhatsAppDirectFiles(statusList, holder.context, packageName).let {
                                        actionMode!!.finish()
                                    }
                                }
                            }
                            // The mode is finished here on every path, including when the toast
                            // was shown.
                            actionMode!!.finish()
                        }
                    }
                }
                return true
            }

            /**
             * Exactly one of download and delete is visible. Delete shows only in the saved
             * fragment and download everywhere else.
             */
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                val downloadItem = menu.findItem(R.id.nav_download)
                val deleteItem = menu.findItem(R.id.nav_delete)

                downloadItem?.isVisible = fragmentName != holder.context.getString(R.string.saved)
                deleteItem?.isVisible = fragmentName == holder.context.getString(R.string.saved)

               return false
            }

            /**
             * Clears isSelected on every item and resets selectionActive and allSelected;
             * selectedCount is not touched here. holder.context must be a MainActivity, or the
             * cast throws.
             */
            override fun onDestroyActionMode(mode: ActionMode) {
                Log.d("ltk", "ondestroy action mode called")
                if (statusList.isNotEmpty()) {
                    statusList.forEach { item ->
                        item.isSelected = false
                    }
                }
                selectionActive = false
                allSelected = false
                val activity = holder.context as MainActivity
                (activity.binding as ActivityMainBinding).statusContainer.isEnabled = true
                (activity.binding as ActivityMainBinding).stickerContainer.isEnabled = true
                (activity.binding as ActivityMainBinding).settingContainer.isEnabled = true
                activity.showTabLayout.show()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Called on each rebind. Icons come from exact extension matches, "mp4" for play and "opus"
     * for audio. Glide loads statusUri with full disk caching and a center crop. New listener
     * objects capture the current list, item and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val statusHolder = holder as StatusViewHolder
        val userItem = statusList[position]
        val listData = statusList
        val statusName = fragmentName

        if (userItem.extension == "mp4") {
            statusHolder.playIcon.visibility = View.VISIBLE
        } else {
            statusHolder.playIcon.visibility = View.GONE
        }

        if (userItem.extension == "opus") {
            statusHolder.audioIcon.visibility = View.VISIBLE
        } else {
            statusHolder.audioIcon.visibility = View.GONE
        }

        Glide.with(statusHolder.context).load(userItem.statusUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop())
            .centerCrop()
            .placeholder(R.color.teal_700)
            .into(statusHolder.thumbnail)

        // When nothing is selected while a mode exists, the mode's menu is closed but the mode
        // itself is not finished.
        if (selectedCount == 0 && actionMode != null) {
            actionMode!!.menu?.close()
        }

        // The position and fragmentName are captured at bind time, so the listener keeps them
        // until the row is bound again.
        statusHolder.thumbnail.setOnClickListener(
            GridItemClickListener(
                this,
                userItem,
                statusHolder,
                listData,
                position,
                statusName
            )
        )
        statusHolder.thumbnail.setOnLongClickListener(
            StatusLongClickListener(this, listData, statusHolder, userItem)
        )

        // Both branches set the visibility, so a rebound holder never keeps a stale check icon.
        if (userItem.isSelected) {
            statusHolder.selectedIcon.visibility = View.VISIBLE
            statusHolder.selectedIcon.setImageResource(R.drawable.ic_check_box_filled)
        } else {
            statusHolder.selectedIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.status_item_layout, parent, false)
        // The holder gets the adapter's context, not parent.context. That is the context
        // ActionModeCallback later casts to Activity and MainActivity.
        return StatusViewHolder(view, context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: ArrayList<StatusData>) {
        // Stores the caller's list by reference. Because the field is swapped before any running
        // mode is finished, onDestroyActionMode clears the flags on the new list.
        statusList = newList as ArrayList<StatusData>
        Log.d("eventValue", "notifyNewList: " + statusList.size)
        Log.d("kat", "notifyNewList: called")
        if (actionMode != null) actionMode!!.finish()
        notifyDataSetChanged()
    }

    /**
     * Shows the selection count in the action mode and rebinds the rows, so the check icons follow
     * the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectionTitle() {
        // The safe call makes this a no-op for the title when no mode is running. For example,
        // selectedCount 3 gives "3 " followed by the selected string.
        actionMode?.title = selectedCount.toString() + " " + context.getString(R.string.selected)
        notifyDataSetChanged()
    }
}
