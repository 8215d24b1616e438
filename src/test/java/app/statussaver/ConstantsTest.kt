/*
 * Tests static helpers of Constants on Robolectric's external storage. It covers listing statuses
 * through a granted document tree and by plain file listing, locating the status folder, copying
 * into and deleting from the download folder, checking whether a file is already saved, and
 * building a direct-chat intent. file() writes text at a path under storage and sets its modified
 * time, which the plain listing sorts by.
 */
package app.statussaver

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.android.externalstorage.ExternalStorageProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {
    private val storage: File get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, text: String, modified: Long = 1_000_000L): File {
        val file = File(storage, path)
        file.parentFile!!.mkdirs()
        file.writeText(text)
        file.setLastModified(modified)
        return file
    }

    @Test
    fun savesAGrantedStatusOnceIntoDownloadFolderAndDeletesIt() = runBlocking {
        // StatusPagesTest sets the provider's static root, so it is cleared before the provider is
        // registered here.
        ExternalStorageProvider.rootDirectory = null
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.providerInfo())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        file("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/a.jpg", "A")
        activity.contentResolver.takePersistableUriPermission(Constants.statusFolderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // single() requires the granted tree to yield exactly the one status written above.
        val status = Constants.statusForAndroid11(true, activity, Constants.statusFolderUri.toString(), "com.whatsapp").single()
        assertFalse(Constants.isAlreadySaved(status.file))

        Constants.downloadStatus(status, activity)
        val folder = File(Constants.getDownloadFolder(activity))
        assertEquals(File(storage, "Download/WhatsAppStatusSaver"), folder)
        assertEquals(listOf("a.jpg"), folder.list()!!.toList())
        assertEquals("A", File(folder, "a.jpg").readText())
        assertTrue(Constants.isAlreadySaved(status.file))
        assertTrue(Constants.isFileExistsInStorage("a.jpg"))

        // Deleting returns true while the copy exists and false once it is gone.
        assertTrue(Constants.deleteForAndroid11("WhatsAppStatusSaver", status))
        assertFalse(Constants.isAlreadySaved(status.file))
        assertFalse(Constants.deleteForAndroid11("WhatsAppStatusSaver", status))
    }

    @Test
    fun copiesFilesAndCountsOnAfterAFailedCopy() {
        val context = RuntimeEnvironment.getApplication()
        val source = file("WhatsApp/Media/.Statuses/b.mp4", "B")
        val saved = Constants.savedStatusPath
        // A missing source gives -1 whatever count is passed in. A real source gives 1 when -1 is
        // passed and 2 when 1 is passed, so counting goes on after a failure.
        assertEquals(-1, Constants.copyFileOrDirectory(context, 0, File(storage, "none.mp4").path, saved))
        assertEquals(1, Constants.copyFileOrDirectory(context, -1, source.path, saved))
        assertEquals(2, Constants.copyFileOrDirectory(context, 1, source.path, saved))
        assertEquals("B", File(saved, "b.mp4").readText())
    }

    @Test
    fun listsStatusFilesNewestFirstAndFindsTheStatusFolder() {
        // With no status folder on storage, the path is empty and the listing has nothing.
        assertEquals("", Constants.getWhatsAppStatusPath())
        assertTrue(Constants.statusForLessThan11(Constants.whatsAppStatusDir, "com.whatsapp").isEmpty())
        file("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/x.jpg", "X")
        assertEquals(Constants.whatsAppMediaDir.path + "/", Constants.getWhatsAppStatusPath())
        file("WhatsApp/Media/.Statuses/.nomedia", "")
        file("WhatsApp/Media/.Statuses/old.jpg", "O", 1_000_000L)
        val newer = file("WhatsApp/Media/.Statuses/new.opus", "N", 2_000_000L)
        // A copy with the same name in the download folder is what makes new.opus count as saved.
        file("Download/WhatsAppStatusSaver/new.opus", "N")
        // Once WhatsApp/Media/.Statuses exists it is returned in preference to the Android/media
        // folder, again with a trailing slash.
        assertEquals(Constants.whatsAppStatusDir.path + "/", Constants.getWhatsAppStatusPath())

        val list = Constants.statusForLessThan11(Constants.whatsAppStatusDir, "com.whatsapp")
        // The newest modified time comes first (2,000,000 before 1,000,000), and .nomedia is left
        // out.
        assertEquals(listOf("new.opus", "old.jpg"), list.map { it.file.name })
        // In this listing statusUri is the file's absolute path, not a content URI.
        assertEquals(newer.absolutePath, list[0].statusUri)
        assertEquals("opus", list[0].extension)
        assertEquals(listOf(true, false), list.map { it.isSaved })
    }

    @Test
    fun directChatOpensTheChatWithNumberAndMessageIntact() {
        val context = RuntimeEnvironment.getApplication()
        // The message holds &, ? and %, which must be encoded in the URI; the intent is addressed
        // to the package given as the last argument.
        Constants.sendWhatsAppMessage(context, "+919876543210", "hi & bye? 100%", "com.whatsapp.w4b")
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.whatsapp.w4b", intent.`package`)
        assertEquals("+919876543210", intent.data!!.getQueryParameter("phone"))
        // Both query parameters decode back to exactly what was passed.
        assertEquals("hi & bye? 100%", intent.data!!.getQueryParameter("text"))
    }
}
