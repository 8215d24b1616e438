/*
 * Runs the main screen of a status-saving app. onCreate picks the status folder URI and package
 * name from whether WhatsApp is installed and from the API level, wires the toolbar buttons, and
 * then either lets CreateAndUpdateUiCoroutine build the screen or builds the two-page pager
 * itself, starts two folder observers and connects billing. Choosing an account in the drop-down
 * points selectedUri at that account's folder, saves the choice through MainViewModel on the IO
 * dispatcher and hands the title to the first page. The exit, how-to-use, purchase, rating and
 * folder-access dialogs are built here, and onActivityResult handles purchase results (code 3) and
 * folder results (code 4). Many members are second names that listener classes call back into;
 * isReady, isPurchased and selectedUri are the state those callers share.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.SendMessageOrHintClickListener
import app.listeners.BaseActivity
import app.listeners.CancelExitDialogClickListener
import app.listeners.CreateAndUpdateUiCoroutine
import app.listeners.SelectStatusSourceCoroutine
import app.listeners.DialogClickListener
import ui.SettingsTabOrCloseClickListener
import app.listeners.ExitDialogClickListener
import app.listeners.MainActivityTask
import app.listeners.MainDismissListener
import ui.StickerTabClickListener
import app.listeners.SelectionClickListener
import app.listeners.MultiClickListener
import app.listeners.OverlayDismissListener
import ui.PermissionAllowListener
import app.listeners.PurchaseDialogClickListener
import app.listeners.RatingChangeListener
import app.listeners.RatingClickListener
import ui.ShimmerAdListener
import ui.StatusTabClickListener
import app.listeners.WrongFolderRetryListener
import app.listeners.ClickDispatcher
import listeners.ClickHandler
import pricing.PurchaseObserver
import connection.ConnectionStateObserver
import app.di.ScreenCallback
import app.room.support.ResultRunnable
import app.binding.ActivityMainBinding
import app.statussaver.viewmodel.MainViewModel
import app.billing.BillingViewModel
import app.observer.StatusObserver
import app.status.StatusFragment
import app.status.SettingFragment
import app.datastore.DataStoreManager
import app.statussaver.AdPreferences
import app.statussaver.AppPreferences
import app.statussaver.Constants
import app.statussaver.CustomTypefaceSpan
import app.statussaver.HideTabLayoutHelper
import app.statussaver.Showable
import adapters.ViewPagerAdapter
import nativeads.NativeAdHolder
import events.EventDispatcher
import overlay.OverlayTarget
import overlay.OverlayView
import overlay.ViewOverlayTarget
import guide.GuideTarget
import guide.TargetShape
import guideview.GuideView
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase

/**
 * binding comes from BaseActivity and is assigned at the top of onCreate, before any view is read.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Read by the drop-down handlers and howToUse. As a lateinit, any read before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Destroyed in onPurchased. When it is null, there is nothing to destroy.
     */
    var nativeAdHolder: NativeAdHolder? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var isAdReady = false
    private var adPreferences: AdPreferences? = null
    /**
     * Only onPurchased sets it in this class, and only to true. isHomeNativeEnabled and
     * isAdShowing read it.
     */
    @JvmField var isPurchased = false
    @JvmField var database: AppDatabase? = null
    /**
     * Stays null until initBillingViewModel runs, which is why inAppPurchasingDialog reaches it
     * only through safe calls.
     */
    @JvmField var billingViewModel: BillingViewModel? = null
    /**
     * Both observers are created together in startStatusObservers and stopped in onDestroy. On the
     * language-screen path they stay null, so the stop calls do nothing.
     */
    private var whatsAppObserver: StatusObserver? = null
    private var businessObserver: StatusObserver? = null
    var isLoaded = false
    /**
     * Read by the start-up check at the end of onCreate and exposed to other code as isAdActive.
     */
    private var isShimmerHidden = false
    private var hideTabLayoutHelper: HideTabLayoutHelper? = null
    private var showable: Showable? = null
    lateinit var hideTabLayout: HideTabLayoutHelper
    lateinit var showTabLayout: Showable
    /**
     * Set in onCreate's full path. On the language-screen path it must be set through pagerAdapter
     * before a drop-down handler calls adapter.getItem, or that call throws.
     */
    lateinit var adapter: ViewPagerAdapter
    /**
     * Comes from the launching intent's isFromLanguageScreen extra and chooses between the two
     * start-up paths in onCreate.
     */
    private var isFromLanguage = false
    var isWhatsAppInstalled = false
    var isBusinessInstalled = false
    /**
     * Both start as true. Only onCreate's full path recomputes them, from whether each status path
     * is blank.
     */
    private var hasWhatsAppStatus = true
    private var hasBusinessStatus = true
    /**
     * Set to true only at the end of onCreate's full path, after the observers and billing are up.
     */
    private var isInitialized = false
    /**
     * showStatusTab sets it to true. Other code reads and writes it as canOpenWhatsapp.
     */
    private var isStatusPage = true
    /**
     * Starts as Uri.EMPTY. The drop-down handlers and openFolderPicker replace it, and
     * requestFolderPermission sends it to WhatsAppPermissionActivity.
     */
    var selectedUri: Uri = Uri.EMPTY

    /**
     * Reads the binding on every access, so it must not be used before onCreate has assigned
     * binding.
     */
    val toolbarTitle: AppCompatTextView
        get() = binding.toolbarTitle

    // Set with isInitialized, or when the purchase dialog closes; the tabs and the WhatsApp icon
    // ignore taps until then.
    @JvmField var isReady = false

    // The same members under the names that the listeners and start-up coroutines use.
    var viewModel by this::mainViewModel
    /**
     * Each property-reference delegate reads and writes the named property itself, so folderUri
     * and selectedUri, for example, always hold one value. The val lines are read-only views of
     * vars.
     */
    var folderUri by this::selectedUri
    var isWhatsAppStatusAvailable by this::hasWhatsAppStatus
    var isBusinessStatusAvailable by this::hasBusinessStatus
    val isWhatsappEnabled by this::hasWhatsAppStatus
    val isBusinessEnabled by this::hasBusinessStatus
    val isWhatsappInstalled by this::isWhatsAppInstalled
    val isAdShowing by this::isPurchased
    val firebaseAnalytics by this::mFirebaseAnalytics
    fun getAnalytics() = mFirebaseAnalytics
    // The WhatsApp icon opens WhatsApp on the status page and the how-to-use dialog on settings.
    var canOpenWhatsapp by this::isStatusPage
    /**
     * Becomes true once showStatusTab has enabled the title container.
     */
    val isDropdownEnabled get() = binding.toolbarTitleContainer.isEnabled
    // Account taps in the drop-down are ignored while the no-folder dialog is open.
    @JvmField var dialogDismissed = true
    var isLoading = false
    // Home native ads are for non-buyers only.
    val isHomeNativeEnabled get() = !isPurchased
    var isResumeHandled = false
    val isAdActive by this::isShimmerHidden
    var pagerAdapter by this::adapter
    var isNativeAdLoading by this::isLoading
    var isNativeAdLoaded by this::isLoaded
    /**
     * Only stores folder in selectedUri and launches nothing. A later requestFolderPermission
     * sends the stored value on.
     */
    fun openFolderPicker(folder: Uri) { selectedUri = folder }
    /**
     * Both names lead to the same WhatsApp account switch.
     */
    fun onWhatsappSelected() = whatsappDropDownOnClick()
    fun onWhatsappStatusSelected() = whatsappDropDownOnClick()
    fun onBusinessWhatsappSelected() = businessDropDownOnclick()
    /**
     * true shows the send-button overlay alone. false starts with the account-switch guide, which
     * can chain to the send-button overlay.
     */
    fun showOverlay(sendButton: Boolean) = showOverlays(sendButton)
    fun showHowToUseDialog() = howToUse()
    // The status tab's name for showStatusTab.
    fun setToolbarTitle(title: String) = showStatusTab(title)
    // MainActivityTask's names for the first-run purchase dialog and the rate-us dialog.
    fun hideSystemUi() = inAppPurchasingDialog()
    fun showNativeAd() = showRateUsDialog()
    // The names other files call the status-folder request by.
    fun requestPermissions() = requestFolderPermission()
    fun requestStatusFolderPermission() = requestFolderPermission()
    fun retryFolderAccess() = requestFolderPermission()
    fun openPermissionRequest() = requestFolderPermission()
    fun showRegistrationPrompt() = requestFolderPermission()
    fun requestFolderAccess() = requestFolderPermission()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before any binding read below.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adPreferences = AdPreferences.getInstance(this)
        try {
            intent.getStringExtra("is_notification")
            // A missing extra gives false, so a plain launch takes the full set-up path below.
            isFromLanguage = intent.getBooleanExtra("isFromLanguageScreen", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        DataStoreManager.getInstance()
        // The branch depends only on com.whatsapp. When it is absent, the Business folder and
        // package are chosen whether or not Business is installed.
        if (Constants.isAppInstalled(this, "com.whatsapp", getString(R.string.whatsapp))) {

            // From API 30 the folder is a fixed URI; below that, a real directory is looked for,
            // with the media directory as fallback. Example: on API 29 with no status directory
            // but an existing media directory, mainUri becomes the media directory's file URI. If
            // neither exists, mainUri keeps its old value.
            if (SDK_INT > 29) {
                DataStoreManager.mainUri = Constants.statusFolderUri
            } else {
                var whatsAppStatusDir = Constants.existingWhatsAppStatusDir
                if (!whatsAppStatusDir.exists()) {
                    whatsAppStatusDir = Constants.existingWhatsAppMediaDir
                }
                if (whatsAppStatusDir.exists()) {
                    DataStoreManager.mainUri = Uri.fromFile(whatsAppStatusDir)
                }
            }
            DataStoreManager.whatsAppOrBusinessPackageName = "com.whatsapp"
        } else {
            if (SDK_INT > 29) {
                DataStoreManager.mainUri = Constants.businessStatusUri
            } else {
                // Uses the same fallback as the WhatsApp branch, with the media check nested
                // inside the not-found case.
                var businessStatusDir = Constants.existingBusinessStatusDir
                if (!businessStatusDir.exists()) {
                    businessStatusDir = Constants.existingBusinessMediaDir
                    if (businessStatusDir.exists()) {
                        Log.d("getStatus", "getStatus2: ")
                        DataStoreManager.mainUri = Uri.fromFile(businessStatusDir)
                    }
                } else {
                    DataStoreManager.mainUri = Uri.fromFile(businessStatusDir)
                }
            }

            DataStoreManager.whatsAppOrBusinessPackageName = "com.whatsapp.w4b"
        }

        database = AppDatabase.getInstance(this)

        // The same listener classes appear elsewhere with other numbers. For example,
        // SettingsTabOrCloseClickListener gets the activity and 1 for the settings tab, and the
        // purchase dialog and 2 for its close icon.
        binding.inApp.setOnClickListener(ClickHandler(this, 2))

        binding.toolbarTitleContainer.setOnClickListener(SelectionClickListener(this, 1))
        binding.sendMessage.setOnClickListener (SendMessageOrHintClickListener(this, 1))
        binding.goToWhatsapp.setOnClickListener (DialogClickListener(this, 1))

        // On this path the coroutine builds the adapter; billing follows once the pager has its
        // fragments. Status observers are not started here, and isInitialized stays false.
        if (isFromLanguage) {
            CoroutineScope(Dispatchers.Main).launch { CreateAndUpdateUiCoroutine(this@MainActivity)(); initBillingViewModel(); isReady = true }

        } else {

            // Both fragments receive the title text as it stands now, under different argument
            // keys. SelectStatusSourceCoroutine has not run at this point.
            val statusFragment: Fragment = StatusFragment()
            val statusArgs = Bundle()
            statusArgs.putString("StatusFrag", binding.toolbarTitle.text.toString())
            statusFragment.arguments = statusArgs

            val settingFragment: Fragment = SettingFragment()
            val settingArgs = Bundle()
            settingArgs.putString("SettingFrag", binding.toolbarTitle.text.toString())
            settingFragment.arguments = settingArgs

            val fragments: MutableList<Fragment> = arrayListOf(statusFragment, settingFragment)
            adapter = ViewPagerAdapter(supportFragmentManager, fragments)
            binding.viewPager.adapter = adapter
            // These flags are set before SelectStatusSourceCoroutine is launched, so they are
            // already filled when its block runs.
            isWhatsAppInstalled = Constants.isAppInstalled(this, "com.whatsapp", getString(R.string.whatsapp_status))
            isBusinessInstalled =
                Constants.isAppInstalled(this, "com.whatsapp.w4b", getString(R.string.businesswhtsapp))
            // A blank path counts as having no status for that account.
            hasWhatsAppStatus = (!Constants.whatsAppStatusPath.isBlank())
            hasBusinessStatus = (!Constants.businessStatusPath.isBlank())

            // Dispatchers.Main posts the block rather than running it in place. It therefore runs
            // after onCreate returns, which is after the observers, the billing set-up and isReady
            // below.
            CoroutineScope(Dispatchers.Main).launch(block = SelectStatusSourceCoroutine(this@MainActivity))

            // Observers start before billing is set up; onDestroy stops both observers.
            startStatusObservers()

            initBillingViewModel()

            // Acts only when a StatusFragment sits under that id with its view ready and
            // isShimmerHidden is false. Otherwise this step does nothing.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.viewpager2)
            if (currentFragment is StatusFragment) {
                if (currentFragment.isViewReady) {
                    if (!isShimmerHidden){
                        Log.d("MainActivitss", "hideShimmer: ")
                        currentFragment.hideTopAds()

                    }
                }
            }
            // Both flags are set last, after the observers and billing, and before the queued
            // SelectStatusSourceCoroutine block runs.
            isInitialized = true
            isReady = true
        }


    }

    companion object {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField val companion = this

        // The start-up coroutines' names for setupClickListeners.
        fun resetStatusState(mainActivity: MainActivity) = setupClickListeners(mainActivity)
        fun updateViews(mainActivity: MainActivity) = setupClickListeners(mainActivity)

        /**
         * Brings the status tab to the front with the current title, logs STATUS_ACTIVITY and
         * binds the three tab containers. The numbers 0, 1 and 2 go with status, settings and
         * sticker.
         */
        fun setupClickListeners(mainActivity: MainActivity) {
            mainActivity.showStatusTab(mainActivity.binding.toolbarTitle.text.toString())
            mainActivity.mFirebaseAnalytics.logEvent("STATUS_ACTIVITY", null)
            mainActivity.binding.statusContainer.setOnClickListener(StatusTabClickListener(mainActivity, 0))
            mainActivity.binding.moreContainer.setOnClickListener(SettingsTabOrCloseClickListener(mainActivity, 1))
            mainActivity.binding.stickerContainer.setOnClickListener(StickerTabClickListener(mainActivity, 2))

        }

    }

    /**
     * BaseActivity's hook is left empty because set-up happens in onCreate.
     */
    override fun initViews() {}

    override fun onResume() {
        super.onResume()
        // Look up this app's own external media directory
        val externalDirs =  this.externalMediaDirs
        for (externalDir in externalDirs) {
            val dirName = externalDir.name
            if (dirName.contains(packageName)) {
                externalDir.absolutePath
                break
            }

        }


        // Each resume queues MainActivityTask with code 0 on the main looper one second later.
        // Nothing removes a pending run, so two resumes within that second queue two runs.
        Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 0), 1000)

    }

    /**
     * Creates one observer per status path and starts both. The !! means a null path throws here
     * rather than reaching StatusObserver.
     */
    private fun startStatusObservers() {
        whatsAppObserver = StatusObserver(this, Constants.whatsAppStatusPath!!)
        businessObserver = StatusObserver(this, Constants.businessStatusPath!!)
        whatsAppObserver?.startWatching()
        businessObserver?.startWatching()
    }

    /**
     * super is not called, so the back press itself never closes the activity; the exit dialog's
     * buttons decide what happens.
     */
    override fun onBackPressed() {
        mFirebaseAnalytics.logEvent("BACK_FROM_MAINACTIVITY", null)
        val inflater = (getSystemService(
            LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater)
        val dialogView: View = inflater.inflate(R.layout.exitdialog, null)
        val dialogBuilder = AlertDialog.Builder(this).create()
        // A transparent window background lets the layout's own shape show.
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Neither outside taps nor back close the dialog. Only its two buttons, whose listeners
        // receive the dialog, can close it.
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.setCancelable(false)
        val yes = dialogView.findViewById<TextView>(R.id.rate)
        val cancel = dialogView.findViewById<TextView>(R.id.cancel)
        val adView = dialogView.findViewById<AdView>(R.id.adView)
        val shimmer = dialogView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)

        // The banner loads only for non-buyers who have granted folder access. Everyone else gets
        // the dialog without a load request.
        if (!AdPreferences.getInstance(this).isPurchased && Constants.isPermissionAllowed(this)) {
            Log.d("hjh", "app not purchased")
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // The shimmer runs in place of the ad, and ShimmerAdListener is given both views so it
            // can act when the load reports back.
            shimmer.startShimmer()
            shimmer.setVisibility(View.VISIBLE)
            adView.adListener = ShimmerAdListener(shimmer, adView)
        }

        yes.setOnClickListener(ExitDialogClickListener(this,dialogBuilder))
        cancel.setOnClickListener(CancelExitDialogClickListener(this,dialogBuilder))
        dialogBuilder.setView(dialogView)
        dialogBuilder.show()
    }

    /**
     * Makes page 0 current and marks the status page. The status view is disabled as the current
     * tab, and the settings and sticker views are enabled.
     */
    fun showStatusTab(text: String?) {
        isStatusPage = true
        binding.status.isEnabled = false
        binding.more.isEnabled = true
        binding.sticker.isEnabled = true
        // When called on the main thread, runOnUiThread runs task 1 at once, before the lines
        // below. From another thread, the task is queued instead.
        runOnUiThread(MainActivityTask(this, 1))
        binding.toolbarTitleContainer.isEnabled = true
        val statusFragment = StatusFragment()
        val bundle = Bundle()
        bundle.putString("StatusFrag", text)
        statusFragment.arguments = bundle
        // Switches the pager to page 0, the status page.
        binding.viewPager.currentItem = 0
    }

    /**
     * Switches to WhatsApp: saves the choice, updates the title and icon, points selectedUri at
     * the folder for this API level and tells page 0.
     */
    private fun whatsappDropDownOnClick() {
        AppPreferences.getInstance(this)?.setWhatsappSelection(getString(R.string.whatsapp_status))
        binding.toolbarTitle.text = (getString(R.string.whatsapp_status))
        binding.goToWhatsapp.setImageResource(R.drawable.ic_whatsapp)
        if (SDK_INT > 29) {
            selectedUri = Constants.statusFolderUri

        } else {

            // Example: on API 29 with only the media directory present, selectedUri becomes its
            // file URI. With neither directory present, selectedUri keeps the previous account's
            // value.
            var whatsAppStatusDir = Constants.existingWhatsAppStatusDir
            if (!whatsAppStatusDir.exists()) {
                whatsAppStatusDir = Constants.existingWhatsAppMediaDir
            }
            if (whatsAppStatusDir.exists()) selectedUri = Uri.fromFile(whatsAppStatusDir)
        }



        // Runs in order: reset the lists, drop the setting named by the new title, save the URI,
        // then save the package name. launch returns at once, so the page update below may happen
        // before these finish.
        CoroutineScope(Dispatchers.IO).launch {
            mainViewModel.resetLists()
            mainViewModel.removeStringSetting(this@MainActivity,binding.toolbarTitle.text.toString())
            mainViewModel.saveUriSetting(this@MainActivity,selectedUri)
            mainViewModel.saveStringSetting(this@MainActivity,"com.whatsapp")
        }

        // Page 0 gets the new title directly, without waiting for the settings to be saved.
        val currentFragment = adapter.getItem(0)
        if (currentFragment is StatusFragment) {
            currentFragment.passData(getString(R.string.whatsapp_status))
        }

    }
    /**
     * Business counterpart of whatsappDropDownOnClick, using the Business folder, icon, title and
     * package com.whatsapp.w4b.
     */
    private fun businessDropDownOnclick() {
        AppPreferences.getInstance(this)?.setWhatsappSelection(getString(R.string.businesswhtsapp))
        binding.toolbarTitle.text = getString(R.string.businesswhtsapp)
        binding.goToWhatsapp.setImageResource(R.drawable.ic_businesswhatsapp)

        if (SDK_INT > 29) {
            selectedUri = Constants.businessStatusUri
        } else {
            var businessStatusDir = Constants.existingBusinessStatusDir
            if (!businessStatusDir.exists()) {
                businessStatusDir = Constants.existingBusinessMediaDir

            }
            if (businessStatusDir.exists()) selectedUri = Uri.fromFile(businessStatusDir)
        }


        CoroutineScope(Dispatchers.IO).launch {
            mainViewModel.resetLists()
            mainViewModel.removeStringSetting(this@MainActivity,binding.toolbarTitle.text.toString())
            mainViewModel.saveUriSetting(this@MainActivity,selectedUri)
            mainViewModel.saveStringSetting(this@MainActivity,"com.whatsapp.w4b")
        }

        val currentFragment = adapter.getItem(0)
        if (currentFragment is StatusFragment) {
            currentFragment.passData(getString(R.string.businesswhtsapp))
        }

    }



    //how to use dialog
    private fun howToUse() {
        val inflater = (getSystemService(
            LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater)
        val dialogView: View = inflater.inflate(R.layout.howtousedialoglayout, null)
        val dialogBuilder = AlertDialog.Builder(this).create()
        dialogBuilder.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val close = dialogView.findViewById<ImageView>(R.id.close)
        val gotit = dialogView.findViewById<TextView>(R.id.gotit)
        dialogBuilder.setCanceledOnTouchOutside(false)
        // The shown-once flag is stored on IO while the dialog opens on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            mainViewModel.setOneTimeShowHowToUseDialog(this@MainActivity, true)
        }
        // Both listeners receive the dialog itself, with codes 1 and 2.
        close.setOnClickListener(MultiClickListener(dialogBuilder, 1))
        gotit.setOnClickListener(ClickDispatcher(dialogBuilder, 2))
        dialogBuilder.setView(dialogView)
        dialogBuilder.show()
    }

    /**
     * Builds the purchase dialog from four parts: styled headline text, prices from billing, a
     * pulsing buy button and a dismiss listener.
     */
    fun inAppPurchasingDialog() {
        Log.d("inApPurchasingDialog", "inApPurchasingDialog: ")
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.inappurchasedialoglayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        val exitIcon = dialog.findViewById<ImageView>(R.id.exitIcon)
        val purchaseBtn = dialog.findViewById<TextView>(R.id.purchaseBtn)
        val price = dialog.findViewById<TextView>(R.id.price)
        val onetimepurchaseTV = dialog.findViewById<TextView>(R.id.onetimepurchaseTV)
        val noAds = dialog.findViewById<TextView>(R.id.noAds)


        // Create a SpannableStringBuilder to build the styled text
        val textWithStyledFonts = SpannableStringBuilder()


        val noAdsText = getString(R.string.noads)

        val enjoyLifeTimeText = getString(R.string.enjoy_life_time)


        // Add the styled text for "No Ads" and set the font to roboto_medium
        textWithStyledFonts.append("$noAdsText ")
        textWithStyledFonts.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF000000")),
            0,
            noAdsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textWithStyledFonts.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.roboto_medium)),
            0,
            noAdsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textWithStyledFonts.append(enjoyLifeTimeText)
        // The grey span starts at noAdsText.length, so the space appended after that text falls in
        // the grey, regular part. Example: a six-letter noAdsText is black and medium over 0..6,
        // the space sits at index 6, and grey runs from 6 to the end.
        textWithStyledFonts.setSpan(
            ForegroundColorSpan(Color.parseColor("#706e6e")),
            noAdsText.length,
            textWithStyledFonts.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Add the styled text for "Enjoy Lifetime" and set the font to roboto_regular
        textWithStyledFonts.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(this, R.font.roboto_regular)),
            noAdsText.length,
            textWithStyledFonts.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the styled text to your TextView
        noAds.text = SpannableString(textWithStyledFonts)



        // Only the dialog shown now gets prices; an earlier dialog's observer goes.
        billingViewModel?.skuDetails?.removeObservers(this)
        // PurchaseObserver fills price and onetimepurchaseTV from skuDetails while the activity is
        // alive. If billingViewModel is still null, no observer is added and both views keep their
        // layout text.
        billingViewModel?.skuDetails?.observe(this, PurchaseObserver(price,onetimepurchaseTV,this))



        val animZoomIn =
            AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        val animZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        // The two animations restart each other, so the button keeps pulsing
        animZoomIn.setAnimationListener(ZoomInListener(purchaseBtn,animZoomOut))
        animZoomOut.setAnimationListener(ZoomOutListener(purchaseBtn,animZoomIn))
        // The close icon uses SettingsTabOrCloseClickListener with the dialog and code 2, not the
        // activity.
        exitIcon.setOnClickListener(SettingsTabOrCloseClickListener(dialog, 2))
        purchaseBtn.setOnClickListener(PurchaseDialogClickListener(this,dialog))
        dialog.setOnDismissListener(OverlayDismissListener(this))
        dialog.show()
        // Sets the window to full width with content height, applied after show.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Starts the zoom-in half; from then on, the two listeners keep the pulse going.
        purchaseBtn.startAnimation(animZoomIn)
    }

    /**
     * Called once on each start-up path, after the pager exists.
     */
    private fun initBillingViewModel() {
        // ViewModelProvider is keyed on this activity, so a recreated activity gets the same
        // BillingViewModel.
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        // ResultRunnable with code 6 runs on a new thread of its own, not on the main thread.
        Thread(ResultRunnable(this, 6)).start()
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        billingViewModel!!.connectionState.observe(
            this,
            ConnectionStateObserver(this)
        )

        billingViewModel!!.purchaseState.observe(
            this@MainActivity,
            ScreenCallback(this, 1)
        )

    }

    /**
     * Removes ads once a purchase is known: it hides the buy button, destroys the held native ad,
     * empties the status page's ad containers when that page's view exists, and drops the app's ad
     * cache.
     */
    fun onPurchased() {
        isPurchased = true
        binding.inApp.visibility = View.GONE
        nativeAdHolder?.destroy()
        val currentFragment = supportFragmentManager.findFragmentById(R.id.viewpager2)
        if (currentFragment is StatusFragment) {
            if (currentFragment.isViewReady) {
                currentFragment.binding.nativeAdContainer.removeAllViews()
                currentFragment.binding.bannerAdContainer.removeAllViews()
            }
        }
        val myApplication = application as MyApplication
        myApplication.adCache = null



    }

    /**
     * Adds one full-window tutorial view over the decor view. true gives the send-button overlay;
     * false gives the account-switch guide on the toolbar title.
     */
    private fun showOverlays(rateUsOverlay: Boolean) {
        if (rateUsOverlay) {
            val target: OverlayTarget = ViewOverlayTarget(
                binding.sendMessage,
                getString(R.string.dirctchat),
                getString(R.string.send_a_message_to_)
            )
            target.outerCircleColorRes = R.color.overlay_color
            target.outerCircleAlpha = 1.0f
            target.targetCircleColorRes = R.color.white
            target.titleTextSize = 25
            target.titleTextColorRes = R.color.white
            val titleTypeface = ResourcesCompat.getFont(this, R.font.roboto_bold)
                ?: throw IllegalArgumentException("Cannot use a null typeface")
            target.titleTypeface = titleTypeface
            target.descriptionTextSize = 15
            target.descriptionTextColorRes = R.color.white
            val descriptionTypeface = ResourcesCompat.getFont(this, R.font.roboto_medium)
                ?: throw IllegalArgumentException("Cannot use a null typeface")
            target.descriptionTypeface = descriptionTypeface
            target.titleTextColorRes = R.color.white
            target.descriptionTextColorRes = R.color.white
            target.dimColorRes = R.color.black
            target.drawShadow = true
            target.cancelable = true
            target.tintTarget = true
            val icon = ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_send_black_24_dp
            ) ?: throw IllegalArgumentException("Cannot use null drawable")
            target.icon = icon
            // Bounds are set to the drawable's intrinsic size so the icon draws at its natural
            // size.
            icon.bounds = Rect(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            target.transparentTarget = false
            target.targetRadius = 23
            target.descriptionTextAlpha = 0.9f
            val listener = object : OverlayView.Listener {
                override fun onFinished() {
                    // Show the how-to-use dialog once, after the overlay is dismissed
                    val appPreferences = AppPreferences.getInstance(applicationContext)!!
                    if (!appPreferences.isHowToUseDialogShown) {
                        AppPreferences.getInstance(applicationContext)!!.prefs.edit()
                            .putBoolean("ishowtousedialogshown", true).apply()
                        howToUse()
                    }
                }
            }
            // The view is added to the decor view at full size so it covers the whole window,
            // content included.
            val decorView = window.decorView as ViewGroup
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val content = decorView.findViewById<View>(android.R.id.content) as ViewGroup
            decorView.addView(OverlayView(this, decorView, content, target, listener), params)

        } else {
            val container = binding.toolbarTitleContainer
            val title = getString(R.string.change_whatsapp_accounts)
            val description = getString(R.string.you_can_switch_between_accounts)
            requireNotNull(container) { "Cannot create tap target with null" }
            val target = GuideTarget(container, title, description)
            target.overlayColorRes = R.color.overlay_color
            target.overlayAlpha = 1.0f
            target.titleTextSize = 22
            target.titleTextColorRes = R.color.white
            val titleTypeface = requireNotNull(ResourcesCompat.getFont(this, R.font.roboto_bold)) {
                "Cannot use a null typeface"
            }
            target.titleTypeface = titleTypeface
            target.descriptionTextSize = 15
            target.titleTextColorRes = R.color.white
            target.descriptionTextColorRes = R.color.white
            val descriptionTypeface = requireNotNull(ResourcesCompat.getFont(this, R.font.roboto_medium)) {
                "Cannot use a null typeface"
            }
            target.descriptionTypeface = descriptionTypeface
            target.dimColorRes = R.color.black
            target.drawShadow = true
            target.cancelable = true
            target.tintTarget = true
            target.transparentTarget = false
            target.descriptionTextAlpha = 0.9f
            // The shape adds 16 of padding around the title container.
            val shape = TargetShape()
            shape.padding = 16
            target.shape = shape
            val listener = object : GuideView.Listener {
                override fun onFinished() {
                    // Chain the send button overlay once, after this one is dismissed
                    val appPreferences =
                        AppPreferences.getInstance(applicationContext)!!
                    // The preference defaults to false, so the first finished guide chains to
                    // showOverlays(true) and later ones do not.
                    if (!appPreferences.prefs.getBoolean(
                            "sendButtonOverlayShown",
                            false
                        )
                    ) {
                        AppPreferences.getInstance(applicationContext)!!.prefs.edit().putBoolean(
                            "sendButtonOverlayShown",
                            true
                        ).apply()
                        showOverlays(true)
                    }
                }
            }
            val decorView = window.decorView
            val group = decorView as? ViewGroup
                ?: throw IllegalArgumentException("Activity has no decorView")
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val content = group.findViewById<View>(android.R.id.content) as ViewGroup
            group.addView(GuideView(this, group, content, target, listener), params)

        }
    }
    /**
     * Rating dialog: the Lottie animation plays first and then gives way to the rating bar.
     * RatingChangeListener updates rate and message as the stars change, and RatingClickListener
     * handles the rate tap together with the dialog.
     */
    private fun showRateUsDialog() {
        val dialog = Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.rateusdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        val animationView = dialog.findViewById<LottieAnimationView>(R.id.animationView)
        dialog.setCanceledOnTouchOutside(false)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val rate = dialog.findViewById<TextView>(R.id.rate)
        val message = dialog.findViewById<TextView>(R.id.message)
        val listener = RateAnimationListener(
            animationView,
            ratingBar
        )
        // RateAnimationListener swaps the animation for the bar when the animation ends.
        animationView.addAnimatorListener(listener)
        ratingBar.onRatingBarChangeListener = RatingChangeListener(rate,this,message)
        rate.setOnClickListener(RatingClickListener(ratingBar,this,dialog))
        dialog.show()
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Handles two request codes, 3 for a purchase result and 4 for the folder screen; every other
     * code goes to super.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    @SuppressLint("LongLogTag")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("requestCode", "requestCode: $requestCode")
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isPurchased = data!!.getBooleanExtra("isPurchased", false)
                    // onPurchased runs only for a reported purchase this activity has not already
                    // applied. A second result with isPurchased true changes nothing.
                    if (isPurchased && !this.isPurchased) {
                        onPurchased()
                    }
                }
            }

            4 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val isNoFolderSelected = data.getBooleanExtra("isNoFolderSelected", false)
                    val isWrongFolSelected = data.getBooleanExtra("isWrongFolSelected", false)
                    // A wrong folder wins: the retry dialog opens and return skips the no-folder
                    // check, even when both extras are true.
                    if (isWrongFolSelected){
                        val dialog = Dialog(this)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setGravity(Gravity.CENTER)
                        dialog.setContentView(R.layout.permission_not_allowed_dialog)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        // Unlike the no-folder dialog, this one closes on outside taps and on
                        // back.
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setCancelable(true)
                        val allowPermission =
                            dialog.findViewById<TextView>(R.id.allowaccessBtn)
                        allowPermission.setOnClickListener(WrongFolderRetryListener(this,dialog))
                        dialog.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        dialog.show()
                        return
                    }
                    // When no folder was chosen, showPermissionDialog asks again.
                    if (isNoFolderSelected) {
                        showPermissionDialog()
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The dialog cannot be cancelled; it closes through its allow button's listener.
     * MainDismissListener runs on every dismiss.
     */
    private fun showPermissionDialog() {
        Log.d("inApPurchasingDialog", "permissionDialog: ")
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.permission_dialog_new)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        val allowPermission = dialog.findViewById<TextView>(R.id.allowaccessBtn)
        allowPermission.setOnClickListener(PermissionAllowListener(this,dialog))
        dialog.setOnDismissListener(MainDismissListener(this))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    /**
     * The one way to ask for the status folder. From API 30 on, WhatsAppPermissionActivity asks for
     * the selected account's folder and answers in onActivityResult(4); below, the storage permission
     * is asked for.
     */
    fun requestFolderPermission() {
        if (SDK_INT > 29) {
            startActivityForResult(Intent(this, WhatsAppPermissionActivity::class.java).putExtra("folderUri", selectedUri), 4)
        } else {
            Constants.requestStoragePermissions(this)
        }
    }

    /** Below API 30 a granted storage permission reopens the main screen as a granted folder does. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 5 is handled. An empty result array, as from a cancelled request, and any
        // denied permission both leave the screen unchanged. Example: with two permissions and one
        // denied, all() is false.
        if (requestCode == 5 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // The flags clear the task, so the relaunched MainActivity is the only activity left
            // and runs onCreate afresh.
            startActivity(Intent(this, MainActivity::class.java).putExtra("isPermissionAllowed", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /**
     * Stops both observers and unregisters from EventDispatcher before super.onDestroy.
     */
    public override fun onDestroy() {
        whatsAppObserver?.stopWatching()
        businessObserver?.stopWatching()
        EventDispatcher.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * BaseActivity's inflate hook. onCreate also inflates and assigns its own binding directly.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * When this animation ends, it starts the paired one on the same view. Together with
     * ZoomOutListener, this gives a pulse that repeats for as long as the view keeps running
     * animations.
     */
    private class ZoomInListener(
        private val view: TextView,
        private val animation: Animation
    ) : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            view.startAnimation(this.animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }
    /**
     * Mirror of ZoomInListener: zoom-in starts again whenever zoom-out ends.
     */
    private class ZoomOutListener(
        private val view: TextView,
        private val animation: Animation
    ) : Animation.AnimationListener{
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
            view.startAnimation(this.animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    }

    /**
     * Once the Lottie animation ends, hides it and shows the rating bar. Start, cancel and repeat
     * do nothing.
     */
    private class RateAnimationListener(
        private val view: LottieAnimationView,
        private val bar: RatingBar
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            bar.visibility = View.VISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }



}
