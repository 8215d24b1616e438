/*
 * Sets up and refreshes the main screen for the activity through a fixed sequence of dispatcher
 * switches. It first reads the stored folder URI and package name, creates the view model, and
 * records which of the two messaging apps are installed and whether each status path exists. From
 * those flags it picks the toolbar title and logo, then builds and attaches a two-page pager whose
 * fragments receive that title. It then saves the matching selection, points the folder URI at the
 * right folder, resets the view model's lists and settings, and tells the status page. On newer
 * Android versions it asks for folder permission if that permission is missing. Each block reads
 * activity fields written by an earlier block, so the blocks must run in this order.
 */
package app.listeners

import adapters.StatusPagerAdapter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.datastore.DataStoreManager
import app.statussaver.viewmodel.MainViewModelFactory
import app.status.SettingFragment
import app.status.StatusFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import app.statussaver.AppPreferences
import app.statussaver.Constants
import app.statussaver.viewmodel.MainViewModel

/**
 * Keeps no state of its own beyond the activity. Every result is written to fields on the
 * activity, which reads them once invoke returns.
 */
class CreateAndUpdateUiCoroutine(private val activity: MainActivity) {

    /**
     * Because this is a suspend operator, callers run it as instance() inside a coroutine. It
     * returns only after all five context blocks have run in order.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The stored URI string is parsed and passed to the factory together with the stored
            // package name.
            val uri = Uri.parse(DataStoreManager.getInstance().getUri(activity))
            val selectedPackage = DataStoreManager.getInstance().getWhatsAppPackageName(activity)

            // ViewModelProvider gives back the existing view model for this activity if one is
            // already stored. In that case the factory arguments are not used again.
            activity.viewModel = ViewModelProvider(
                activity,
                MainViewModelFactory(true, activity, uri, selectedPackage)
            ).get(MainViewModel::class.java)

            // Package checks
            activity.isWhatsAppInstalled = Constants.isAppInstalled(
                activity,
                "com.whatsapp",
                activity.getString(R.string.whatsapp_status)
            )

            // Both install flags decide the title below and which permission check runs at the
            // end.
            activity.isBusinessInstalled = Constants.isAppInstalled(
                activity,
                "com.whatsapp.w4b",
                activity.getString(R.string.businesswhtsapp)
            )


            // A status path counts as available only when it is not blank, so an empty path is
            // treated as missing.
            activity.isWhatsAppStatusAvailable =
                Constants.getWhatsAppStatusPath().isNotBlank()

            activity.isBusinessStatusAvailable =
                Constants.getBusinessStatusPath().isNotBlank()

        }

        withContext(Dispatchers.Main) {
            val binding = activity.binding

            // If only one app is installed, its title is used. If both are installed, the title
            // depends on which status paths exist. If neither is installed, the standard title is
            // the fallback. For example, with both installed and only the business path present,
            // the business title is shown.
            when {
                activity.isWhatsAppInstalled && !activity.isBusinessInstalled -> {
                    binding.toolbarTitle.text = activity.getString(R.string.whatsapp_status)
                }
                !activity.isWhatsAppInstalled && activity.isBusinessInstalled -> {
                    binding.toolbarTitle.text = activity.getString(R.string.businesswhtsapp)
                }
                activity.isWhatsAppInstalled && activity.isBusinessInstalled -> {
                    when {
                        activity.isWhatsAppStatusAvailable && !activity.isBusinessStatusAvailable -> {
                            binding.toolbarTitle.text = activity.getString(R.string.whatsapp_status)
                        }
                        !activity.isWhatsAppStatusAvailable && activity.isBusinessStatusAvailable -> {
                            binding.toolbarTitle.text = activity.getString(R.string.businesswhtsapp)
                        }
                        activity.isWhatsAppStatusAvailable && activity.isBusinessStatusAvailable -> {
                            // The stored selection is shown exactly as saved. Any text that
                            // differs from the standard title is treated as the business choice
                            // from here on.
                            binding.toolbarTitle.text =
                                DataStoreManager.getInstance().getSelectedWhatsapp(activity)
                        }
                        else -> {
                            binding.toolbarTitle.text = activity.getString(R.string.whatsapp_status)
                        }
                    }
                }
                else -> {
                    binding.toolbarTitle.text = activity.getString(R.string.whatsapp_status)
                }
            }

            // The logo comes from comparing the title with the standard string, so any other title
            // gets the business logo.
            val logoRes = if (binding.toolbarTitle.text == activity.getString(R.string.whatsapp_status))
                R.drawable.ic_whatsapp
            else
                R.drawable.ic_businesswhatsapp

            binding.goToWhatsapp.setImageResource(logoRes)
        }

        withContext(Dispatchers.IO) {
            val binding = activity.binding

            // Each fragment receives the title text as read at this moment, under its own argument
            // key.
            val fragment1 = StatusFragment().apply {
                arguments = Bundle().apply {
                    putString("StatusFrag", binding.toolbarTitle.text.toString())
                }
            }

            val fragment2 = SettingFragment().apply {
                arguments = Bundle().apply {
                    putString("SettingFrag", binding.toolbarTitle.text.toString())
                }
            }

            val fragments = listOf(fragment1, fragment2)
            // The list order fixes the pages: index 0 is the status page, which the getFragment(0)
            // calls below depend on.
            activity.pagerAdapter = StatusPagerAdapter(activity.supportFragmentManager, fragments)
        }

        withContext(Dispatchers.Main) {
            val binding = activity.binding
            // The adapter can be attached only here, after the previous block has built it.
            binding.viewPager.adapter = activity.pagerAdapter
        }

        withContext(Dispatchers.Main) {
            val binding = activity.binding

            // The status state is reset before either branch, so the new selection starts from a
            // cleared state.
            MainActivity.resetStatusState(activity)

            if (binding.toolbarTitle.text != activity.getString(R.string.whatsapp_status)) {
                AppPreferences.getInstance(activity)
                    ?.setWhatsappSelection(activity.getString(R.string.businesswhtsapp))

                // Above API 29 the folder picker opens at the business URI. At API 29 or lower, a
                // file URI is built from the status directory, or from the media directory if the
                // status directory is missing. If neither exists, folderUri keeps its previous
                // value.
                if (Build.VERSION.SDK_INT > 29) {
                    activity.openFolderPicker(Constants.businessStatusUri)
                } else {
                    val businessFolder =
                        if (Constants.businessStatusDir.exists()) Constants.businessStatusDir
                        else Constants.businessMediaDir

                    if (businessFolder.exists()) {
                        activity.folderUri = Uri.fromFile(businessFolder)
                    }
                }

                binding.toolbarTitle.text = activity.getString(R.string.businesswhtsapp)
                binding.goToWhatsapp.setImageResource(R.drawable.ic_businesswhatsapp)

                // The lists are cleared, the string setting for this title is removed, and the
                // folder URI and business package name are saved.
                withContext(Dispatchers.IO) {
                    activity.viewModel.resetLists()
                    activity.viewModel.removeStringSetting(
                        activity,
                        binding.toolbarTitle.text.toString()
                    )
                    activity.viewModel.saveUriSetting(activity, activity.folderUri)
                    activity.viewModel.saveStringSetting(activity, "com.whatsapp.w4b")
                }

                // The type check skips the call if position 0 does not hold a StatusFragment.
                val statusFrag = activity.pagerAdapter.getFragment(0)
                if (statusFrag is StatusFragment) {
                    statusFrag.passData(activity.getString(R.string.businesswhtsapp))
                }

            } else {
                AppPreferences.getInstance(activity)
                    ?.setWhatsappSelection(activity.getString(R.string.whatsapp_status))

                if (Build.VERSION.SDK_INT > 29) {
                    activity.openFolderPicker(Constants.statusFolderUri)
                } else {
                    val normalFolder =
                        if (Constants.whatsAppStatusDir.exists()) Constants.whatsAppStatusDir
                        else Constants.whatsAppMediaDir

                    if (normalFolder.exists()) {
                        activity.folderUri = Uri.fromFile(normalFolder)
                    }
                }

                binding.toolbarTitle.text = activity.getString(R.string.whatsapp_status)
                binding.goToWhatsapp.setImageResource(R.drawable.ic_whatsapp)

                // This matches the business branch but saves the standard package name.
                withContext(Dispatchers.IO) {
                    activity.viewModel.resetLists()
                    activity.viewModel.removeStringSetting(
                        activity,
                        binding.toolbarTitle.text.toString()
                    )
                    activity.viewModel.saveUriSetting(activity, activity.folderUri)
                    activity.viewModel.saveStringSetting(activity, "com.whatsapp")
                }

                val statusFrag = activity.pagerAdapter.getFragment(0)
                if (statusFrag is StatusFragment) {
                    statusFrag.passData(activity.getString(R.string.whatsapp_status))
                }
            }


            // Top ads are hidden only when the fragment reports it is ready and no ad is active.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.viewpager2)
            if (fragment is StatusFragment) {
                if (fragment.isReady() && !activity.isAdActive) {
                    fragment.hideTopAds()
                }
            }

            // Permission is requested only when the relevant status path exists and the matching
            // folder permission is missing. If neither app is installed, no request is made. For
            // example, with both installed, the business title shown, the business path present
            // and no business permission, requestPermissions runs.
            if (Build.VERSION.SDK_INT > 29) {
                val hasBusinessPermission = Constants.hasBusinessFolderPermission(activity)
                val hasStatusPermission = Constants.hasStatusFolderPermission(activity)

                when {
                    activity.isWhatsAppInstalled && !activity.isBusinessInstalled -> {
                        if (activity.isWhatsAppStatusAvailable && !hasStatusPermission)
                            activity.requestPermissions()
                    }
                    !activity.isWhatsAppInstalled && activity.isBusinessInstalled -> {
                        if (activity.isBusinessStatusAvailable && !hasBusinessPermission)
                            activity.requestPermissions()
                    }
                    activity.isWhatsAppInstalled && activity.isBusinessInstalled -> {
                        if (binding.toolbarTitle.text == activity.getString(R.string.whatsapp_status)) {
                            if (activity.isWhatsAppStatusAvailable && !hasStatusPermission)
                                activity.requestPermissions()
                        } else {
                            if (activity.isBusinessStatusAvailable && !hasBusinessPermission)
                                activity.requestPermissions()
                        }
                    }
                }
            }
        }
    }
}
