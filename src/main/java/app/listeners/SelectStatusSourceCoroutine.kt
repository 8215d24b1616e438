/*
 * Runs the main screen's start-up. It builds the MainViewModel from the stored folder URI and
 * WhatsApp package name, then picks the toolbar title from which of the two apps are installed and
 * enabled. It sets the icon and selection callback to match that title, and on API levels above Q
 * it requests folder access for the chosen app when that is missing. The title is read back after
 * it is set, so the icon and permission steps depend on it.
 */
package app.listeners

import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import app.statussaver.Constants
import app.statussaver.viewmodel.MainViewModel
import app.statussaver.viewmodel.MainViewModelFactory
import app.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The start-up coroutine as MainActivity launches it. */
class SelectStatusSourceCoroutine(private val mainActivity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiving scope is not used; the work runs as a plain suspend call.
     */
    override suspend fun invoke(scope: CoroutineScope) = selectStatusSource(mainActivity)
}

suspend fun selectStatusSource(mainActivity: MainActivity) {
    val dataStoreManager = DataStoreManager.getInstance()
    val uriString: String = dataStoreManager.getUri(mainActivity)
    val uri: Uri? = uriString.toUri()
    val whatsAppPackageName: String? = DataStoreManager.getInstance().getWhatsAppPackageName(mainActivity)
    // enableImmediateLoad makes the view model start loading once it is created.
    val viewModelArgs = MainViewModelFactory(
        enableImmediateLoad = true,
        context = mainActivity,
        folderUri = uri,
        folderPackageName = whatsAppPackageName
    )
    // The provider keeps the same MainViewModel across configuration changes, so the factory's
    // arguments only take effect the first time.
    mainActivity.viewModel = ViewModelProvider(
        mainActivity,
        viewModelArgs
    )[MainViewModel::class.java]
    // WhatsApp installed with Business absent gives the WhatsApp title. The else-if below then
    // covers both installed or neither installed, and the final else covers Business only.
    if (mainActivity.isWhatsappInstalled && !mainActivity.isBusinessInstalled) {
        mainActivity.binding.toolbarTitle.text =
            mainActivity.getString(R.string.whatsapp_status)
    } else if (mainActivity.isWhatsappInstalled || !mainActivity.isBusinessInstalled) {
        // Neither app installed falls to the WhatsApp title below.
        if (mainActivity.isWhatsappInstalled && mainActivity.isBusinessInstalled) {
            if (mainActivity.isWhatsappEnabled && !mainActivity.isBusinessEnabled) {
                mainActivity.binding.toolbarTitle.text =
                    mainActivity.getString(R.string.whatsapp_status)
            } else if (mainActivity.isWhatsappEnabled || !mainActivity.isBusinessEnabled) {
                // Both enabled restores the stored choice. Neither enabled gives the WhatsApp
                // title, and Business alone enabled gives the Business title.
                if (mainActivity.isWhatsappEnabled && mainActivity.isBusinessEnabled) {
                    // Both are available: restore the stored selection
                    mainActivity.binding.toolbarTitle.text =
                        DataStoreManager.getInstance().getSelectedWhatsapp(mainActivity)
                } else {
                    mainActivity.binding.toolbarTitle.text =
                        mainActivity.getString(R.string.whatsapp_status)
                }
            } else {
                mainActivity.binding.toolbarTitle.text =
                    mainActivity.getString(R.string.businesswhtsapp)
            }
        } else {
            mainActivity.binding.toolbarTitle.text =
                mainActivity.getString(R.string.whatsapp_status)
        }
    } else {
        mainActivity.binding.toolbarTitle.text =
            mainActivity.getString(R.string.businesswhtsapp)

    }
    MainActivity.updateViews(mainActivity)
    // Any title other than the WhatsApp string, including a stored selection that differs from it,
    // takes the Business path.
    if (mainActivity.binding.toolbarTitle.text == mainActivity.getString(R.string.whatsapp_status)) {
        mainActivity.binding.goToWhatsapp.setImageResource(R.drawable.ic_whatsapp)
     mainActivity.onWhatsappSelected()
    } else {
        mainActivity.binding.goToWhatsapp.setImageResource(
            R.drawable.ic_businesswhatsapp
        )
      mainActivity.onBusinessWhatsappSelected()

    }
    // Folder access is checked only from API 30 upward.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        val constants = Constants.Companion
        val hasBusinessFolderPermission = constants.hasBusinessFolderPermission(mainActivity)
        val hasStatusFolderPermission = constants.hasStatusFolderPermission(mainActivity)
        // WhatsApp only: access is requested only if the app is enabled and its status folder
        // lacks permission.
        if (mainActivity.isWhatsappInstalled && !mainActivity.isBusinessInstalled) {
            if (mainActivity.isWhatsappEnabled &&
                !hasStatusFolderPermission
            ) {
                mainActivity.requestFolderPermission()
                return
            }
            return
        } else if (mainActivity.isWhatsappInstalled || !mainActivity.isBusinessInstalled) {
            if (mainActivity.isWhatsappInstalled && mainActivity.isBusinessInstalled) {
                // Both installed: the folder checked follows the title chosen above.
                if (mainActivity.binding.toolbarTitle.text == mainActivity.getString(
                        R.string.whatsapp_status
                    )
                ) {
                    if (mainActivity.isWhatsappEnabled &&
                        !hasStatusFolderPermission
                    ) {
                        mainActivity.requestFolderPermission()
                        return
                    }
                    return
                } else if (mainActivity.isBusinessEnabled &&
                    !hasBusinessFolderPermission
                ) {
                    mainActivity.requestFolderPermission()
                    return
                } else {
                    return
                }
            }
            // Neither app installed: no request.
            return
        } else if (mainActivity.isBusinessEnabled &&
            !hasBusinessFolderPermission
        ) {
            // Business only: access is requested only if Business is enabled and its folder lacks
            // permission.
            mainActivity.requestFolderPermission()
            return
        } else {
            return
        }
    }
}
