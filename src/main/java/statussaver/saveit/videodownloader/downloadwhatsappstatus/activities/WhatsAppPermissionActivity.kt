/*
 * On Android 11 and above, asks the user to grant this app the status folder named by folderUri,
 * using the system tree picker opened at that folder. onCreate builds the picker intent from the
 * primary storage volume, launches it, and also starts TransparentActivity. onActivityResult keeps
 * read and write access only when the chosen tree equals folderUri, then restarts MainActivity
 * fresh. A different tree, or a cancel, finishes with an "isWrongFolSelected" or
 * "isNoFolderSelected" extra, always under RESULT_OK. onResume finishes the activity the second
 * time it runs.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.listeners.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.ActivityPermissionBinding
import app.statussaver.AppPreferences

class WhatsAppPermissionActivity : BaseActivity<ActivityPermissionBinding>() {
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityPermissionBinding.inflate(layoutInflater)
    }

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Set on the first onResume, so the next onResume finishes the activity.
     */
    var resumeHandled = false
    // The .Statuses tree that MainActivity asks for: WhatsApp's or Business's.
    val folderUri: Uri? get() = getIntent().getParcelableExtra("folderUri")
    override fun configureWindow() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(ActivityPermissionBinding.inflate(layoutInflater))
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Log.d("permisisonactivty", "whatsapp permission activity: ")
        // Below Android 11 nothing is launched and the activity only shows its layout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            mFirebaseAnalytics.logEvent("ANDROID_PERMISSION_ABOVE_11", null)
            AppPreferences.getInstance(this)?.setShowAppOpen(false)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                try {
                    val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager
                    val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                    // Builds the picker's starting point: the volume's root URI, with /root/
                    // turned into /document/, plus the part of folderUri after "primary".
                    var uri = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)
                        .toString()
                    val scheme = uri.replace("/root/", "/document/")
                    uri = scheme + folderUri.toString().substringAfter("primary")
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri))
                    // onActivityResult doesn't check request code 2001, so it handles every result
                    // the same way.
                    startActivityForResult(intent, 2001)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val intent = Intent(this, TransparentActivity::class.java)
            startActivity(intent)
        }
    }

    @SuppressLint("LongLogTag")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("requestCode", "requestCode: $requestCode")
        Log.d("tgk", "onactivity Result")

        when (resultCode) {
            RESULT_OK -> {
                if (data?.data != null) {
                    val treeUri = data.data ?: return
                    // Uri equality is exact, so any other folder, even a parent or child of the
                    // status folder, counts as wrong.
                    if (treeUri == folderUri) {
                        // Makes the grant persistable so access to the tree outlives this process.
                        contentResolver.takePersistableUriPermission(
                            treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        setResult(RESULT_OK, Intent())
                        finish()
                        val intent = Intent(this, MainActivity::class.java)
                        // Clears the task so MainActivity starts fresh with the new permission
                        // flag.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        intent.putExtra("isPermissionAllowed", true)
                        startActivity(intent)
                    } else {
                        val resultDataWrong = Intent()
                        resultDataWrong.putExtra("isWrongFolSelected", true)
                        setResult(RESULT_OK, resultDataWrong)
                        finish()
                    }
                }
            }

            RESULT_CANCELED -> {
                val resultDataCancel = Intent()
                resultDataCancel.putExtra("isNoFolderSelected", true)
                // Cancelling still reports RESULT_OK; the caller tells the outcomes apart by the
                // extras.
                setResult(RESULT_OK, resultDataCancel)
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d("permissionResumed", "onDestroy: ")
    }


    override fun onPause() {
        super.onPause()
        Log.d("permissionResumed", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d("permissionResumed", "onResume: ")

        if (resumeHandled) {
            resumeHandled = false
            finish()
        }
        resumeHandled = true
    }

}
