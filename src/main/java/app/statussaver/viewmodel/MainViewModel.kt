/*
 * Holds the status lists behind a tabbed screen and loads them on background coroutines.
 * getUpdateData picks the work from the platform version and the pager position: either a
 * saved-items scan or a status-folder scan. A folder scan's result is split by file extension into
 * images and videos, cached per source (regular or business) and posted to LiveData. Cache flags
 * make a tab's first call load and later calls only repost the cached list, while isFetching turns
 * a call made during a load into a loading signal. resetLists clears every cache and flag so
 * loading starts over, and refreshStatuses feeds getUpdateData the tree URI stored in
 * DataStoreManager.
 */
package app.statussaver.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import app.statussaver.AppPreferences
import app.statussaver.Constants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.status.StatusData
import repository.MainRepository
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

class MainViewModel (context:Activity, uriSaved: Uri, packageNameSaved: String): ViewModel() {

    val repository = MainRepository()
    /**
     * Receives the image split of whichever source was loaded or reposted last; business and
     * regular share this one LiveData, so the value's source depends on the call that posted it.
     */
    var whatsAppImagesLiveData: MutableLiveData<ArrayList<StatusData>> = MutableLiveData()

    var whatsAppVideosLiveData: MutableLiveData<ArrayList<StatusData>> = MutableLiveData()
    /**
     * Posted by the saved-tab load on Android 10 and below; newer versions post savedItemsLiveData
     * instead, so a saved-tab observer must watch the one matching the running version.
     */
    var savedListLiveData: MutableLiveData<ArrayList<StatusData>> = MutableLiveData()
    /**
     * True while a status-folder load runs; it is posted true again when a call arrives during a
     * load.
     */
    var loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var savedItemsLiveData: MutableLiveData<ArrayList<StatusData>> = MutableLiveData()
    /**
     * Set just before a status-folder load and cleared after its lists are posted; a getUpdateData
     * call that finds it set posts loading and returns without loading.
     */
    var isFetching = false
    /**
     * Each of these four flags marks one source-and-kind cache as filled; it is set before the
     * load starts, so a later call for the same tab reposts the cached list instead of loading
     * again, until resetLists clears it.
     */
    var isWhatsAppImageFetched = false
    var isWhatsAppVideoFetched = false
    var isBusinessImageFetched = false
    var isBusinessVideoFetched = false
    /**
     * isSavedListUpdating is true while a saved-tab scan runs and isSavedListStarted once the
     * first scan has begun; together they make the saved tab scan once and then repost savedItems.
     */
    var isSavedListUpdating = false
    var isSavedListStarted = false
    /**
     * Cached splits per source; a load replaces them wholesale, while the add methods insert into
     * them in place.
     */
    lateinit var whatsAppImages: ArrayList<StatusData>
    lateinit var whatsAppVideos: ArrayList<StatusData>
    lateinit var businessImages: ArrayList<StatusData>
    lateinit var businessVideos: ArrayList<StatusData>
    /**
     * Loading signal for the saved tab: true while its scan runs, false once the list is posted.
     */
    lateinit var businessLoadingLiveData: MutableLiveData<Boolean>
    lateinit var savedItems: ArrayList<StatusData>
    companion object{
         // Scans a folder on the pre-Android-11 paths; callers may pass a null File when
         // getStatusFolderPath finds no folder, and how that case is handled rests with
         // Constants.statusForLessThan11.
         suspend fun fetchStatusFiles(@NonNull manager: MainViewModel, @Nullable file: File?, packageNameSaved: String): ArrayList<StatusData> {
            return Constants.statusForLessThan11(file, packageNameSaved)
        }
    }

    lateinit var folderUri: Uri
    lateinit var packageName: String
    /**
     * Runs after the property initializers declared above it, so every lateinit list and LiveData
     * is set before any method can touch it; folderUri and packageName take the constructor values
     * here.
     */
    init {
        folderUri = uriSaved
        packageName = packageNameSaved
        isFetching = false
        isWhatsAppImageFetched = false
        isWhatsAppVideoFetched = false
        isBusinessImageFetched = false
        isBusinessVideoFetched = false
        whatsAppImages = ArrayList()
        whatsAppVideos = ArrayList()
        businessImages = ArrayList()
        businessVideos = ArrayList()
        businessLoadingLiveData = MutableLiveData()
        isSavedListUpdating = false
        isSavedListStarted = false
        savedItems = ArrayList()
        Log.d("kttp", "init block called")

    }
     /**
      * Builds a StatusData describing where a saved status lives and puts it first in savedItems,
      * so the saved tab shows it on its next repost; no file is written and no LiveData is posted
      * here.
      */
     fun saveStatusToDownloads(
        statusData: StatusData,
        context: Activity
    ) {
        val statusDataCopy: StatusData
        // Above Android 10 the entry points into Download on shared external storage; for example
        // a source fullPath ending in abc.jpg with the default folder gives
        // <external>/Download/WhatsAppStatusSaver/abc.jpg, and statusUri, path and file all get
        // that value.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val destinationFolder = Constants.getDownloadFolder(context)

            var folderName = "WhatsAppStatusSaver"

            // If the folder from getDownloadFolder contains the app's package name, the subfolder
            // is named after the package instead, so the recorded path follows that folder.
            if(destinationFolder.contains(context.packageName))
            {
                folderName = context.packageName
            }
            val sourceDirectory = File(statusData.fullPath)
            val destinationPath: String =
                Environment.getExternalStorageDirectory().toString() + "/Download/" + folderName + "/" + sourceDirectory.name
            statusDataCopy = StatusData.copy(statusData)
            statusDataCopy.statusUri = destinationPath
            statusDataCopy.path = destinationPath
            statusDataCopy.file = File(destinationPath)

        } else {
            // On Android 10 and below the source name comes from statusUri, not fullPath, and only
            // statusUri is redirected to savedStatusPath plus that name; savedStatusPath must be
            // non-null or the !! throws.
            val sourceDirectory = File(statusData.statusUri)
            val destinationDirectory: File = File(
                Uri.parse(Constants.Companion.savedStatusPath!!).toString(),
                sourceDirectory.name
            )
            statusDataCopy = StatusData.copy(statusData)
            statusDataCopy.statusUri = destinationDirectory.absolutePath
        }
        // Cleared so an item selected in a status tab does not arrive selected in the saved list.
        statusDataCopy.isSelected = false
        savedItems.add(0, statusDataCopy)
    }
    /**
     * Returns a path for the regular status folder when the argument equals the whatsapp_status
     * resource, and for the business folder for any other value, null included.
     */
    fun getStatusFolderPath(
        whatsappOrBusiness: String?,
        context: Activity
    ): String? {
        return if (whatsappOrBusiness == context.getString(R.string.whatsapp_status)) {
            // Above Android 10 the stored URI is used as is, so the result is that URI's path
            // component; below, the status directory is tried first, the media directory is the
            // fallback, and null comes back when neither exists.
            val statusFolderUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Constants.Companion.statusFolderUri
            } else {
                var mediaFile = Constants.Companion.whatsAppStatusDir
                if (!mediaFile.exists()) {
                    mediaFile = Constants.Companion.whatsAppMediaDir
                }
                if (mediaFile.exists()) Uri.fromFile(mediaFile) else null
            }
            // let turns a null URI into a null result; a URI whose path is null would throw on !!.
            statusFolderUri?.let { it.path!! }
        } else {
            val businesstatusFolderUri: Uri? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Constants.Companion.businessStatusUri
            } else {
                var mediaFile = Constants.Companion.businessStatusDir
                if (!mediaFile.exists()) {
                    mediaFile = Constants.Companion.businessMediaDir
                }
                if (mediaFile.exists()) Uri.fromFile(mediaFile) else null
            }

            businesstatusFolderUri?.let { it.path!! }
        }
    }
    /**
     * Entry point for every tab: pager position 3 is the saved tab, 0 is images and any other
     * value is videos. The version branch picks the saved-tab source, the permission check and how
     * the business source is recognised; loading runs in an IO coroutine and results arrive only
     * through LiveData.
     */
    fun getUpdateData(
        pagerPosition: Int,
        context: Activity,
        businessOrWhatsapp:String
    ) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (pagerPosition == 3) {
                viewModelScope.launch(Dispatchers.IO) {
                    // When no saved scan is running, the first call marks the scan started and
                    // falls through to scan, and any later call reposts savedItems and stops;
                    // while a scan runs this check is skipped and the scan below is entered.
                    if(!isSavedListUpdating)
                    {
                        if(isSavedListStarted)
                        {
                            savedItemsLiveData.postValue(savedItems)
                            return@launch
                        }
                        else
                        {
                            isSavedListStarted = true
                            isSavedListUpdating = true

                        }
                    }
                    businessLoadingLiveData.postValue(true)
                    val saveList: ArrayList<StatusData> = ArrayList()
                    val mediaFolderFile = File(Constants.getDownloadFolder(context))
                    // listFiles returns null when the folder is missing or unreadable; the loop is
                    // then skipped and an empty list is posted.
                    val parentDirectoryList = mediaFolderFile.listFiles()

                    parentDirectoryList?.toList()?.forEach {
                        // Each file becomes a StatusData whose three path fields hold its path,
                        // with blank strings for the text fields and true as the last argument.
                        saveList.add(
                            StatusData(
                                it.absolutePath,
                                it.path,
                                it.path,
                                it.extension,
                                "",
                                "",
                                "",
                                false,
                                it,
                                true
                            )

                        )
                    }
                    try{
                        // Newest first: a file modified later sorts ahead of an older one.
                        saveList.sortWith(compareByDescending { it.file?.lastModified() })
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    Log.d("jkj","size of saveList : ${saveList.size}")
                    // Stored before posting so later calls repost this exact list.
                    savedItems = saveList
                    savedItemsLiveData.postValue(saveList)
                    businessLoadingLiveData.postValue(false)
                    isSavedListUpdating = false
                }
            } else {
                // Returns before launching anything when no tree permission is persisted, so no
                // LiveData is posted and the screen keeps what it had.
                if (!Constants.Companion.hasPersistedUriPermission(context)) {
                    return
                }
                Log.d("kttp", "fragment image")
                viewModelScope.launch(Dispatchers.IO) {
                    var fetchedList: ArrayList<StatusData>? = null
                    // A call that arrives during a load only posts loading again; the running load
                    // posts the lists when it ends.
                    if (isFetching) {
                        Log.d("kttp", "data fetching true")
                        loadingLiveData.postValue(true)
                        return@launch
                    } else {
                        Log.d("kttp", "data fetched")
                    }

                    // the saved tree URI of the business WhatsApp status folder
                    val businessOrWhatsappValue =
                        businessOrWhatsapp == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"

                    // Only that exact URI string selects the business caches; any other value,
                    // including the same folder encoded differently, is treated as the regular
                    // source.
                    if (businessOrWhatsappValue.not()) {
                        Log.d("kttp", "data fetched and in whatsapp")

                        if (pagerPosition == 0 /* image fragment*/) {
                            Log.d("kttp", "data fetched and in whatsapp and image frag")

                            // The cache flag is flipped before the load so a repeat call during or
                            // after it takes the repost branch.
                            if (isWhatsAppImageFetched.not()) {
                                isWhatsAppImageFetched = true
                                Log.d(
                                    "kttp",
                                    "data fetched and isFirstTimeWhatsAppDataFetchedImage = false"
                                )
                                isFetching = true
                                loadingLiveData.postValue(true)
                                fetchedList = loadStatuses(
                                    true,
                                    context,
                                    folderUri,
                                    packageName,
                                    businessOrWhatsapp
                                )
                            } else {
                                Log.d(
                                    "kttp",
                                    "data fetched and isFirstTimeWhatsAppDataFetchedImage = true"
                                )
                                // Reposts the same list instance the cache holds, so items added
                                // through addWhatsAppItem since the load appear too.
                                whatsAppImagesLiveData.postValue(this@MainViewModel.whatsAppImages)
                                return@launch
                            }
                        } else {
                            if (isWhatsAppVideoFetched.not()) {
                                isWhatsAppVideoFetched = true

                                isFetching = true
                                loadingLiveData.postValue(true)
                                fetchedList = loadStatuses(
                                    false,
                                    context,
                                    folderUri,
                                    packageName,
                                    businessOrWhatsapp

                                )
                            } else {
                                whatsAppVideosLiveData.postValue(whatsAppVideos)
                                return@launch

                            }
                        }
                    } else {
                        Log.d("kttp", "data fetched and in business")
                        if (pagerPosition == 0) {
                            if (isBusinessImageFetched) {

                                // Business lists go out on the same LiveData as the regular ones.
                                whatsAppImagesLiveData.postValue(businessImages)
                                return@launch
                            } else {
                                isBusinessImageFetched = true
                                isFetching = true
                                loadingLiveData.postValue(true)
                                fetchedList = loadStatuses(
                                    true,
                                    context,
                                    folderUri,
                                    packageName,
                                    businessOrWhatsapp
                                )
                            }
                        } else {
                            if (isBusinessVideoFetched) {
                                whatsAppVideosLiveData.postValue(businessVideos)
                                return@launch
                            } else {
                                isBusinessVideoFetched = true
                                isFetching = true
                                loadingLiveData.postValue(true)

                                fetchedList = loadStatuses(
                                    false,
                                    context,
                                    folderUri,
                                    packageName,
                                    businessOrWhatsapp
                                )
                            }
                        }
                    }
                    // Every branch that reaches this point either returned or assigned a non-null
                    // list, so the smart cast lets forEach run without a null check.
                    val imagesList: ArrayList<StatusData> = ArrayList()
                    fetchedList.forEach {
                        // The match is exact and case-sensitive: jpg goes to images, mp4 and opus
                        // go to videos, and JPG, jpeg or png go to neither list.
                        if (it.extension == "jpg")
                            imagesList.add(it)
                    }
                    val videosList: ArrayList<StatusData> = ArrayList()

                    fetchedList.forEach {
                        if (it.extension == "mp4" || it.extension == "opus")
                            videosList.add(it)
                    }

                    // Both splits replace the source's caches, although only one kind's flag was
                    // set for this load.
                    if (businessOrWhatsappValue) {
                        businessImages = imagesList
                        businessVideos = videosList
                    } else {
                        whatsAppImages = imagesList
                        whatsAppVideos = videosList
                    }
                    loadingLiveData.postValue(false)
                    // Both LiveData are posted, so the tab that did not ask also receives this
                    // load's split of its kind.
                    whatsAppImagesLiveData.postValue(imagesList)
                    whatsAppVideosLiveData.postValue(videosList)
                    // Cleared last, so a call arriving while the lists are posted still sees a
                    // load in progress.
                    isFetching = false
                }
            }
        }
        // for android 10 -
        else{
            if (pagerPosition == 3) {
                viewModelScope.launch(Dispatchers.IO) {
                    // Same once-then-repost logic as the newer branch, but the result goes to
                    // savedListLiveData.
                    if(!isSavedListUpdating)
                    {
                        if(isSavedListStarted)
                        {
                            savedListLiveData.postValue(savedItems)
                            return@launch
                        }
                        else
                        {
                            isSavedListStarted = true
                            isSavedListUpdating = true
                        }
                    }
                    businessLoadingLiveData.postValue(true)
                    // savedStatusPath must be non-null; it is parsed and turned back into a string
                    // to form the directory.
                    val savedStatusDirectory = File(Uri.parse(Constants.Companion.savedStatusPath!!).toString())
                    savedItems = fetchStatusFiles(
                        this@MainViewModel,
                        savedStatusDirectory,
                        packageName
                    )
                    savedListLiveData.postValue(savedItems)
                    businessLoadingLiveData.postValue(false)
                    isSavedListUpdating = false
                }
            }
            else{
                // Without read-storage permission nothing is launched and no LiveData changes.
                val hasReadStoragePermission: Boolean =
                    Constants.Companion.hasReadStoragePermission(context)
                if (hasReadStoragePermission.not()) {
                    return
                }
                viewModelScope.launch(Dispatchers.IO) {
                    var fetchFiles: ArrayList<StatusData>? = null
                    val appPreferences = AppPreferences.getInstance(context)
                    // The source is taken from AppPreferences here, not from businessOrWhatsapp;
                    // with no preferences instance it falls back to the literal WhatsApp Status.
                    val whtasappOrBusiness: String = appPreferences?.getWhatsappSelection() ?: "WhatsApp Status"
                    Log.d("MainViewsss","whatsapp or business $whtasappOrBusiness")
                    if(isFetching)
                    {
                        loadingLiveData.postValue(true)
                        return@launch
                    }
                    // A case-insensitive comparison with the businesswhtsapp resource decides
                    // between the business and regular caches.
                    val isBusinessSelected = whtasappOrBusiness.equals(context.getString(R.string.businesswhtsapp), true)
                    if(isBusinessSelected)
                    {
                        Log.d("MainViewsss","business isFirstTimeBusinessDataFetchedImage " +isBusinessImageFetched)
                        if (pagerPosition == 0) {
                            // for image
                            if(isBusinessImageFetched)
                            {
                                whatsAppImagesLiveData.postValue(businessImages)
                                return@launch
                            }
                            else
                            {
                                isBusinessImageFetched = true
                            }
                        }
                        else
                        {
                            // for videos
                            if(isBusinessVideoFetched)
                            {
                                whatsAppVideosLiveData.postValue(businessVideos)
                                return@launch
                            }
                            else
                            {
                                isBusinessVideoFetched = true
                            }
                        }
                        // isFetching is set only after the cache checks, so a repost never makes a
                        // later call wait.
                        isFetching = true
                        loadingLiveData.postValue(true)
                        // A missing business folder gives a null File, which is handed to
                        // fetchStatusFiles as is.
                        val businessStatusFolderPath = getStatusFolderPath(context.getString(R.string.businesswhtsapp), context)
                        val businessStatusFolder: File? = businessStatusFolderPath?.let { File(it) }
                        // The package name is fixed per source here instead of taking the
                        // packageName field.
                        fetchFiles = fetchStatusFiles(
                            manager = this@MainViewModel,
                            file = businessStatusFolder,
                            packageNameSaved = "com.whatsapp.w4b"
                        )

                    }
                    // for whatsapp
                    else{
                        Log.d("MainViewsss"," whatsapp isFirstTimeBusinessDataFetchedImage " +isWhatsAppImageFetched)

                        if (pagerPosition == 0) {
                            // for image
                            if(isWhatsAppImageFetched)
                            {
                                whatsAppImagesLiveData.postValue(whatsAppImages)
                                return@launch
                            }
                            else
                            {
                                isWhatsAppImageFetched = true
                            }
                        }
                        else
                        {
                            // for videos
                            if(isWhatsAppVideoFetched)
                            {
                                whatsAppVideosLiveData.postValue(whatsAppVideos)
                                return@launch
                            }
                            else
                            {
                                isWhatsAppVideoFetched = true
                            }
                        }
                        isFetching = true
                        loadingLiveData.postValue(true)

                        val whatsappStatusFolderPath = getStatusFolderPath(context.getString(R.string.whatsapp_status), context)
                        val whatsappStatusFolder: File? = whatsappStatusFolderPath?.let { File(it) }
                        fetchFiles = fetchStatusFiles(
                            manager = this@MainViewModel,
                            file = whatsappStatusFolder,
                            packageNameSaved = "com.whatsapp"
                        )
                    }

                    // Same exact-extension split as the newer branch.
                    val imagesList: ArrayList<StatusData> = ArrayList()
                    fetchFiles.forEach {
                        if (it.extension == "jpg")
                            imagesList.add(it)
                    }
                    val videosList: ArrayList<StatusData> = ArrayList()

                    fetchFiles.forEach {
                        if (it.extension == "mp4" || it.extension == "opus")
                            videosList.add(it)
                    }

                    if (isBusinessSelected){
                        businessImages = imagesList
                        businessVideos = videosList
                        // for business
                    } else{
                        // for whatsapp
                        whatsAppImages = imagesList
                        whatsAppVideos = videosList
                    }
                    loadingLiveData.postValue(false)
                    whatsAppImagesLiveData.postValue(imagesList)
                    whatsAppVideosLiveData.postValue(videosList)
                    isFetching = false
                }
            }
        }


    }

    /**
     * Each of these suspend wrappers forwards one value to the DataStoreManager singleton and must
     * run inside a coroutine; the setter called, not the wrapper name, decides which stored value
     * is written.
     */
    suspend fun saveBooleanSetting(context: Context, key: Boolean) {
        DataStoreManager.getInstance().setBusinessWhatsApp(context, key)
    }

    suspend fun saveStringSetting(context: Context, key: String) {
        DataStoreManager.getInstance().setPackageName(context, key)
    }

    suspend fun removeStringSetting(context: Context, key: String) {
        DataStoreManager.getInstance().setSelectedWhatsapp(context, key)
    }

    suspend fun saveUriSetting(context: Context, key: Uri) {
        DataStoreManager.getInstance().setUri(context, key)
    }

    suspend fun saveFetchFlag(context: Context, key: Boolean) {
        DataStoreManager.getInstance().setWhatsapp(context, key)
    }

    suspend fun setOneTimeShowHowToUseDialog(context: Context, shown: Boolean) {
        DataStoreManager.getInstance().setOneTimeShowHowToUseDialog(context, shown)
    }

    suspend fun saveCountryNameCodePreferences(context: Context, countryNameCode: String) {
        DataStoreManager.getInstance().saveCountryUsingNameCode(context, countryNameCode)
    }

    /**
     * Inserts at index 0 so the item shows first; it changes the cached list in place and posts
     * nothing, so observers see it when that list is next posted.
     */
    fun addBusinessItem(statusData: StatusData,isImage:Boolean)
    {
        if(isImage)
           businessImages.add(0, statusData)
        else
           businessVideos.add(0, statusData)

    }

    /**
     * Same in-place insert as addBusinessItem, for the regular caches.
     */
    fun addWhatsAppItem(statusData: StatusData,isImage:Boolean)
    {
        Log.d("onprogress","add in whatsapp list")
        if(isImage)
            whatsAppImages.add(0, statusData)
        else
            whatsAppVideos.add(0, statusData)

    }

    /**
     * Returns the cache field itself, not a copy, so changes made by the caller show up in later
     * reposts.
     */
    fun getBusinessList(isImage:Boolean): ArrayList<StatusData>
    {
        if(isImage)
            return businessImages
        return businessVideos
    }

    fun getWhatsAppList(isImage:Boolean): ArrayList<StatusData>
    {
        if(isImage)
            return whatsAppImages
        return whatsAppVideos
    }

    // whether business WhatsApp is enabled in the data store
    suspend fun isSaveFlagSet(context: Context) =
        DataStoreManager.Companion.getInstance().isBusinessWhatsAppEnable(context)

    // whether WhatsApp is enabled in the data store
    suspend fun isUpdateFlagSet(context: Context) =
        DataStoreManager.Companion.getInstance().isWhatsAppEnable(context)

    /**
     * This delegates to Constants.statusForAndroid11 with the kind, context, folder string and
     * package name.
     */
    suspend fun loadStatuses(isImage: Boolean, context: Activity?, folderUri: Uri?, packageName: String?,businessOrWhatsapp: String): ArrayList<StatusData> =
        Constants.Companion.statusForAndroid11(
            isImage,
            context!!,
            businessOrWhatsapp,
            packageName!!
        )

    /**
     * Clears each list before replacing it because the old instances may still be held by LiveData
     * or by callers of getWhatsAppList and getBusinessList, and clearing empties those shared
     * references too; with every flag false, the next getUpdateData call for each tab loads again.
     */
    fun resetLists()
    {
        isFetching = false
        isWhatsAppImageFetched = false
        isWhatsAppVideoFetched = false
        isBusinessImageFetched = false
        isBusinessVideoFetched = false
        whatsAppImages.clear()
        whatsAppVideos.clear()
        businessImages.clear()
        businessVideos.clear()
        whatsAppImages = ArrayList()
        whatsAppVideos = ArrayList()
        businessImages = ArrayList()
        businessVideos = ArrayList()
        isSavedListStarted = false
        isSavedListUpdating = false
        savedItems.clear()
        savedItems = ArrayList()
    }

    /**
     * Runs on viewModelScope, so it stops if the ViewModel is cleared; getUpdateData moves the
     * loading itself to IO.
     */
    fun refreshStatuses(context: Context, tab: Int) {
        viewModelScope.launch {
            refreshStatusesCoroutine(tab, this@MainViewModel, context)
        }
    }


}

/**
 * Reloads the list of a status tab: tabs 0 and 1 are images and videos, tab 2 is the saved tab,
 * which getUpdateData takes as pager position 3.
 */
private suspend fun refreshStatusesCoroutine(position: Int, viewModel: MainViewModel, context: Context) {
    val treeUri = DataStoreManager.getInstance().getUri(context)
    // The stored tree URI becomes businessOrWhatsapp, which only the newer-version branch
    // compares; context must be an Activity or the cast throws ClassCastException.
    viewModel.getUpdateData(if (position == 2) 3 else position, context as Activity, treeUri)
}
