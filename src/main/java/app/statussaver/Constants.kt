package app.statussaver

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.status.StatusData
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

/**
 * Status folders, saving, sharing and the checks the screens share. Up to API 29 statuses are
 * read as files from the status folders; from API 30 only through the tree Uris that the user
 * grants with the system folder picker. Saved copies go to Download/WhatsAppStatusSaver.
 */
class Constants {
    companion object {
        @JvmField
        val statusFolderUri: Uri =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")

        @JvmField
        val businessStatusUri: Uri =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")

        // Read on every use, so the paths follow the storage the system reports at that time.
        private val storage: File get() = Environment.getExternalStorageDirectory()

        @JvmStatic
        val storageRoot: String get() = storage.absolutePath

        // Older WhatsApp versions keep statuses here; newer ones under Android/media (the MediaDir).
        @JvmStatic
        val whatsAppStatusDir: File get() = File(storage, "WhatsApp/Media/.Statuses")

        @JvmStatic
        val whatsAppMediaDir: File get() = File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")

        @JvmStatic
        val businessStatusDir: File get() = File(storage, "WhatsApp Business/Media/.Statuses")

        @JvmStatic
        val businessMediaDir: File get() = File(storage, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")

        @JvmStatic
        val savedStatusPath: String get() = File(storage, "Download/WhatsAppStatusSaver").absolutePath

        @JvmStatic
        val savedStatusDir: File get() = File(savedStatusPath)

        @JvmStatic
        val saveItFolderUri: Uri get() = Uri.fromFile(savedStatusDir)

        // Where older versions of this app kept saved statuses.
        @JvmStatic
        val saveItMediaDir: File get() = File(storage, "Android/media/statussaver.saveit.videodownloader.downloadwhatsappstatus")

        // The names some callers use: the companion as a Java field, the folders and the paths.
        @JvmField val companion = this
        @JvmStatic val existingWhatsAppStatusDir: File get() = whatsAppStatusDir
        @JvmStatic val existingWhatsAppMediaDir: File get() = whatsAppMediaDir
        @JvmStatic val existingBusinessStatusDir: File get() = businessStatusDir
        @JvmStatic val existingBusinessMediaDir: File get() = businessMediaDir
        @get:JvmName("whatsAppStatusPathValue") val whatsAppStatusPath: String get() = getWhatsAppStatusPath()
        @get:JvmName("businessStatusPathValue") val businessStatusPath: String get() = getBusinessStatusPath()

        /**
         * The existing WhatsApp status folder with a trailing "/", or "" when neither exists.
         */
        @JvmStatic
        fun getWhatsAppStatusPath(): String = existingPath(whatsAppStatusDir, whatsAppMediaDir)

        @JvmStatic
        fun getBusinessStatusPath(): String = existingPath(businessStatusDir, businessMediaDir)

        private fun existingPath(vararg dirs: File): String =
            dirs.firstOrNull { it.exists() }?.let { it.absolutePath + "/" } ?: ""

        /**
         * The folder that saved statuses go to from API 30 on: Download/WhatsAppStatusSaver.
         */
        @JvmStatic
        fun getDownloadFolder(context: Context): String = savedStatusPath

        @JvmStatic
        fun isAlreadySaved(file: File): Boolean = isFileExistsInStorage(file.name)

        @JvmStatic
        fun isFileExistsInStorage(fileName: String): Boolean = File(savedStatusPath, fileName).exists()

        /** The extension without the dot, e.g. "jpg". */
        @JvmStatic
        fun getFileExtension(file: File): String = file.extension

        @JvmStatic
        fun getMimeType(file: File): String = when (file.extension.lowercase()) {
            "mp4" -> "video/mp4"
            "opus" -> "audio/ogg"
            else -> "image/jpeg"
        }

        /** A document Uri of primary storage ("primary:rel/path") as a file path. */
        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String =
            storageRoot + "/" + DocumentsContract.getDocumentId(uri).substringAfter(':')

        /**
         * The statuses of a folder as files (API 29 and below), newest first; .nomedia is left
         * out and a missing folder gives an empty list.
         */
        @JvmStatic
        fun statusForLessThan11(folder: File?, packageName: String): ArrayList<StatusData> {
            val list = ArrayList<StatusData>()
            val files = folder?.listFiles()?.filter { it.isFile && it.name != ".nomedia" } ?: return list
            for (file in files.sortedByDescending { it.lastModified() }) {
                list.add(
                    StatusData(
                        file.absolutePath, file.absolutePath, file.nameWithoutExtension, file.extension,
                        savedStatusPath, packageName, getMimeType(file), false, file, isAlreadySaved(file)
                    )
                )
            }
            return list
        }

        /**
         * The statuses of a granted tree Uri (API 30 and up), newest first. folderName becomes
         * each item's package name.
         */
        suspend fun statusForAndroid11(isImage: Boolean, activity: Activity, treeUri: String, folderName: String): ArrayList<StatusData> {
            val files = ArrayList<StatusData>()
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.IO,
                StatusForAndroid11Query(files, activity, treeUri, isImage, folderName, null) as suspend CoroutineScope.() -> Boolean
            )
            return files
        }

        /**
         * Copies a status document into Download/<folderName>/<name>.<extension> (API 30 and up)
         * and has the media scanner index the copy.
         */
        @JvmStatic
        fun saveToDownloads(
            context: Context, uri: String, name: String, mimeType: String, extension: String,
            fullPath: String, folderName: String
        ) {
            val target = File(File(storage, "Download/$folderName"), "$name.$extension")
            target.parentFile?.mkdirs()
            context.contentResolver.openInputStream(Uri.parse(uri))!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mimeType), MediaScanListener.INSTANCE)
        }

        /**
         * Copies the file or folder at source into the folder destination (API 29 and below).
         * Returns -1 when the copy fails, else the number of copies made so far, counting on from
         * count.
         */
        @JvmStatic
        fun copyFileOrDirectory(context: Context, count: Int, source: String, destination: String): Int {
            return try {
                val src = File(source)
                val target = File(destination, src.name)
                src.copyRecursively(target, true)
                MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, MediaScanListener.INSTANCE)
                maxOf(count, 0) + 1
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }

        /** Saves one status the way the API level allows; blocking, so call it off the main thread. */
        @JvmStatic
        fun downloadStatus(status: StatusData, activity: Activity) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                saveToDownloads(
                    activity, status.statusUri, status.file.nameWithoutExtension, status.fileType,
                    status.extension, status.fullPath, File(getDownloadFolder(activity)).name
                )
            } else {
                copyFileOrDirectory(activity, 0, status.statusUri, savedStatusPath)
            }
        }

        /** Deletes a saved copy from Download/<destination> (API 30 and up). */
        suspend fun deleteForAndroid11(destination: String, statusItem: StatusData): Boolean {
            @Suppress("UNCHECKED_CAST")
            return withContext(
                Dispatchers.IO,
                DeleteStatusFileContinuation(destination, statusItem, null) as suspend CoroutineScope.() -> Boolean
            )
        }

        /** Deletes the file at statusItem.statusUri in the background (API 29 and below). */
        @JvmStatic
        fun deleteFileLessThan11(context: Context, statusItem: StatusData) {
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.IO).launch(
                block = DeleteLessThan11Continuation(statusItem, context, null) as suspend CoroutineScope.() -> Unit
            )
        }

        /** Moves the saves of older versions from saveItMediaDir into the download folder. */
        @JvmStatic
        fun migrateOldFiles(context: Context) = moveFiles(saveItMediaDir, File(getDownloadFolder(context)))

        /** Moves saves from Download/<package name> into the main download folder. */
        @JvmStatic
        fun moveFilesToDownloadFolderMain(context: Context) =
            moveFiles(File(storage, "Download/" + context.packageName), File(getDownloadFolder(context)))

        private fun moveFiles(from: File, to: File) {
            val files = from.listFiles()?.filter { it.isFile } ?: return
            to.mkdirs()
            for (file in files) {
                val target = File(to, file.name)
                if (!file.renameTo(target)) {
                    file.copyTo(target, true)
                    file.delete()
                }
            }
        }

        @JvmStatic
        fun hasReadStoragePermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        /** Whether any folder was granted through the folder picker (API 30 and up). */
        @JvmStatic
        fun hasPersistedUriPermission(context: Context): Boolean =
            context.contentResolver.persistedUriPermissions.any { it.isReadPermission }

        @JvmStatic
        fun hasStatusFolderPermission(context: Context): Boolean = hasTreePermission(context, statusFolderUri)

        @JvmStatic
        fun hasBusinessFolderPermission(context: Context): Boolean = hasTreePermission(context, businessStatusUri)

        private fun hasTreePermission(context: Context, treeUri: Uri): Boolean =
            context.contentResolver.persistedUriPermissions.any { it.uri == treeUri && it.isReadPermission }

        /** Reading statuses needs the folder grant from API 30 on, the storage permission before. */
        @JvmStatic
        fun isPermissionAllowed(context: Context): Boolean =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) hasPersistedUriPermission(context)
            else hasReadStoragePermission(context)

        @JvmStatic
        fun canWriteToUri(treeUri: String, context: Context): Boolean =
            DocumentFile.fromTreeUri(context, Uri.parse(treeUri))?.canWrite() ?: false

        @JvmStatic
        fun requestStoragePermissions(activity: Activity) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                5
            )
        }

        @JvmStatic
        fun isAppInstalled(context: Context, packageName: String, appName: String?): Boolean = try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun openApp(context: Context, packageName: String) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        @JvmStatic
        fun openPlayStore(context: Context, packageName: String) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        /**
         * Opens a chat with number (country code included, e.g. "+919876543210") in WhatsApp or
         * Business with message typed in, without the number being saved as a contact.
         */
        @JvmStatic
        fun sendWhatsAppMessage(context: Context, number: String, message: String, packageName: String) {
            val url = "https://api.whatsapp.com/send?phone=" + URLEncoder.encode(number, "UTF-8") +
                "&text=" + URLEncoder.encode(message, "UTF-8")
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        @JvmStatic
        fun sendFeedbackEmail(context: Context) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /** Shares a content Uri with any app the user picks. */
        @JvmStatic
        fun shareUri(uri: Uri, activity: Activity) {
            activity.startActivity(Intent.createChooser(sendIntent(uri, activity.contentResolver.getType(uri)), null))
        }

        /** Shares a content Uri straight to one app, e.g. to repost a status in WhatsApp. */
        @JvmStatic
        fun shareToPackage(uri: Uri, packageName: String, activity: Activity) {
            activity.startActivity(sendIntent(uri, activity.contentResolver.getType(uri)).setPackage(packageName))
        }

        /** Shares the status file (API 29 and below) with any app the user picks. */
        @JvmStatic
        fun shareWithOtherApp(status: StatusData, activity: Activity) {
            activity.startActivity(Intent.createChooser(sendIntent(fileUri(activity, status.statusUri), status.fileType), null))
        }

        /** Shares the file at path (API 29 and below) straight to one app. */
        @JvmStatic
        fun shareFile(context: Context, fileType: String, path: String, packageName: String) {
            context.startActivity(
                sendIntent(fileUri(context, path), fileType).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        private fun fileUri(context: Context, path: String): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

        private fun sendIntent(uri: Uri, type: String?): Intent = Intent(Intent.ACTION_SEND)
            .setType(type ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        /**
         * The empty-list state of a status page: emptyLayout takes visibility (View.VISIBLE or
         * View.GONE), the texts go into their views, the progress bar hides, the no-data layout
         * follows visibility and the no-permission layout hides. Null views are skipped.
         */
        @JvmStatic
        fun showLayout(
            visibility: Int, title: String, body: String, subBody: String, button: String,
            emptyLayout: View, titleView: TextView, bodyView: TextView, subBodyView: TextView, buttonView: TextView,
            progressBar: View, noDataLayout: View?, noPermissionLayout: View?,
            hint1: String, hint2: String, hint1View: TextView?, hint2View: TextView?
        ) {
            emptyLayout.visibility = visibility
            setTexts(title, body, subBody, button, titleView, bodyView, subBodyView, buttonView)
            buttonView.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
            progressBar.visibility = View.GONE
            noDataLayout?.visibility = visibility
            noPermissionLayout?.visibility = View.GONE
            hint1View?.text = hint1
            hint2View?.text = hint2
        }

        /** The grant-access state: the button carries the allow-access text that its click checks. */
        @JvmStatic
        fun showPermissionLayout(
            title: String, body: String, subBody: String, button: String,
            emptyLayout: View, titleView: TextView, bodyView: TextView, subBodyView: TextView, buttonView: TextView,
            progressBar: View, noDataLayout: View?, noPermissionLayout: View?
        ) {
            emptyLayout.visibility = View.VISIBLE
            setTexts(title, body, subBody, button, titleView, bodyView, subBodyView, buttonView)
            buttonView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            noDataLayout?.visibility = View.GONE
            noPermissionLayout?.visibility = View.VISIBLE
        }

        /** The loading state: the texts and a running progress bar, other layouts hidden. */
        @JvmStatic
        fun showLoadingLayout(
            title: String, body: String, button: String,
            emptyLayout: View, titleView: TextView, bodyView: TextView, subBodyView: TextView, buttonView: TextView,
            progressBar: View, layout1: View?, layout2: View?
        ) {
            emptyLayout.visibility = View.VISIBLE
            setTexts(title, body, "", button, titleView, bodyView, subBodyView, buttonView)
            progressBar.visibility = View.VISIBLE
            layout1?.visibility = View.GONE
            layout2?.visibility = View.GONE
        }

        private fun setTexts(
            title: String, body: String, subBody: String, button: String,
            titleView: TextView, bodyView: TextView, subBodyView: TextView, buttonView: TextView
        ) {
            titleView.text = title
            bodyView.text = body
            subBodyView.text = subBody
            buttonView.text = button
        }
    }
}
