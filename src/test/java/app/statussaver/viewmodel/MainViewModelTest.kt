/*
 * Tests MainViewModel as built by MainViewModelFactory. It loads images, videos and saved files
 * from granted document-tree folders into LiveData, and writes settings that DataStoreManager and
 * AppPreferences read back. layOut writes files whose modified times rise with their position, and
 * await keeps a LiveData observed while polling the main looper until its value passes a check.
 */
package app.statussaver.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.LiveData
import app.datastore.DataStoreManager
import app.statussaver.AdPreferences
import app.statussaver.AppPreferences
import app.statussaver.Constants
import com.android.externalstorage.ExternalStorageProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import model.status.StatusData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        ExternalStorageProvider.rootDirectory = null
        // The provider is reset and registered before each test, so both granted tree URIs resolve
        // to files on this test's storage.
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.providerInfo())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun layOut(dir: String, vararg names: String) {
        val folder = File(Environment.getExternalStorageDirectory(), dir)
        folder.mkdirs()
        names.forEachIndexed { i, name ->
            File(folder, name).writeText(name)
            // File i gets modified time 1,000,000 × (i + 1), so later names are newer: in the
            // saved folder old.jpg has 1,000,000 and new.mp4 2,000,000.
            File(folder, name).setLastModified(1_000_000L * (i + 1))
        }
    }

    private fun <T> await(data: LiveData<T>, ready: (T) -> Boolean): T {
        // An observer keeps the LiveData active so the values the view model posts are delivered.
        data.observeForever { }
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about 5 s, before failing with
        // no value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = data.value
            if (value != null && ready(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    private fun names(list: List<StatusData>) = list.map { it.file.name }

    @Test
    fun loadsImagesVideosAndSavedOfBothSourcesFromGrantedFolders() {
        layOut("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", ".nomedia", "a.jpg", "b.mp4", "c.opus")
        layOut("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "d.jpg", "e.mp4")
        layOut("Download/WhatsAppStatusSaver", "old.jpg", "new.mp4")
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        activity.contentResolver.takePersistableUriPermission(Constants.statusFolderUri, flags)
        activity.contentResolver.takePersistableUriPermission(Constants.businessStatusUri, flags)
        val vm = MainViewModelFactory(true, activity, Constants.statusFolderUri, "com.whatsapp").create(MainViewModel::class.java)

        vm.getUpdateData(0, activity, Constants.statusFolderUri.toString())
        assertEquals(listOf("a.jpg"), names(await(vm.whatsAppImagesLiveData) { it.isNotEmpty() }))
        // Among the videos, c.opus (4,000,000) lists before b.mp4 (3,000,000), and .nomedia is in
        // neither list. The wait also needs isFetching false so the list is final.
        assertEquals(listOf("c.opus", "b.mp4"), names(await(vm.whatsAppVideosLiveData) { it.isNotEmpty() && !vm.isFetching }))
        assertEquals(false, vm.loadingLiveData.value)

        vm.getUpdateData(1, activity, Constants.businessStatusUri.toString())
        // The wait ends once the video list differs from the previous tab's; it then holds only
        // e.mp4, while business images are read from businessImages directly.
        assertEquals(listOf("e.mp4"), names(await(vm.whatsAppVideosLiveData) { names(it) != listOf("c.opus", "b.mp4") }))
        assertEquals(listOf("d.jpg"), names(vm.businessImages))

        // The saved tab is tab 2 of the status pager and pager position 3 of the view model.
        vm.refreshStatuses(activity, 2)
        val saved = await(vm.savedItemsLiveData) { it.isNotEmpty() }
        // new.mp4 is newer, so it comes first.
        assertEquals(listOf("new.mp4", "old.jpg"), names(saved))
        assertEquals("mp4", saved[0].extension)
        assertTrue(saved.all { it.isSaved })
        assertEquals(false, vm.businessLoadingLiveData.value)
    }

    @Test
    fun settingsWrittenByTheScreensAreReadBack() = runBlocking {
        // Null URI and package are passed because only the settings calls are used here.
        val vm = MainViewModelFactory(true, activity, null, null).create(MainViewModel::class.java)
        val store = DataStoreManager.getInstance()
        vm.saveFetchFlag(activity, true)
        vm.saveBooleanSetting(activity, false)
        // The value given to removeStringSetting is what getSelectedWhatsapp returns below.
        vm.removeStringSetting(activity, "WhatsApp Business")
        vm.saveUriSetting(activity, Constants.businessStatusUri)
        vm.saveStringSetting(activity, "com.whatsapp.w4b")
        vm.saveCountryNameCodePreferences(activity, "in")
        vm.setOneTimeShowHowToUseDialog(activity, true)
        assertTrue(vm.isUpdateFlagSet(activity))
        assertEquals(false, vm.isSaveFlagSet(activity))
        assertEquals("WhatsApp Business", store.getSelectedWhatsapp(activity))
        assertEquals(Constants.businessStatusUri, Uri.parse(store.getUri(activity)))
        assertEquals("com.whatsapp.w4b", store.getWhatsAppPackageName(activity))
        // Compared upper-cased, so the test does not fix the case in which the code is stored.
        assertEquals("IN", store.getCountryUsingNameCode(activity).uppercase())

        // The viewers switch the app-open ad through AdPreferences; the application reads the
        // flag from AppPreferences' file.
        AppPreferences.instance = null
        // Nulling the singleton just above makes getInstance build a new instance, so the check
        // does not rest on one left from before.
        AdPreferences(activity).setShowAppOpen(true)
        assertTrue(AppPreferences.getInstance(activity.application).prefs.getBoolean("isShowAppOpen", false))
    }
}
