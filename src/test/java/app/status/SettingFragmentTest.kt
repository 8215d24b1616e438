/*
 * Robolectric tests of SettingFragment and of the privacy policy and language screens it opens.
 * open() hosts a new fragment in a plain AppCompatActivity and drains the main looper, and prefs()
 * reads what was stored behind the AppPreferences singleton. setUp nulls the singletons and clears
 * test purchases, so every test rebuilds them. Permission and settings results are fed in
 * directly: onRequestPermissionsResult with code 5 and onActivityResult with code 6.
 */
package app.status

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import app.billing.BillingRepository
import app.statussaver.AdPreferences
import app.statussaver.AppPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AppLanguage
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.PrivacyPolicy

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = Manifest.permission.POST_NOTIFICATIONS

    @Before
    fun setUp() {
        AppPreferences.instance = null
        AdPreferences.instance = null
        BillingRepository.instance = null
        // Clearing test purchases here and again in tearDown keeps a purchase recorded by one test
        // from changing another test's billing state.
        BillingClient.clearTestPurchases()
    }

    @After
    fun tearDown() = BillingClient.clearTestPurchases()

    /**
     * Runs the tasks queued on the main looper, so work the fragment posts on creation or after a
     * click is done before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): Pair<AppCompatActivity, SettingFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SettingFragment().apply { arguments = bundleOf("SettingFrag" to app.getString(R.string.whatsapp_status)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    private fun prefs() = AppPreferences.getInstance(app)!!.prefs

    @Test
    fun togglesAreKeptAcrossARestart() {
        val (activity, fragment) = open()
        // The click on the row checks the box and the click on the box itself unchecks it; reading
        // with a default of true means the assertion holds only if false was written.
        fragment.binding.autoSaveContainer.performClick()
        assertTrue(fragment.binding.autoSaveCheckBox.isChecked)
        fragment.binding.autoSaveCheckBox.performClick()
        assertFalse(prefs().getBoolean("Pref_Auto_saved", true))
        fragment.binding.autoSaveContainer.performClick()

        // From API 33 the switch first asks for the permission (code 5).
        fragment.binding.notificationContainer.performClick()
        assertEquals(notifications, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(fragment.binding.notificationCheckBox.isChecked)
        // An interrupted request comes back with empty arrays and changes nothing.
        fragment.onRequestPermissionsResult(5, emptyArray(), IntArray(0))
        assertFalse(fragment.binding.notificationCheckBox.isChecked)
        // The permission is granted in the shadow application before the granted result arrives,
        // so a permission check agrees with that result.
        shadowOf(app).grantPermissions(notifications)
        fragment.onRequestPermissionsResult(5, arrayOf(notifications), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prefs().getBoolean("Pref_Notification", false))

        // A second open() builds a new activity and fragment; both boxes being checked shows the
        // fragment reads the stored toggles when it is created.
        val (_, restarted) = open()
        assertTrue(restarted.binding.autoSaveCheckBox.isChecked)
        assertTrue(restarted.binding.notificationCheckBox.isChecked)
    }

    @Test
    fun aRefusedNotificationPermissionIsGrantedThroughTheAppSettings() {
        val (activity, fragment) = open()
        fragment.binding.notificationCheckBox.performClick()
        // A denied result is followed by a dialog whose positive button leads to the system
        // app-details screen.
        fragment.onRequestPermissionsResult(5, arrayOf(notifications), intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Drains every started intent until nextStartedActivity returns null and keeps their
        // actions; the first one must be the app-details settings action.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.first())
        // Both calls pass result code 0 and null data, and the stored flag differs only with the
        // shadow permission state, so it follows the current grant rather than the returned
        // result.
        fragment.onActivityResult(6, 0, null)
        assertFalse(fragment.notificationEnabled)
        shadowOf(app).grantPermissions(notifications)
        fragment.onActivityResult(6, 0, null)
        assertTrue(prefs().getBoolean("Pref_Notification", false))
    }

    @Test
    fun rowsStartTheirScreensAndRemoveAdsStartsTheFlowUnpaid() {
        val (activity, fragment) = open()
        fragment.binding.shareAppContainer.performClick()
        // The share row starts a chooser whose wrapped intent is ACTION_SEND.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        fragment.binding.feedBackContainer.performClick()
        assertEquals("mailto", shadowOf(app).nextStartedActivity.data!!.scheme)
        fragment.binding.privacyPolicyContainer.performClick()
        assertEquals(PrivacyPolicy::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.binding.languageContainer.performClick()
        assertEquals(AppLanguage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Registers a test product for remove_ads so the purchase flow has details to launch with.
        BillingClient.addTestSkuDetails(SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\",\"price\":\"$1.99\"}"))
        fragment.binding.removeAds.performClick()
        // Billing setup runs in the background, so this polls up to 300 times, idling the looper
        // and sleeping 10 ms each time (about 3 s), and does nothing more once a flow is launched.
        repeat(300) { if (BillingClient.launchedFlows().isEmpty()) { idle(); Thread.sleep(10) } }
        idle()
        assertEquals("remove_ads", BillingClient.launchedFlows().single().skuDetails.sku)
        assertFalse(AdPreferences.instance!!.isPurchased)
    }

    @Test
    fun privacyPolicyShowsThePolicyAndGoesBack() {
        val policy = Robolectric.buildActivity(PrivacyPolicy::class.java).setup().get()
        val web = (policy.binding as app.binding.ActivityPrivacyPolicyBinding).webView
        // The web view must have loaded the policy address and have JavaScript enabled.
        assertEquals("https://policy.example/home", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        (policy.binding as app.binding.ActivityPrivacyPolicyBinding).backArrow.performClick()
        assertTrue(policy.isFinishing)
    }

    @Test
    fun theLanguageScreenAppliesTheChoiceAndReturnsToTheMainScreen() {
        val screen = Robolectric.buildActivity(AppLanguage::class.java).setup().get()
        // Pressing Done before any language is picked leaves the screen open.
        screen.findViewById<View>(R.id.languageDone)!!.performClick()
        assertFalse(screen.isFinishing)
        val group = screen.findViewById<RadioGroup>(R.id.appLanguageGroup)!!
        // The Hindi button is found by its label, so the test does not depend on the order of the
        // radio buttons.
        val hindi = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text.startsWith("Hindi") }
        hindi.performClick()
        screen.findViewById<View>(R.id.languageDone)!!.performClick()
        // The stored localize value is the button's label text, while the application locale is
        // set to the tag hi.
        assertEquals(hindi.text.toString(), AppPreferences.getInstance(app)!!.localize)
        assertEquals("hi", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val main = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Masking with the two flags ignores any others; both CLEAR_TASK and NEW_TASK must be set,
        // so the main screen starts in a new task that replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, main.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(screen.isFinishing)
    }
}
