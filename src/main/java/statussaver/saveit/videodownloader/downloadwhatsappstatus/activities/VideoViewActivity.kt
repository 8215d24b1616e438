/*
 * Plays one status video full screen under custom overlay controls, and lets the user save,
 * delete, share or repost it. onCreate reads the status, its list position and its source tab from
 * the intent and the lists from DataHolder, wires every button, and asks for a native ad when not
 * purchased and online. Playback starts only on the first window focus, and onResume restarts it
 * after that. Two main-thread coroutines share the UI: one moves the seek bar each second, and one
 * hides the controls after five seconds. On back, savedList goes back to DataHolder with
 * RESULT_OK.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.listeners.ActionClickListener
import app.listeners.StatusActionClickListener
import app.ui.listeners.ClickListener
import app.ads.AdCallbackAdapter
import app.listeners.ClickDispatcher
import app.listeners.BaseActivity
import app.listeners.MultiClickListener
import app.listeners.VideoViewAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.VideoViewBinding
import holder.DataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.ads.AdListener
import model.status.StatusData
import com.google.android.gms.ads.nativead.NativeAd
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase
import app.statussaver.AdPreferences
import app.statussaver.AppContextProvider
import app.statussaver.AppPreferences
import app.statussaver.Constants
import java.io.File
import kotlin.properties.Delegates

class VideoViewActivity : BaseActivity<VideoViewBinding>() {


    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return VideoViewBinding.inflate(layoutInflater)
    }

    /**
     * Tab name from the intent; when it equals R.string.saved, the download button becomes a
     * delete button.
     */
    lateinit var fragName: String
    lateinit var whatsAppType: String
    lateinit var preferenceAdapter: AdPreferences
    lateinit var loadingDialog: AlertDialog

    var isPaused = false
    /**
     * Index of the shown status in statusList; Delegates.notNull throws if it is read before
     * onCreate sets it.
     */
    var position: Int by Delegates.notNull()

    /**
     * Pending auto-hide coroutine; tapping the video to hide the controls cancels it so they don't
     * vanish later.
     */
    @JvmField var hideJob: Job? = null
    private var isMuted = false
    var subscription: NativeAd? = null
    var folderName: String? = null
    /**
     * Set on the first interstitial click so the click count goes up at most once per activity
     * instance.
     */
    var interstitialShown = false


    /**
     * Set true in onCreate and cleared after the first focus, so the player is set up only once.
     */
    private var isFirstFocus = false
    /**
     * A copy of statusList taken in onCreate.
     */
    var allStatuses =
        ArrayList<StatusData>()
    private var isFromHome = false
    /**
     * Taken from DataHolder in onCreate; deleting a saved copy removes entries, and onBackPressed
     * hands the list back to DataHolder.
     */
    @JvmField var savedList = ArrayList<StatusData>()
    /**
     * When true, the next onResume clears it and refreshes the download button one second later.
     */
    @JvmField var shouldRefresh = false
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Becomes true only after the first focus has set up the player, so onResume never resumes a
     * player that doesn't exist yet.
     */
    private var wasFocused = false
    /**
     * Current seek-bar timer; callers check isInitialized before cancelling, because it is unset
     * until playback first starts.
     */
    lateinit var job: Job
    lateinit var statusData: StatusData
    lateinit var statusList: ArrayList<StatusData>
    private lateinit var appDatabase: AppDatabase
    lateinit var sharedPrefHelper: AppPreferences

    /**
     * Below API 27, clears both translucent flags before M, or only the translucent navigation
     * flag from M up to 26 when status bar icons are not light; every version then hides the
     * system UI.
     */
    override fun configureWindow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
            } else {
                if (!WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            }
        }
        hideSystemUi()
    }

    /**
     * Runs on a Main scope that is not tied to the activity lifecycle; callers store the job in
     * hideJob so a tap can cancel it.
     */
    fun scheduleHide() {
        hideJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000)  // hide the controls after five seconds
            binding.controlsLayout.setVisibility(View.GONE)
        }
    }
    /**
     * Cancels any running timer, then returns a new one that the caller must store in job, since
     * this method doesn't.
     */
    @SuppressLint("DefaultLocale")
    fun startPlaybackTimer(player: Player): Job {
        if (::job.isInitialized && job.isActive) job.cancel()
        // keeps the seek bar in step with playback
        return CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val duration = player.duration
                // Skips the update while the duration is unknown or zero, which also avoids
                // dividing by zero.
                if (duration > 0) {
                    // Multiplies before dividing, in Long, to keep precision: with max 100 and
                    // 30000 ms played of 120000 ms, progress is 25.
                    binding.seekBar.progress = (player.currentPosition * binding.seekBar.max / duration).toInt()
                }
                delay(1000L)
            }
        }
    }

    /**
     * Needs statusData and folderName set. On API 30 and above, it checks for a same-named file
     * under external storage /Download/<folderName>; below that, it asks Constants.isAlreadySaved
     * about the status path.
     */
    fun updateDownloadButton() {
        if (fragName == (getString(R.string.saved))) {
            binding.downloadIcon.setImageResource(R.drawable.ic_delete_tint_thite)
            binding.downloadText.text = getString(R.string.delete)
        } else {
            if (Build.VERSION.SDK_INT > 29) {
                binding.downloadButton.visibility = View.VISIBLE
                val editedFolder = Environment.getExternalStorageDirectory().toString() + "/Download/" + folderName
                if (File(editedFolder, statusData.file.name).exists()) {
                    binding.downloadIcon.setImageResource(R.drawable.ic_checkcircle)
                    binding.downloadText.text = getString(R.string.downloaded)
                } else {
                    binding.downloadIcon.setImageResource(R.drawable.ic_download)
                    binding.downloadText.text = getString(R.string.download)
                }
            } else {
                if (Constants.isAlreadySaved(File(statusData.statusUri))) {
                    binding.downloadIcon.setImageResource(R.drawable.ic_checkcircle)
                    binding.downloadText.text = getString(R.string.downloaded)
                } else {
                    binding.downloadIcon.setImageResource(R.drawable.ic_download)
                    binding.downloadText.text = getString(R.string.download)
                }
            }
        }
        // Shows the button on every branch, the saved tab included.
        binding.downloadButton.visibility = View.VISIBLE
    }

    /**
     * Logs the event and, when online, marks the ad as closed. It shows a cached interstitial only
     * when the preference doesn't ask for it on tap. It then finishes right away without waiting
     * for the ad.
     */
    override fun onBackPressed() {
        mFirebaseAnalytics.logEvent("video_view_back", null)
        if (Constants.isNetworkAvailable(this)) {
            val value = AppPreferences.getInstance(this)
            value?.setAdClosed(true)
        }
        val isInterstitialOnTab = sharedPrefHelper.isInterstitialOnTapNotBack()
        if (!isInterstitialOnTab) {
            val app = AppContextProvider.getInstance().context as MyApplication?
            val loadedCount = app?.adCache?.getCachedCount(getString(R.string.splash_cache_inter)) ?: 0


            // Shown only when at least one interstitial is cached under that key; a null
            // application counts as zero.
            if (loadedCount > 0) {
                (AppContextProvider.getInstance().context as MyApplication?)?.adCache
                    ?.showAd(getString(R.string.splash_cache_inter),this,

                        object : AdListener {
                            override fun onAdClicked() {
                                // Counts one ad click per activity instance even if onAdClicked
                                // fires again.
                                if (!interstitialShown) preferenceAdapter.incrementAdClickCount()
                                interstitialShown = true               // fire once
                            }

                            override fun onAdShowed() {
                            }

                            override fun onAdLoaded(ad: Any?) { /* no‑op */
                            }

                            override fun onAdDismissed() { /* no‑op */
                            }

                            override fun onAdFailedToShow() { /* no‑op */
                            }

                            override fun onAdImpression() { /* no‑op */
                            }
                        }
                    )
            }
        }
        val intent = Intent()
        DataHolder.getInstance().savedData = savedList
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * Order matters: the binding must exist before any view access, and statusData and folderName
     * must be set before updateDownloadButton at the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstaceState: Bundle?) {
        super.onCreate(savedInstaceState)
        setBinding(VideoViewBinding.inflate(layoutInflater))

        setContentView(binding.root)
        appDatabase = AppDatabase.getInstance(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The !! throws if no download folder is returned. folderName becomes the package name
        // when the folder path contains it, and "WhatsAppStatusSaver" otherwise.
        val folder = Constants.getDownloadFolder(this)!!
        folderName = if (folder.contains(packageName)) {
            packageName
        } else {
            "WhatsAppStatusSaver"
        }

        loadingDialog = AlertDialog.Builder(this).create()
        binding.shareButton.setOnClickListener {
            shareMedia(this, PATHCOPE.COMPRESSED_PATH)
        }

        // A missing "positionData" extra, or missing extras, throws here, as the "fragName" and
        // "isWhatsAppOrBusinessWhatsapp" reads below do.
        statusData = intent.extras!!.getParcelable("positionData")!!
        isFirstFocus = true
        position = intent.getIntExtra("position", 0)
        fragName = intent.getStringExtra("fragName")!!
        intent.getBooleanExtra("isSaved", false)
        whatsAppType = intent.getStringExtra("isWhatsAppOrBusinessWhatsapp")!!
        // An unchecked cast; it throws if DataHolder's data is not an ArrayList.
        statusList = DataHolder.getInstance().data as ArrayList<StatusData>
        allStatuses.addAll(statusList)
        savedList = DataHolder.getInstance().savedData as ArrayList<StatusData>
        // Creates the shared AdPreferences on first use so the non-null read below succeeds.
        if (AdPreferences.instance == null) {
            AdPreferences.instance = AdPreferences(this)
        }
        preferenceAdapter = AdPreferences.instance!!
        sharedPrefHelper = AppPreferences.getInstance(this)!!
        // The viewer's native ad: AdCallbackAdapter places it, VideoViewAdListener hides its slot
        // when none comes.
        if (!preferenceAdapter.isPurchased && Constants.isNetworkAvailable(this)) {
            AdLoader.Builder(this, getString(R.string.admob_home_native)).forNativeAd(AdCallbackAdapter(this))
                .withAdListener(VideoViewAdListener(this)).build().loadAd(AdRequest.Builder().build())
        }

        // Opus statuses are audio only, so an indicator is shown over the player.
        if (statusData.extension == "opus"){binding.audioIndicator.visibility = View.VISIBLE}
        Log.d("VideoViewActivitsss", "status uri is ${statusData.statusUri}")
        Log.d("mylog", statusData.statusUri)

        binding.videoView.playerView.controllerShowTimeoutMs = 3000
        // The built-in ExoPlayer controller is turned off; controlsLayout stands in for it.
        binding.videoView.playerView.useController = false
        // Shows the pause icon from the start, because playback begins on first focus without a
        // tap.
        binding.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24)
        binding.controlsLayout.visibility = View.VISIBLE

        // A tap toggles the controls: showing them schedules a hide, and hiding them cancels any
        // pending hide.
        binding.videoView.setOnClickListener {
            if (binding.controlsLayout.visibility == View.VISIBLE) {
                // Agar already visible hai, to hide karo
                binding.controlsLayout.visibility = View.GONE
                hideJob?.cancel()  // Hide hone se pehle koi pending hide job ho to cancel karo
            } else {
                // Agar hidden hai, to show karo
                binding.controlsLayout.visibility = View.VISIBLE
                scheduleHide()
            }
        }
       // Starts the auto-hide for the controls shown at launch.
       scheduleHide()
        // Always cancels the timer first. Pausing leaves it cancelled so the bar freezes, and
        // resuming starts a new one. Before first focus the player is null, so only the cancel
        // happens.
        binding.playPauseButton.setOnClickListener {
            if (this::job.isInitialized && job.isActive) job.cancel()
            val player = binding.videoView.playerView.player
            if (player != null) {
                if (player.isPlaying) {
                    binding.videoView.onPause()
                    binding.playPauseButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                } else {
                    binding.videoView.onResume()
                    binding.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24)
                    job = startPlaybackTimer(player)
                }
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek, so the timer's own progress updates cause no
                // feedback loop. For example, progress 50 of max 100 on a 60000 ms video seeks to
                // 30000 ms. The player!! throws if someone drags before the player is set up.
                if (fromUser) {
                    val seekPos = progress / seekBar!!.max.toFloat()
                    binding.videoView.playerView.player!!.seekTo((seekPos * binding.videoView.playerView.player!!.duration).toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    // Toggles the player volume between 0 and 1 and swaps the icon to match.
    binding.muteButton.setOnClickListener {
        isMuted = !isMuted
        binding.videoView.volume = if (isMuted) 0f else 1f
        if (isMuted) {
            binding.muteButton.setImageResource(R.drawable.ic_mute)
        } else {
            binding.muteButton.setImageResource(R.drawable.ic_volume_up)
        }
    }
        binding.shareOriginalButton.setOnClickListener { shareMedia(this, PATHCOPE.ORIGINAL_URI) }
        // In the saved tab the button deletes the file; in any other tab it saves the status.
        binding.downloadButton.setOnClickListener {
            when (fragName) {
                getString(R.string.saved) -> {
                    try {
                        val file = File(statusList[position].statusUri)
                        // If a same-named copy is in the download folder, that copy is deleted
                        // through its FileProvider URI and taken off savedList; otherwise the file
                        // at statusUri is deleted and, only on success, removed from statusList.
                        // Either way the viewer then closes. Any exception leaves the UI unchanged.
                        if (Constants.isFileExistsInStorage(file.name)) {
                            // Builds the path of a same-named copy in the download folder.
                            val directory = Constants.getDownloadFolder(this) + "/"
                            val savedFile = File(directory + file.name)
                            val photoUri = FileProvider.getUriForFile(this, "${packageName}.provider", savedFile)
                            Log.d("destPype", "photo uri path is $photoUri")
                            contentResolver.delete(photoUri, null, null)
                            savedFile.delete()
                            // Removes every saved entry whose statusUri equals the original file
                            // path.
                            savedList.removeAll { it.statusUri == file.path }
                            setResult(RESULT_OK)
                            updateDownloadButton()
                            finish()
                        } else {
                            val isDeleted = file.delete()
                            if (isDeleted) {
                                binding.downloadIcon.setImageResource(R.drawable.ic_download)
                                binding.downloadText.text = getString(R.string.download)
                                // position indexes the same list the file was read from, so the
                                // matching entry is removed.
                                statusList.removeAt(position)
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    } catch (e: Exception) {}
                }

                else -> saveStatus()
            }
        }
        binding.backButton.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.nextButton)?.setOnClickListener(MultiClickListener(this, 2))
        findViewById<View>(R.id.previousButton)?.setOnClickListener(ClickDispatcher(this, 3))
        binding.directChatButton.setOnClickListener {
            // Passes whatsAppType as the toolbar title of the direct chat screen.
            val intent = Intent(this, DirectChat::class.java).putExtra("toolbarTitle", whatsAppType)
            startActivity(intent)
        }
        updateDownloadButton()
        // A plain thread runs this file work off the main thread, migrating old files before
        // moving files into the download folder; it is not tied to the activity lifecycle.
        Thread(
            Runnable {
                Constants.migrateOldFiles(this)
                Constants.moveFilesToDownloadFolderMain(this)
            }

        ).start()

    }

    /**
     * On the first resume wasFocused is false, because the player is set up later, on focus. On
     * later resumes, playback and the timer restart. The pause icon is set either way.
     */
    override fun onResume() {
        super.onResume()
        println("abc: on resume called")
        hideSystemUi()
        if (wasFocused) {
            binding.videoView.onResume()
            job = startPlaybackTimer(binding.videoView.playerView.player!!)
        }
        binding.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24)
        if (shouldRefresh) {
            shouldRefresh = false // Reset flag

            // Waits one second on the main looper before refreshing the download state.
            Handler(Looper.getMainLooper()).postDelayed({
                updateDownloadButton() // Refresh UI
            }, 1000)
        }

    }

    /**
     * Only the first gain of focus sets up the player with statusUri, starts it and starts the
     * timer; later focus changes do nothing here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            println("abc: on onWindowFocusChanged called")
            if (isFirstFocus) {
                binding.videoView.setup(statusData.statusUri)
                binding.videoView.onResume()
                job = startPlaybackTimer(binding.videoView.playerView.player!!)

                wasFocused = true
                isFirstFocus = false

            }
        }
    }


    /**
     * Inflates a fresh progress view into the shared dialog on each call; a touch outside can't
     * dismiss it.
     */
    fun showLoading() {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.progressdialoglayout, null)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setView(dialogView)
        loadingDialog.show()
    }

    /**
     * From M onward it also asks for dark status bar icons; both branches hide navigation in
     * sticky immersive mode.
     */
    fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /** Saves the status shown, as the save branch of the download button's listener does. */
    private fun saveStatus() {
        ActionClickListener(this, 1).onClick(binding.downloadButton)
    }

    /**
     * Shares the status shown: COMPRESSED_PATH offers it to any app, ORIGINAL_URI reposts it to
     * WhatsApp or Business, through the listeners written for these two buttons.
     */
    private fun shareMedia(activity: VideoViewActivity, path: PATHCOPE) {
        if (path == PATHCOPE.ORIGINAL_URI) ClickListener(activity, 3).onClick(binding.shareOriginalButton)
        else StatusActionClickListener(activity, 1).onClick(binding.shareButton)
    }

    enum class PATHCOPE { COMPRESSED_PATH, ORIGINAL_URI }

    /**
     * Stops the seek-bar timer and frees the native ad held in subscription before the activity is
     * torn down.
     */
    override fun onDestroy() {
        if (this::job.isInitialized && job.isActive) job.cancel()
        subscription?.destroy()

        super.onDestroy()
    }


    /**
     * Pauses only a player that exists and is playing; once wasFocused is set, onResume resumes
     * it.
     */
    override fun onPause() {
        super.onPause()
        if (binding.videoView.playerView.player != null) {
            if (binding.videoView.playerView.player!!.isPlaying) {
                binding.videoView.onPause()
            }
        }
    }


}
