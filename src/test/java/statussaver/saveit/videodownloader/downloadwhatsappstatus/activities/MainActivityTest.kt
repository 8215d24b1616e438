/*
 * Robolectric tests of the main screen. They cover switching tabs, the first run after the
 * language screen with the remove-ads purchase flow, and the account drop-down whose choice is
 * stored and read back on restart. They also cover the exit dialog, the purchase dialog's
 * dismissal routing, rate-us routing by stars, and a restored purchase hiding ads. `setUp` clears
 * the preference and billing singletons and the recorded test purchases, so no test sees another's
 * state. Each test drives views by clicks, then checks the pager, toolbar, latest dialog or popup,
 * and started intents; `settle` waits for work that finishes off the main thread.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import app.datastore.DataStoreManager
import app.listeners.MainActivityTask
import app.listeners.OverlayDismissListener
import app.billing.BillingRepository
import app.statussaver.AdPreferences
import app.statussaver.AppPreferences
import app.statussaver.Constants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import connection.ConnectionStateObserver
import guideview.GuideView
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences are reached through the singleton, so the first use in a test builds a fresh
     * one after `setUp` has cleared it.
     */
    private val prefs get() = AppPreferences.getInstance(app)!!.prefs

    @Before
    fun setUp() {
        AppPreferences.instance = null
        AdPreferences.instance = null
        // The billing repository and test purchases are reset too, so a purchase or launched flow
        // from one test cannot decide another.
        BillingRepository.instance = null
        BillingClient.clearTestPurchases()
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, returning once `until`
     * holds. It throws after about five seconds so a condition never met fails the test.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Starts the main screen and waits until the start-up coroutine has selected the status tab. */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { !activity.binding.status.isEnabled }
        return activity
    }

    /** Both apps installed with both status folders, so the stored account choice decides the title. */
    private fun installBoth() {
        // Installing both packages and creating both status folders leaves the stored account
        // choice as the only thing deciding the title.
        for (name in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").mkdirs()
        File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/.Statuses").mkdirs()
    }

    /**
     * `ShadowDialog` gives the most recently shown dialog, so each lookup must come right after
     * the action that opens it.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun opensOnStatusTabAndTheTabsSwitchPages() {
        val activity = start()
        val binding = activity.binding
        assertEquals(0, binding.viewPager.currentItem)
        // Two pages: item 0 is the status page and item 1 is settings.
        assertEquals(2, binding.viewPager.adapter!!.count)
        assertEquals(app.getString(R.string.whatsapp_status), binding.toolbarTitle.text.toString())

        // Switching to settings selects page 1 and swaps the toolbar title for the subtitle
        // container.
        binding.settingContainer.performClick()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, binding.toolbarSubtitleContainer.visibility)
        // On settings the WhatsApp icon opens the how-to-use dialog.
        binding.goToWhatsapp.performClick()
        assertNotNull(latestDialog().findViewById<View>(R.id.gotit))

        binding.statusContainer.performClick()
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, binding.toolbarTitleContainer.visibility)
    }

    @Test
    fun onTheFirstRunFromTheLanguageScreenSettingsOpensAndBuyNowStartsTheFlow() {
        // WhatsApp is installed but has no status folder yet.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        // The `isFromLanguageScreen` extra marks a first run reached from the language screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("isFromLanguageScreen", true)).setup().get()
        settle { !activity.binding.status.isEnabled }
        activity.binding.settingContainer.performClick()
        assertEquals(1, activity.binding.viewPager.currentItem)

        // Registers the `remove_ads` in-app product, so the purchase button has details to launch
        // a flow with.
        BillingClient.addTestSkuDetails(SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"price\":\"$1.99\"}"))
        // The buy button pulses for ever: frames wait for the clock, which moves a frame at a time.
        ShadowChoreographer.setPaused(true)
        activity.binding.inApp.performClick()
        latestDialog().findViewById<View>(R.id.purchaseBtn)!!.performClick()
        // Each of up to 300 rounds advances the paused clock by 20 ms and sleeps 10 ms, stopping
        // once a flow has launched; plain idling would not move the held frames.
        repeat(300) { if (BillingClient.launchedFlows().isEmpty()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) } }
        assertEquals("remove_ads", BillingClient.launchedFlows().single().skuDetails.sku)
        // Launching the flow alone does not mark the app as purchased.
        assertFalse(AdPreferences.getInstance(app).isPurchased)
    }

    @Test
    fun titleDropDownSwitchesAccountsAndTheChoiceSurvivesARestart() {
        installBoth()
        val activity = start()
        activity.binding.toolbarTitleContainer.performClick()
        // The title click shows a popup window, which Robolectric records as the application's
        // latest.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.businessWhatsapp)!!.performClick()
        // Choosing an account closes the popup and sets the title at once.
        assertFalse(popup.isShowing)
        val business = app.getString(R.string.businesswhtsapp)
        assertEquals(business, activity.binding.toolbarTitle.text.toString())
        // The stored value is written off the main thread, so the test waits for it before
        // restarting; an earlier restart could read the old choice.
        settle { runBlocking { DataStoreManager.getInstance().getSelectedWhatsapp(app) } == business }

        // A second activity reads the stored choice and shows the business title from the start.
        val restarted = start()
        assertEquals(business, restarted.binding.toolbarTitle.text.toString())
        restarted.binding.toolbarTitleContainer.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.whatsappStatus)!!.performClick()
        assertEquals(app.getString(R.string.whatsapp_status), restarted.binding.toolbarTitle.text.toString())
    }

    @Test
    fun backShowsTheExitDialogAndExitFinishes() {
        val activity = start()
        // Back does not finish the screen but opens the exit dialog; its `R.id.rate` button is
        // what finishes it.
        activity.onBackPressed()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.rate)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun removeAdsOpensThePurchaseDialogWhoseDismissalLeadsToHowToUseOrTheGuides() {
        val activity = start()
        // The buy button and the guides pulse for ever: frames are held back so that idling ends.
        ShadowChoreographer.setPaused(true)
        // With both guides seen, closing the purchase dialog opens the how-to-use dialog.
        prefs.edit().putBoolean("switchButtonOverlayShown", true).putBoolean("sendButtonOverlayShown", true).commit()
        activity.binding.inApp.performClick()
        latestDialog().findViewById<View>(R.id.exitIcon)!!.performClick()
        // Idling lets the dismissal's posted work run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(latestDialog().findViewById<View>(R.id.gotit))
        assertTrue(AppPreferences.getInstance(app)!!.isHowToUseDialogShown)

        // On a first run the dismissal shows the account guide instead.
        prefs.edit().clear().commit()
        // The listener is called directly on the dialog instead of reopening the purchase dialog.
        OverlayDismissListener(activity).onDismiss(latestDialog())
        val decor = activity.window.decorView as ViewGroup
        // The guide is shown by adding a `GuideView` to the window's decor view.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is GuideView })
    }

    @Test
    fun rateUsDialogOpensAfterSplashWithFiveStarsForTheStoreAndFewerForFeedbackMail() {
        val activity = start()
        // A persisted read grant on the status folder is taken before the rate-us task runs.
        app.contentResolver.takePersistableUriPermission(Constants.statusFolderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Three stars must lead to a mail intent (`mailto:`) and five to a store page
        // (`details?id=`).
        for ((stars, target) in listOf(3f to "mailto:", 5f to "details?id=")) {
            // Each pass resets the flags and count that the dialog reads, so it shows again on the
            // second pass.
            prefs.edit().putBoolean("ishowtousedialogshown", true).putBoolean("rateUsShowJustFromSplash", true)
                .putBoolean("GAVE_RATED_", false).putInt("__RATE__US_COUNT__", 0).commit()
            // Running the task with 2 opens the rate-us dialog, which the next line picks up.
            MainActivityTask(activity, 2).run()
            val dialog = latestDialog()
            dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = stars
            dialog.findViewById<View>(R.id.rate)!!.performClick()
            // The click's navigation may finish later, so the test waits until a started intent's
            // data holds the target.
            settle { shadowOf(app).nextStartedActivity?.dataString?.contains(target) == true }
            assertFalse(dialog.isShowing)
            // Rating marks the app as rated whether it led to mail or to the store.
            assertTrue(AppPreferences.getInstance(app)!!.isRated)
        }
    }

    @Test
    fun aRestoredPurchaseRemovesTheAdsOfTheRunningApplication() {
        val activity = start()
        val application = app as MyApplication
        // Builds the ad cache first, so the later null shows that it was removed.
        application.initializeAdsCache()
        // Reporting the connection as back starts the work that here hides the remove-ads button
        // and drops the application's ad cache.
        ConnectionStateObserver(activity).onChanged(true)
        assertEquals(View.GONE, activity.binding.inApp.visibility)
        assertEquals(null, application.adCache)
        // It stays hidden back on the status tab.
        activity.binding.statusContainer.performClick()
        assertEquals(View.GONE, activity.binding.inApp.visibility)
    }
}
