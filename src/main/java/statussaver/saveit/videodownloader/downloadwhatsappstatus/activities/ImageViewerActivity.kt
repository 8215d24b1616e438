/*
 * Shows the jpg and gif statuses from a shared list in a full-screen, page-snapping list, opened
 * at the status passed in the intent. The user can share, forward to WhatsApp or WhatsApp
 * Business, save, or delete each one. onCreate reads the full list and the saved list from
 * DataHolder, filters the images into imageList and builds a StatusListAdapter whose callbacks
 * come back into this activity. Saves and deletes edit savedStatusList, which is written back to
 * DataHolder whenever the activity finishes, on back or when no images remain, so the caller sees
 * the changes. A native ad loads only for unpurchased users with network, and back may show a
 * cached interstitial, depending on a preference flag.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import app.status.ui.StatusListAdapter
import app.ads.AdListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import app.ads.NativeAdCallback
import app.listeners.BaseActivity
import app.listeners.ImageViewerAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import callbacks.StatusListCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.HomeBinding
import app.statussaver.AdPreferences
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import holder.DataHolder
import kotlinx.coroutines.launch
import app.ui.listeners.ClickListener
import model.status.StatusData
import com.google.android.gms.ads.nativead.NativeAd
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.WrapContentLinearLayoutManager
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase
import java.io.File
import kotlin.properties.Delegates
import kotlin.system.exitProcess

class ImageViewerActivity : BaseActivity<HomeBinding>() {
    /**
     * The DataHolder list exactly as received, non-images included. allStatuses holds a copy of
     * it, and imageOnlyList and imageList are derived from it in onCreate.
     */
    lateinit var statusList: ArrayList<StatusData>
    lateinit var statusData: StatusData
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Destroyed in onDestroy when set.
     */
    var nativeAdHolder: NativeAd? = null
    var isAdLoading = false
    var isAdLoaded = false
    /**
     * A single dialog, created in onCreate before any adapter callback can call showLoadingDialog,
     * then reused for every save.
     */
    lateinit var loadingDialog: AlertDialog

    private lateinit var adapter: StatusListAdapter
    /**
     * Chosen once in onCreate as either the package name or a fixed folder name. It is part of
     * every API 30+ save path and is passed non-null to the adapter.
     */
    var downloadFolder: String? = null
    lateinit var fragName: String
    lateinit var isWhatsAppOrBusiness: String

    /**
     * Delegates.notNull throws if read before assignment. onCreate assigns it the index of the
     * opened status in imageList, or -1 when that status is not an image in the list.
     */
    private var position: Int by Delegates.notNull()


     val imageOnlyList = arrayListOf<StatusData>()
     val imageList = arrayListOf<StatusData>()
    val allStatuses: ArrayList<StatusData> = ArrayList()

    lateinit var sharedPrefHelper: AppPreferences

    lateinit var preferenceAdapter: AdPreferences

    @JvmField var shouldRefresh = false

    var savedStatusList: ArrayList<StatusData> = arrayListOf()


    @SuppressLint("LongLogTag")
    override fun onBackPressed() {


        // The ad-closed flag is set only when the network is available. The result is then handed
        // back before any interstitial is shown.
        mFirebaseAnalytics.logEvent("image_view_back_PRESS",null)
        if (Constants.isNetworkAvailable(this)) {

            val databaseInitializations: AppPreferences? = AppPreferences.getInstance(this)
            databaseInitializations?.setAdClosed(true)


        }



        // The result intent carries no extras. The saved list reaches the caller only through
        // DataHolder.savedData.
        val intent = Intent()

        // Finishing the current activity and returning the result intent.
        DataHolder.getInstance().savedData = this.savedStatusList
        setResult(Activity.RESULT_OK, intent)
        finish()

        // An interstitial is attempted only when the preference isInterstitialOnTapNotBack is
        // false and the cache holds at least one ad under the splash key. A missing application or
        // cache counts as 0 through the elvis, so no ad is shown. The ad is shown on this activity
        // after finish() has been requested.
        if (!sharedPrefHelper.isInterstitialOnTapNotBack) {

            if (((AppContextProvider.getInstance().context as MyApplication?)?.adCache?.getCachedCount(getString(R.string.splash_cache_inter)) ?: 0) > 0
            ) {
                (AppContextProvider.getInstance().context as MyApplication?)?.adCache?.showAd(
                    getString(R.string.splash_cache_inter), this,
                    object : AdListener {
                        override fun onAdLoaded(o: Any?) {}

                        override fun onAdFailedToShow() {}
                        override fun onAdClicked() {
                            // adShown is per activity instance, so the click count goes up at most
                            // once however often onAdClicked fires.
                            if (!adShown) {
                                preferenceAdapter.incrementAdClickCount()

                            }

                            adShown = true

                        }

                        override fun onAdImpression() {}
                        override fun onAdDismissed() {}
                        override fun onAdShowed() {

                        }

                    }
                )
            }
        }
    }

    /**
     * Inflates a new progress view on each call and sets it on the shared dialog. Touches outside
     * do not cancel it, so the save coroutines are what dismiss it.
     */
    fun showLoadingDialog() {
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.progressdialoglayout, null)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setView(view)
        loadingDialog.show()
    }

    var isPendingReload = false
    var isWaitingForAd = false
    lateinit var appDatabase: AppDatabase

    var isLoadingShown = false

    private var adShown = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView((requireBinding() as HomeBinding).root)
        appDatabase = AppDatabase.getInstance(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // TextUtils.indexOf returns -1 when the configured download folder path does not contain
        // the package name. For example, a path ending in "/Download/" plus the package name gives
        // packageName, and any other path gives the fixed name. The !! throws if
        // Constants.getDownloadFolder returns null.
        downloadFolder =
            if (TextUtils.indexOf(
                    Constants.getDownloadFolder(this)!!,
                    this.packageName
                ) >= 0) {
                packageName
            } else {
                "WhatsAppStatusSaver"
            }

        loadingDialog = AlertDialog.Builder(this).create()
        (requireBinding() as HomeBinding).actionButton.setOnClickListener(ClickListener(this, 2));
        // Creates the AdPreferences singleton on first use. That makes the !! below hold for every
        // later read.
        if (AdPreferences.instance == null) {
            AdPreferences.instance = AdPreferences(this)
        }
        preferenceAdapter = AdPreferences.instance!!
        sharedPrefHelper = AppPreferences.getInstance(this)!!
        // The viewer's native ad: NativeAdCallback places it, ImageViewerAdListener hides its slot
        // when none comes.
        if (!preferenceAdapter.isPurchased && Constants.isNetworkAvailable(this)) {
            AdLoader.Builder(this, getString(R.string.admob_home_native)).forNativeAd(NativeAdCallback(this, 0))
                .withAdListener(ImageViewerAdListener(this)).build().loadAd(AdRequest.Builder().build())
        }
        // All three extras are force-unwrapped, so launching without positionData, fragName or
        // isWhatsAppOrBusinessWhatsapp throws here.
        statusData = intent.extras!!.getParcelable("positionData")!!

        fragName = intent.getStringExtra("fragName")!!

        isWhatsAppOrBusiness = intent.getStringExtra("isWhatsAppOrBusinessWhatsapp")!!
        Log.d("mkt", isWhatsAppOrBusiness)


        statusList = DataHolder.getInstance().data



        allStatuses.addAll(statusList)

        savedStatusList = DataHolder.getInstance().savedData




        // Iterate over the statusList and add only image objects to imageOnlyList
        for (status in statusList) {
            // The comparison is exact and case-sensitive. "jpg" and "gif" pass, while "JPG",
            // "jpeg" and "png" are left out of the viewer.
            if (status.extension == "jpg" || status.extension == "gif") {
                imageOnlyList.add(status)
            }
        }
        imageList.addAll(imageOnlyList)

        // Initialize the adapter with the imageList

        adapter = StatusListAdapter(
            imageList,
            object : StatusListCallbacks {//callback

                override fun onShare(status: StatusData) {
                    // Turns off the app-open flag before handing the status to another app.
                    AppPreferences.getInstance(this@ImageViewerActivity)?.setShowAppOpen(false)
                    // VERSION_CODES.Q is API 29, so this branch covers API 30 and above.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Saved-tab items are files, shared through the FileProvider as onForward does.
                        if (fragName == getString(R.string.saved)) {
                            Constants.shareUri(FileProvider.getUriForFile(this@ImageViewerActivity, packageName + ".provider", status.file), this@ImageViewerActivity)
                        } else {
                            Constants.shareUri(Uri.parse(status.statusUri), this@ImageViewerActivity);
                        }
                    } else {
                        // Android 10 and below logic

                        Constants.shareWithOtherApp(status, this@ImageViewerActivity);
                    }
                }

                override fun onForward(status: StatusData) {

                    // True when either app is installed. It only gates forwarding and does not
                    // choose the target.
                    val isAppsInstalled =
                        Constants.isAppInstalled(
                            applicationContext,
                            "com.whatsapp",
                            getString(R.string.whatsapp_status)
                        )
                                || Constants.isAppInstalled(
                            applicationContext,
                            "com.whatsapp.w4b",
                            getString(R.string.businesswhtsapp)
                        )
                    if (isAppsInstalled) {
                        var appPackage = "com.whatsapp"
                        // The target follows the tab the viewer came from. The whatsapp_status
                        // string gives com.whatsapp, and any other value gives com.whatsapp.w4b,
                        // whichever app the check above found.
                        if (isWhatsAppOrBusiness == getString(R.string.whatsapp_status)) {
                            appPackage = "com.whatsapp"
                        } else {
                            appPackage = "com.whatsapp.w4b"
                        }


                        // On Android 11 and above
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            if (fragName == getString(R.string.saved)) {
                                Constants.shareToPackage(
                                    FileProvider.getUriForFile(
                                        this@ImageViewerActivity,
                                        this@ImageViewerActivity.packageName + ".provider",
                                        status.file
                                    ), appPackage, this@ImageViewerActivity
                                );
                            } else {
                                Constants.shareToPackage(
                                    Uri.parse(status.statusUri),
                                    appPackage,
                                    this@ImageViewerActivity
                                );
                            }

                        } else {
                            // Below API 30 the status is forwarded by its fileType and raw
                            // statusUri string rather than a content Uri.
                            Log.d(
                        "ImagevIERaCTIVI",
                                "file type ${status.fileType} status uri ${status.statusUri}"
                            )
                            Constants.shareFile(
                                this@ImageViewerActivity, status.fileType, status.statusUri,
                                appPackage
                            );
                        }
                    }else{
                                Toast.makeText(
                                    this@ImageViewerActivity.applicationContext,
                                    getString(R.string.please_install_w_or_bw),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                override fun onStatusDownloaded(status: StatusData) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {


                        // On API 30+ a status counts as saved when a file with the same name
                        // already exists under external storage /Download/<downloadFolder>. In
                        // that case the save stops with a toast and no dialog.
                        val savePath =
                            Environment.getExternalStorageDirectory().toString() + "/Download/" + downloadFolder;

                        val savedFile: File = File(savePath, status.file.name);
                        var isAlreadyDownloaded = savedFile.exists();
                        if (isAlreadyDownloaded) {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.file_already_downloaded),
                                Toast.LENGTH_SHORT
                            ).show()
                            return;
                        }

                        showLoadingDialog()
                        // Each save gets its own scope on the IO dispatcher, and SupervisorJob
                        // keeps a failure in this job from cancelling any sibling.
                        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
                        scope.launch {

                            // IO pool threads have no Looper by default. Looper.prepare() throws
                            // if the thread already has one, hence the check, and pooled threads
                            // can be reused across saves.
                            if (Looper.myLooper() == null) Looper.prepare()
                            Constants.downloadStatus(status, this@ImageViewerActivity)
                            val extractToSavedFolder = status.fullPath;
                            val file = File(extractToSavedFolder);
                            // The saved path is built from the file name of status.fullPath,
                            // appended under the same /Download/<downloadFolder> directory the
                            // existence check used.
                            val savedPath =
                                Environment.getExternalStorageDirectory().toString() + "/Download/" + downloadFolder + "/" + file.name;


                            // New saves go in at index 0, so the saved list stays newest first. The
                            // list is changed on the main thread, where deletes and back read it.
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                                // On API 30+ the new entry keeps the original statusUri and stores
                                // the Download path in the third argument. onStatusDeleted matches
                                // on statusUri, so deleting this status later finds the entry by
                                // its original URI.
                                savedStatusList.add(
                                    0, StatusData(
                                        status.statusUri,
                                        status.fullPath,
                                        savedPath,
                                        status.extension,
                                        status.savedPath,
                                        status.packageName,
                                        status.fileType,
                                        status.isSelected,
                                        status.file,
                                        status.isSaved

                                    )
                                )
                            }


                            // Update UI on the main thread
                            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                                // Runs after downloadStatus returns. The dialog goes away and the
                                // immersive flags are set again.
                                loadingDialog.dismiss()
                                hideSystemUi()
                            }
                        }
                    } else {
                        // Below API 30 the already-saved check is delegated to
                        // Constants.isAlreadySaved, applied to the status URI as a file.
                        var isAlreadyDownloaded =
                            Constants.isAlreadySaved(File(status.statusUri))
                        if (!isAlreadyDownloaded) {
                            // DO DOWNLOAD OPERATION

                            showLoadingDialog()
                            val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
                            scope.launch {

                                if (Looper.myLooper() == null) Looper.prepare()
                                Constants.downloadStatus(status, this@ImageViewerActivity);
                                val extractToSavedFolder = status.statusUri
                                val file = File(extractToSavedFolder)
                                // The saved-status directory string goes through Uri.parse and
                                // back to a string, and the status file name is joined onto it.
                                val newPath = Uri.parse( Constants.savedStatusPath)
                                val savedPath = File(newPath.toString(), file.name).absolutePath


                                // On this branch the saved path becomes the entry's statusUri, so
                                // a later delete matches the entry by that saved path.
                                savedStatusList.add(
                                    0, StatusData(
                                        savedPath,
                                        status.fullPath,
                                        status.path,
                                        status.extension,
                                        status.savedPath,
                                        status.packageName,
                                        status.fileType,
                                        status.isSelected,
                                        status.file,
                                        status.isSaved

                                    )
                                )

                                // Update UI on the main thread
                                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
                                    loadingDialog.dismiss()
                                    hideSystemUi()
                                }
                            }

                        } else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.file_already_downloaded),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                // The position parameter shadows the activity's position field. The scroll at the
                // end uses the adapter-supplied index.
                override fun onStatusDeleted(
                    position: Int, status: StatusData,

                ) {
                    hideSystemUi()
                    // Iterate in reverse to safely remove elements
                    for (i in (savedStatusList.size - 1) downTo 0) {
                        if (savedStatusList[i].statusUri == status.statusUri) {
                            savedStatusList.removeAt(i)
                            break
                        }
                    }

                    // Empties are read from the adapter's own imageList. When it is empty, the
                    // saved list is handed back and the viewer closes instead of showing a blank
                    // pager.
                    if (adapter.imageList.isEmpty()) {
                        val intent = Intent()

                        // Finishing the current activity and returning the result intent.
                        DataHolder.getInstance().savedData = savedStatusList
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    (requireBinding() as HomeBinding).recyclerView.scrollToPosition(position)
                }
            },
            this,
            fragName,
            mFirebaseAnalytics, downloadFolder!!
        )
        (requireBinding() as HomeBinding).recyclerView.setLayoutManager(
            WrapContentLinearLayoutManager(this)
        );

        (requireBinding() as HomeBinding).recyclerView.setAdapter(adapter)
        // PagerSnapHelper makes each fling settle on exactly one item, giving one image per page.
        PagerSnapHelper().attachToRecyclerView((requireBinding() as HomeBinding).recyclerView);

        // Streams need API 24, so older versions use a plain loop over the same match rule, with
        // the same -1 when the opened status is not in imageList.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            position = -1
            for (i in imageList.indices) {
                if (imageList[i].statusUri == statusData.statusUri) {
                    position = i;
                    break
                }
            }
        } else {
            // Matches on the same statusUri rule as the loop above and yields -1 through orElse
            // when nothing matches.
            val index = java.util.stream.IntStream.range(0, imageList.size)
                .filter { i -> imageList[i].statusUri == statusData.statusUri }
                .findAny()
                .orElse(-1)
            position = index
        }

        (requireBinding() as HomeBinding).recyclerView.scrollToPosition(position)


        // runOnUiThread called from this background thread posts the block to the main queue. The
        // action bar is therefore hidden and isPendingReload cleared only after onCreate has
        // returned.
        Thread {
            runOnUiThread {
                supportActionBar?.hide()

                isPendingReload = false
            }

        }.start()


    }

    /**
     * Returns a new binding on every call, separate from the one onCreate assigns to binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return HomeBinding.inflate(inflater)
    }


    /**
     * setSystemUiVisibility replaces the whole flag set on each call. From API 23 up,
     * LIGHT_STATUS_BAR is added for dark status-bar icons, a flag that needs API 23. Immersive
     * sticky mode with hidden navigation applies on all versions. It is re-applied on resume,
     * after saves and deletes, and in configureWindow.
     */
    fun hideSystemUi() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            (window.decorView
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
        } else {
            (window.decorView
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION))
        }
    }


    public override fun onDestroy() {
        nativeAdHolder?.destroy()
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        hideSystemUi()

        // When the flag is set, the whole process is ended with exit code 0 one second after
        // resume. The flag is cleared first, so the exit is posted once per setting.
        if (shouldRefresh) {
            shouldRefresh = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    exitProcess(0)
                },
                1000
            )
        }


    }

    /**
     * Below API 27 only: under API 23 both translucent status and navigation flags are cleared. On
     * API 23 to 26 only translucent navigation is cleared, and only when status-bar appearance is
     * not light. For example, API 25 with light status bars clears nothing. hideSystemUi runs on
     * every version.
     */
    override fun configureWindow() {
        if (Build.VERSION.SDK_INT < 27) {
            if (Build.VERSION.SDK_INT < 23) {
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } else if (!WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }

        hideSystemUi()
    }

}
