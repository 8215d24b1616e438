/*
 * Robolectric tests for DirectChat, a screen that sends a message to a typed phone number through
 * a messaging app. Each test fakes which apps are installed, opens the screen, types a number and
 * a message, presses the send button and reads the resulting intent or toast. updateCheckBox
 * chooses WhatsApp and saveCheckBox chooses WhatsApp Business. The chosen country and app are
 * stored asynchronously in DataStore and the view model, so the helpers alternate idling the main
 * looper with short real sleeps until the expected state appears.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import app.binding.DirectChatBinding
import app.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A bare PackageInfo for each name is enough for the package manager to list the package as
     * installed.
     */
    private fun install(vararg packages: String) = packages.forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /**
     * Each round idles the main looper and then sleeps 10 ms so background coroutines can run;
     * after 500 rounds, about 5 s, it fails and names the awaited condition.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    private fun open(title: Int): Pair<DirectChat, DirectChatBinding> {
        // The toolbarTitle extra carries the resolved title string, not the resource id.
        val chat = Robolectric.buildActivity(DirectChat::class.java, Intent(app, DirectChat::class.java)
            .putExtra("toolbarTitle", app.getString(title))).setup().get()
        val binding = chat.binding as DirectChatBinding
        // Waiting until either box is ticked ensures the screen's initial state has loaded before
        // the test acts on it.
        waitFor("flags shown") { binding.updateCheckBox.isChecked || binding.saveCheckBox.isChecked }
        return chat to binding
    }

    /**
     * Always runs all 100 rounds, about 1 s, instead of stopping at the first intent, so a late
     * toast also lands; it returns the first started activity, or null if none was started.
     */
    private fun send(binding: DirectChatBinding, number: String): Intent? {
        binding.registeredPhoneTextView.setText(number)
        binding.messageInput.setText("hi there")
        binding.fifthButton.performClick()
        var started: Intent? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis operator keeps the first intent found, so later polls cannot replace it
            // with null or a newer one.
            started = started ?: shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        return started
    }

    @Test
    fun sendsToTheChosenCountryInWhatsAppAndKeepsTheCountry() {
        install("com.whatsapp")
        val (_, binding) = open(R.string.whatsapp_status)
        // With only WhatsApp installed, its box starts ticked.
        assertTrue(binding.updateCheckBox.isChecked)
        assertFalse(binding.saveCheckBox.isChecked)
        binding.thirdButton.performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
        // The country is found by a label starting with "India" rather than by index, so the list
        // order does not matter.
        dialog.clickOnItem(dialog.items.indexOfFirst { it.startsWith("India") })
        // The saved country code is the lowercase name code "in".
        waitFor("country saved") { runBlocking { DataStoreManager.getInstance().getCountryUsingNameCode(app) } == "in" }

        val intent = send(binding, "9876543210")!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.whatsapp", intent.`package`)
        // The number gains a plus sign and India's calling code 91 in front of the typed digits.
        assertEquals("+919876543210", intent.data!!.getQueryParameter("phone"))
        assertEquals("hi there", intent.data!!.getQueryParameter("text"))

        val (_, reopened) = open(R.string.whatsapp_status)
        // Reopening the screen restores the saved country, now reported as uppercase "IN".
        assertEquals("IN", reopened.countryCodePicker.selectedCountryNameCode)
    }

    @Test
    fun refusesAnEmptyNumber() {
        install("com.whatsapp")
        val (_, binding) = open(R.string.whatsapp_status)
        // An empty number starts nothing and shows the enter-a-valid-phone toast instead.
        assertNull(send(binding, ""))
        assertEquals(app.getString(R.string.entervalidphone), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendsThroughTheOneInstalledAppAndToastsWhenNoneIsChosenOrInstalled() {
        install("com.whatsapp.w4b")
        val (chat, binding) = open(R.string.whatsapp_status)
        // With only Business installed, its box starts ticked and sending targets that package.
        assertTrue(binding.saveCheckBox.isChecked)
        assertEquals("com.whatsapp.w4b", send(binding, "2025550123")!!.`package`)

        // Ticking WhatsApp clears Business; WhatsApp itself is not installed.
        binding.updateCheckBox.performClick()
        assertFalse(binding.saveCheckBox.isChecked)
        // Waiting for the stored flag ensures the send below sees WhatsApp as the chosen app.
        waitFor("WhatsApp chosen") { runBlocking { chat.mainViewModel.isUpdateFlagSet(app) } }
        assertNull(send(binding, "2025550123"))
        // The send is refused with a not-installed toast, because only the Business package
        // exists.
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast())

        // Unticking it leaves no app chosen.
        binding.updateCheckBox.performClick()
        // The flag must be cleared in storage before sending, or the previous toast could be
        // checked again.
        waitFor("nothing chosen") { runBlocking { !chat.mainViewModel.isUpdateFlagSet(app) } }
        assertNull(send(binding, "2025550123"))
        // With neither box ticked, the send is refused with a toast asking the user to select an
        // app.
        assertEquals(app.getString(R.string.please_select_whatsapp), ShadowToast.getTextOfLatestToast())
    }
}
