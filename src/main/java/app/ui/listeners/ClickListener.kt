/*
 * Routes taps from several screens through one View.OnClickListener that picks its behaviour from
 * an integer action code and casts the target to the type that branch needs. Because of the cast,
 * each code must be paired with a matching object, or the tap throws a ClassCastException. Code 1
 * clears a search bar, 2 goes back from the image viewer, 3 shares the shown video into a
 * messaging app, and 4 opens the store listing from settings. Any other code handles the main
 * button on VideoFragment, where the label, the selected app and the Android version decide the
 * outcome. Most branches log an analytics event before acting.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.listeners.SearchBar
import app.status.SettingFragment
import app.status.VideoFragment
import app.statussaver.AppPreferences
import app.statussaver.Constants
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.ImageViewerActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.VideoViewActivity

class ClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                // The cast is unchecked; this branch expects the SearchBar that owns the tapped
                // clear control.
                val searchBar = target as SearchBar
                // apply runs only when editText is non-null, so with no edit text neither the
                // clear nor the reset happens.
                searchBar.editText?.apply {
                    text?.clear()
                    searchBar.reset()
                }
            }

            2 -> {
                val imageViewerActivity = target as ImageViewerActivity
                // The event is logged before onBackPressed, so it is recorded even though the
                // activity may finish.
                imageViewerActivity.mFirebaseAnalytics.logEvent("image_view_back_PRESS", null)
                imageViewerActivity.onBackPressed()
            }

            3 -> {
                val videoViewActivity = target as VideoViewActivity
                // Sharing is offered when at least one of the two package names is installed. The
                // third argument is a string resource, passed through unchanged. If neither is
                // installed, the toast further down is shown instead.
                if (Constants.isAppInstalled(
                        videoViewActivity.applicationContext,
                        "com.whatsapp", videoViewActivity.getString(
                            R.string.whatsapp_status
                        )
                    ) ||
                    Constants.isAppInstalled(
                        videoViewActivity.applicationContext,
                        "com.whatsapp.w4b",
                        videoViewActivity.getString(R.string.businesswhtsapp)
                    )
                ) {
                    // Unlike branch 4 and the default branch, which use a safe call, this call
                    // asserts non-null, so a null instance throws here.
                    val appPreferences =
                        AppPreferences.getInstance(videoViewActivity)!!
                    // The event name follows the stored selection, while the share target below
                    // follows whatsAppType on the activity. These are read independently.
                    if (appPreferences.getWhatsappSelection() == videoViewActivity.getString(R.string.whatsapp_status)) {
                        videoViewActivity.mFirebaseAnalytics.logEvent(
                            "video_view_FORWARD_whatsapp",
                            null
                        )
                    } else {
                        videoViewActivity.mFirebaseAnalytics.logEvent(
                            "video_view_FORWARD_business_whatsapp",
                            null
                        )
                    }


                    // Any whatsAppType other than the regular-status label picks the business
                    // package, including an empty or unexpected value.
                    val whatsapp = if (videoViewActivity.whatsAppType == videoViewActivity.getString(R.string.whatsapp_status)) {
                        "com.whatsapp"
                    } else {
                        "com.whatsapp.w4b"
                    }
                    // On API 30 and above, a content Uri is handed to shareToPackage. Files on the
                    // saved screen get a FileProvider Uri with authority packageName +
                    // ".provider", built from statusData.file. Other files parse
                    // statusData.statusUri.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Constants.shareToPackage(
                            if (videoViewActivity.fragName == videoViewActivity.getString(R.string.saved)) FileProvider.getUriForFile(videoViewActivity, videoViewActivity.packageName + ".provider", videoViewActivity.statusData.file)
                            else Uri.parse(videoViewActivity.statusData.statusUri),
                            whatsapp,
                            videoViewActivity
                        )
                    } else {
                        // On API 29 and below, the file type and the raw Uri string are passed to
                        // shareFile, which receives the same target package.
                        Constants.shareFile(
                            videoViewActivity,
                            videoViewActivity.statusData.fileType,
                            videoViewActivity.statusData.statusUri, whatsapp
                        )


                    }
                } else {
                    // Reached only when neither package is installed. Which one is missing is not
                    // checked further.
                    Toast.makeText(
                        videoViewActivity.applicationContext,
                        videoViewActivity.getString(R.string.please_install_w_or_bw), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            4 -> {
                // The analytics object comes through getAnalytics() here, not a field as in the
                // other branches.
                val settingFragment = target as SettingFragment
                settingFragment.getAnalytics().logEvent("SETTINGS_RATEUS_CLICKED", null)
                // The listing opened is for this app's own package, read from the context at tap
                // time. requireContext throws if the fragment is detached.
                Constants.openPlayStore(settingFragment.requireContext(),settingFragment.requireContext().packageName)
                // The safe call skips the preference write when getInstance returns null. The
                // store has already been opened either way.
                AppPreferences.getInstance(settingFragment.requireContext())
                    ?.setShowAppOpen(false)
            }

            else -> {
                // This branch catches every code other than 1 to 4, including 0 and negative
                // values, so those must also come with a VideoFragment target.
                val videoFragment = target as VideoFragment
                // The app-open flag is cleared first, for every tap, even when no later branch
                // matches the button label.
                AppPreferences.getInstance(videoFragment.requireContext())
                    ?.setShowAppOpen(false)
                // Labels are compared as text against string resources, so a label matching
                // neither allowaccess nor watch_status does nothing beyond the preference write.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    // This is the allow-access label. value selects the regular or business flow.
                    if (videoFragment.binding.openWhatsAppBtn.text == videoFragment.getString(R.string.allowaccess)) {
                        if (videoFragment.value == videoFragment.getString(R.string.whatsapp_status)
                        ) {
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN",
                                null
                            )
                            // The permission request needs two things: the app is installed, and
                            // its status path is non-blank.
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp",
                                    videoFragment.getString(R.string.whatsapp_status)
                                )
                            ) {
                                // The cast assumes the host activity is MainActivity. A blank
                                // status path shows the register prompt instead of a permission
                                // request.
                                if (Constants.getWhatsAppStatusPath().isNotBlank()) {
                                    (videoFragment.activity as MainActivity).openPermissionRequest()
                                } else {
                                    // The app is installed but getWhatsAppStatusPath returned a
                                    // blank string.
                                    Toast.makeText(
                                        videoFragment.requireContext(),
                                        videoFragment.getString(R.string.please_register_whatsapp),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // The regular package is not installed. The status path is not
                                // checked in that case.
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.please_install_whatsapp),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Any value other than the regular-status label takes this business
                            // flow.
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN",
                                null
                            )
                            // This mirrors the regular flow, with the business package and
                            // getBusinessStatusPath.
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp.w4b",
                                    videoFragment.getString(R.string.businesswhtsapp)
                                )
                            ) {
                                // A blank business path shows the register-business prompt.
                                // Otherwise the same MainActivity permission request runs.
                                if (Constants.getBusinessStatusPath().isNotBlank()) {
                                    (videoFragment.activity as MainActivity).openPermissionRequest()
                                } else {
                                    Toast.makeText(
                                        videoFragment.requireContext(),
                                        videoFragment.getString(R.string.please_register_business),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } else {
                                // The business package is not installed.
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.please_install_business_whatsapp),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else if (videoFragment.binding.openWhatsAppBtn.text == videoFragment.getString(
                            R.string.watch_status
                        )
                    ) {
                        // The watch-status label launches the chosen app directly if it is
                        // installed. Otherwise it shows a not-installed toast.
                        if (videoFragment.value == videoFragment.getString(R.string.whatsapp_status)) {
                            // The same event names are logged on both API paths, so analytics does
                            // not separate Android versions.
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN",
                                null
                            )
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp",
                                    videoFragment.getString(R.string.whatsapp)
                                )
                            ) {
                                // openApp receives only the package name. No status file or Uri is
                                // passed.
                                Constants.openApp(
                                    videoFragment.requireContext(),
                                    "com.whatsapp"
                                )

                            } else {
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.whatsapp_not_installed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // The business watch-status event is logged before the install check,
                            // so it fires even when the app turns out to be missing.
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "BUSINESS_HOME_SCREN_WATCH_STATUS_BTN",
                                null
                            )
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp.w4b",
                                    videoFragment.getString(R.string.businesswhtsapp)
                                )
                            ) {
                                Constants.openApp(
                                    videoFragment.requireContext(),
                                    "com.whatsapp.w4b"
                                )

                            } else {
                                // This toast shows when the business package is missing, after the
                                // event above has been logged.
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.business_whatsapp_not_installed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    // On API 29 and below, the allow-access label skips the install and
                    // status-path checks. It logs the event for the selected app, then asks for
                    // storage permissions.
                    if (videoFragment.binding.openWhatsAppBtn.text == videoFragment.getString(R.string.allowaccess)) {
                        if (videoFragment.value == videoFragment.getString(R.string.whatsapp_status)
                        ) {
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "WHATSAPP_HOME_SCREEN_ALL0W_PERMISSON_BTN",
                                null
                            )
                        } else {
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "BUSINESS_HOME_SCREEN_ALLOW_PERMISSON_BTN",
                                null
                            )
                        }

                        // Permission is requested the same way for either app, against the
                        // fragment's activity. requireActivity throws if the fragment is detached.
                        Constants.requestStoragePermissions(videoFragment.requireActivity())

                    } else if (videoFragment.binding.openWhatsAppBtn.text == videoFragment.getString(
                            R.string.watch_status
                        )
                    ) {
                        // The watch-status handling from here on repeats the API 30+ branch line
                        // for line. A change to one copy needs the same change in the other.
                        if (videoFragment.value == videoFragment.getString(R.string.whatsapp_status)
                        ) {
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "WHATSAPP_HOME_SCREEN_WATCH_STATUS_BTN",
                                null
                            )
                            // The label resource passed here is R.string.whatsapp, while the
                            // allow-access check above uses whatsapp_status.
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp",
                                    videoFragment.getString(R.string.whatsapp)
                                )
                            ) {
                                Constants.openApp(
                                    videoFragment.requireContext(),
                                    "com.whatsapp"
                                )

                            } else {
                                // Only the regular package is reported missing. The business
                                // package is not considered in this flow.
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.whatsapp_not_installed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // The business flow logs the same event name as the API 30+ branch.
                            videoFragment.mFirebaseAnalytics.logEvent(
                                "BUSINESS_HOME_SCREN_WATCH_STATUS_BTN",
                                null
                            )
                            if (Constants.isAppInstalled(
                                    videoFragment.requireContext(),
                                    "com.whatsapp.w4b",
                                    videoFragment.getString(R.string.businesswhtsapp)
                                )
                            ) {
                                Constants.openApp(
                                    videoFragment.requireContext(),
                                    "com.whatsapp.w4b"
                                )

                            } else {
                                // This toast shows when the business package is missing. No other
                                // action follows.
                                Toast.makeText(
                                    videoFragment.requireContext(),
                                    videoFragment.getString(R.string.business_whatsapp_not_installed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
