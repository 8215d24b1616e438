/*
 * Robolectric tests of the status-folder access flow. The main screen asks
 * `WhatsAppPermissionActivity` for a folder with request code 4, and that screen launches a
 * picker. When the picked tree matches the folder asked for, the screen persists it. A wrong or
 * cancelled pick comes back as an extra, which the main screen turns into a dialog whose button
 * asks again. `setUp` gives each test a fresh install with WhatsApp present and a statuses folder
 * holding `a.jpg`. `settle` and `start` wait for the main screen's start-up work before anything
 * is checked.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.statussaver.AdPreferences
import app.statussaver.AppPreferences
import app.statussaver.Constants
import com.android.externalstorage.ExternalStorageProvider
import java.io.File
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
import org.robolectric.shadows.ShadowDialog
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

@RunWith(RobolectricTestRunner::class)
class FolderAccessTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test rather
     * than one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Relative to external storage; `setUp` creates it with one file, so the loaded image list in
     * the second test is exactly `["a.jpg"]`.
     */
    private val statuses = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"

    @Before
    fun setUp() {
        // Clearing the static singletons makes each test build its preferences anew instead of
        // reusing an earlier test's state.
        AppPreferences.instance = null
        AdPreferences.instance = null
        ExternalStorageProvider.rootDirectory = null
        // Creates the provider with its provider info, so content-resolver calls on the folder
        // URIs reach it.
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.providerInfo())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        File(Environment.getExternalStorageDirectory(), statuses).mkdirs()
        File(Environment.getExternalStorageDirectory(), "$statuses/a.jpg").writeText("a")
    }

    /**
     * Idles the main looper up to 500 times with 10 ms of real sleep between rounds, giving
     * background work about five seconds to post back. It throws on timeout so a missed condition
     * fails the test.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Waits until the status tab button is disabled, which marks that start-up has selected the
     * status tab.
     */
    private fun start(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle { !activity.binding.status.isEnabled }
        return activity
    }

    /** The next request for the permission screen, with request code 4 and the folder asked for. */
    private fun permissionRequest(activity: MainActivity): Intent {
        // Taking the next started activity consumes it, so the two calls in the first test check
        // two separate requests.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(4, started.requestCode)
        assertEquals(WhatsAppPermissionActivity::class.java.name, started.intent.component!!.className)
        return started.intent
    }

    /** Runs the permission screen for tree as the picker's answer; returns the screen. */
    private fun pick(folder: Uri, answer: Intent?, resultCode: Int = Activity.RESULT_OK): WhatsAppPermissionActivity {
        // The `folderUri` extra names the tree the screen expects. `setup()` runs its creation,
        // which starts the picker.
        val screen = Robolectric.buildActivity(WhatsAppPermissionActivity::class.java,
            Intent(app, WhatsAppPermissionActivity::class.java).putExtra("folderUri", folder)).setup().get()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Feeds the given answer to the screen as the picker's result, as if the user had picked.
        shadowOf(screen).receiveResult(picker.intent, resultCode, answer)
        return screen
    }

    @Test
    fun allowAccessOnAnEmptyStatusPageOpensThePermissionScreen() {
        val activity = start()
        // Without a grant the start-up itself asks once.
        assertEquals(Constants.statusFolderUri, permissionRequest(activity).getParcelableExtra<Uri>("folderUri"))
        val allow = activity.findViewById<TextView>(R.id.openWhatsApp_btn)!!
        assertEquals(app.getString(R.string.allowaccess), allow.text.toString())
        allow.performClick()
        permissionRequest(activity)
    }

    @Test
    fun pickedStatusesTreesArePersistedAndTheListsLoad() {
        // Each pick answers with the very folder asked for, so each one must be persisted and end
        // the screen with `RESULT_OK`.
        for (folder in listOf(Constants.statusFolderUri, Constants.businessStatusUri)) {
            val screen = pick(folder, Intent().setData(folder))
            assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == folder })
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertTrue(screen.isFinishing)
        }
        // After the picks the application started an intent carrying `isPermissionAllowed`, and it
        // is reused to restart the main screen.
        val reopened = shadowOf(app).nextStartedActivity
        assertTrue(reopened.getBooleanExtra("isPermissionAllowed", false))
        val activity = start(reopened)
        settle { activity.mainViewModel.whatsAppImagesLiveData.value?.map { it.file.name } == listOf("a.jpg") }
    }

    @Test
    fun aWrongTreeShowsTheWrongFolderDialogWhoseRetryAsksAgain() {
        // The screen asks for the business folder, but the picker answers with the personal one;
        // the mismatch persists nothing and flags `isWrongFolSelected`.
        val screen = pick(Constants.businessStatusUri, Intent().setData(Constants.statusFolderUri))
        assertFalse(app.contentResolver.persistedUriPermissions.any())
        val answer = shadowOf(screen).resultIntent
        assertTrue(answer.getBooleanExtra("isWrongFolSelected", false))

        val activity = start()
        // The screen's answer is handed to the main screen as the result of its pending request.
        shadowOf(activity).receiveResult(permissionRequest(activity), Activity.RESULT_OK, answer)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog.findViewById<View>(R.id.allowaccessBtn))
        dialog.findViewById<View>(R.id.allowaccessBtn)!!.performClick()
        // Retry closes the dialog before the next request is checked.
        assertFalse(dialog.isShowing)
        permissionRequest(activity)
    }

    @Test
    fun aCancelledPickShowsThePermissionDialog() {
        // A cancelled pick with no data comes back flagged `isNoFolderSelected`.
        val screen = pick(Constants.statusFolderUri, null, Activity.RESULT_CANCELED)
        val answer = shadowOf(screen).resultIntent
        assertTrue(answer.getBooleanExtra("isNoFolderSelected", false))

        val activity = start()
        shadowOf(activity).receiveResult(permissionRequest(activity), Activity.RESULT_OK, answer)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog cannot be cancelled, so its allow button is the way out, and that button asks
        // again.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.allowaccessBtn)!!.performClick()
        permissionRequest(activity)
    }
}
