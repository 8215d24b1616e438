/*
 * Lists image statuses in a grid for whichever of two status sources the stored preference
 * selects, and saves or deletes single statuses on request. onCreateView turns that selection into
 * a folder Uri and a package name, gets a MainViewModel scoped to the activity, and checks access.
 * On SDK above Q that check is a persisted tree Uri grant; below it, the read and write storage
 * permissions. With access it starts observing the image LiveData through fetchData, and without
 * it it shows the permission layout. updateData repeats this when the selection changes, and
 * onResume rechecks access each time the screen returns. Sticky EventBus messages drive saveStatus
 * and batch deletions, and both end by asking the view model to reload through loadStatuses.
 */
package app.status

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.WrapGridLayoutManager
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import app.binding.ImageFragBinding
import app.di.ScreenCallback
import app.listeners.ClickDispatcher
import app.observers.ImageListObserver
import holder.DataHolder
import app.status.ui.StatusGridAdapter
import app.statussaver.viewmodel.MainViewModelFactory
import app.statussaver.viewmodel.MainViewModel
import app.statussaver.Constants
import app.statussaver.AppPreferences
import app.statussaver.KeyValue
import model.status.StatusData

/**
 * Several fields must stay in step: value, statusFolderUri and whatsAppOrBusinessPackageName
 * describe one selection and are rewritten together in onCreateView and updateData. statusList is
 * the very list handed to the adapter, so clearing it and calling updateList empties the grid.
 */
class ImageFrag : Fragment() {

    /**
     * Comes from ViewModelProvider keyed on the activity, so other fragments of the same activity
     * share this instance. The factory runs only when no MainViewModel is stored yet, so the Uri
     * and package passed in onCreateView count only on first creation.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Delegates.notNull throws IllegalStateException if read before it is set, and only onResume
     * assigns it here.
     */
    var isPermissionGranted: Boolean by Delegates.notNull()
    lateinit var binding: ImageFragBinding
    /**
     * The adapter receives this same instance, so clear() followed by
     * adapter?.updateList(statusList) is how the grid is emptied.
     */
    @JvmField var statusList = ArrayList<StatusData>()
    lateinit var whatsAppOrBusinessPackageName: String
    /**
     * Stays Uri.EMPTY on SDK Q or lower when none of the candidate folders exist; saveStatus
     * builds its File from this Uri's path on that path.
     */
    var statusFolderUri: Uri = Uri.EMPTY
    /**
     * Holds the selection string read from preferences. Only an exact match with
     * R.string.whatsapp_status picks the default source, and any other value is treated as the
     * business source.
     */
    lateinit var value: String
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Null until the end of the first onCreateView, so the adapter?. calls made during the access
     * checks above that point have no effect on the first pass.
     */
    @JvmField var adapter: StatusGridAdapter? = null
    var isRefreshing = false
    /**
     * Created empty in onCreateView; onMessageEvent gives it a progress view and shows it only
     * while a batch deletion runs.
     */
    lateinit var loadingDialog: AlertDialog

    companion object {}

    /**
     * The order of steps matters. The binding exists before any layout helper touches its views,
     * value is read before the Uri and package name are derived from it, and the view model is
     * built before anything is observed or fetched.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        binding = ImageFragBinding.inflate(layoutInflater, null, false)


        loadingDialog = AlertDialog.Builder(requireContext()).create()
        Log.d("kbt", "image frag oncreate is called")
        // The !! throws NullPointerException if getInstance returns null, so preferences must be
        // available before this view is created.
        value = AppPreferences.getInstance(requireContext())!!.whatsappSelection
        Log.d("createdImageFrag", " image frag onCreateView: $value")

        // On older versions the folder Uri is only replaced when one of the status folders exists
        if (value == getString(R.string.whatsapp_status)) {
            // SDK above Q means API 30 and newer, where the fixed tree Uri from Constants is used
            // whether or not the folder exists.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                statusFolderUri = Constants.statusFolderUri
            } else {
                // The status directory is preferred, and the media directory is used only when the
                // first one is missing.
                if (Constants.whatsAppStatusDir.exists()) statusFolderUri = Uri.fromFile(Constants.whatsAppStatusDir)
                else if (Constants.whatsAppMediaDir.exists()) statusFolderUri = Uri.fromFile(Constants.whatsAppMediaDir)
            }


        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                statusFolderUri = Constants.businessStatusUri
            } else {
                if (Constants.businessStatusDir.exists()) statusFolderUri = Uri.fromFile(Constants.businessStatusDir)
                else if (Constants.businessMediaDir.exists()) statusFolderUri = Uri.fromFile(Constants.businessMediaDir)
            }
        }
        // Uses the same comparison as the Uri choice above, so the package name always matches the
        // chosen folder.
        whatsAppOrBusinessPackageName =
            if (value == getString(R.string.whatsapp_status)) "com.whatsapp"
            else "com.whatsapp.w4b"
        // The factory receives true, the activity, the folder Uri and the package name. Later
        // selection changes reach the model through loadStatuses, not through this factory.
        mainViewModel = ViewModelProvider(
            requireActivity(), MainViewModelFactory(
                true, requireActivity(),
                statusFolderUri, whatsAppOrBusinessPackageName
            )
        )[MainViewModel::class.java]

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Observing with viewLifecycleOwner ties the observer, built from this fragment and 3, to
        // the view, so it is removed when the view is destroyed.
        mainViewModel.loadingLiveData.observe(viewLifecycleOwner, ScreenCallback(this, 3))

        Log.d("kttp", "oncreate view called")

            // Either fetchData runs or the permission layout is shown. On SDK above Q the default
            // source must also be reported installed; if isAppInstalled returns false, neither
            // happens and the grid stays empty.
            if (value.equals(getString(R.string.whatsapp_status))) {
                Log.d("kttp", "oncreate whatsapp called")
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (Constants.isAppInstalled(
                            requireContext(),
                            "com.whatsapp",
                            getString(R.string.whatsapp_status)
                        )
                    ) {
                        // Both the persisted Uri grant and a writable status tree Uri are
                        // required. Failing either empties the adapter and shows the permission
                        // layout.
                        if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                                requireContext()
                            )
                        ) {
                            Log.d("kttp", "in whatsapp permission allowed")
                            fetchData()

                        } else {
                            val emptyData = ArrayList<StatusData>()
                            adapter?.updateList(emptyData)
                            showGrantPermissionLayout()
                            Log.d("kttp", "in whatsapp permission not allowed")

                        }
                    }
                } else {
                    // Below SDK R both storage permissions are needed, and a missing read or write
                    // grant alone shows the permission layout.
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showGrantPermissionLayout()
                    } else {
                        fetchData()
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // These two log calls only record the grant state for diagnosis; the decision
                    // is made again at the check further down.
                    Log.d(
                        "isDirectoryAccessible",
                        "isDirectoryAccessible: ${
                            Constants.canWriteToUri(
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses", requireContext()
                            )
                        }"
                    )
                    Log.d(
                        "isDirectoryAccessible",
                        "android11Permission: ${Constants.hasPersistedUriPermission(requireActivity())}"
                    )
                    // For the business source on newer SDKs, nothing is shown when isAppInstalled
                    // returns false, the same as for the default source.
                    if (Constants.isAppInstalled(
                            requireContext(),
                            "com.whatsapp.w4b",
                            getString(R.string.businesswhtsapp)
                        )
                    ) {
                        Log.d("kbt", "image frag business installed")

                        if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses",
                                requireContext()
                            )
                        ) {
                            println("abd: image frag fetch data called")
                            Log.d("kbt", "image frag fetch data called")
                            fetchData()
                        } else {
                            showGrantPermissionLayout()
                        }
                    }
                }
                else
                {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            requireActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        showGrantPermissionLayout()
                    }
                    else
                    {

                        fetchData()
                    }
                }
            }


        // The layout manager and adapter are attached after the access checks, so a fetchData
        // started above delivers into a grid that is ready once the view is shown.
        binding.imageFragRecyclerView.layoutManager = WrapGridLayoutManager(requireContext())
        binding.imageFragRecyclerView.setHasFixedSize(true)

        // The adapter gets statusList itself, the image label, a NoOpDeleteAction, the toolbar
        // title view, the analytics instance and a SavedListBridge bound to this fragment. The
        // cast throws ClassCastException unless the host is MainActivity.
        adapter = StatusGridAdapter(
            requireContext(),
            statusList,
            getString(R.string.image),
            NoOpDeleteAction(),
            (activity as MainActivity).toolbarTitle,
            firebaseAnalytics, SavedListBridge(this)
        )
        binding.imageFragRecyclerView.adapter = adapter

        // Clicks on the open button go to a ClickDispatcher built from this fragment and 4; the
        // empty and permission layouts reuse this same button.
        binding.openWhatsAppBtn.setOnClickListener(ClickDispatcher(this,4))
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun fetchData() {
        Log.d("kttp", "in image frag and fetch data function called")

        mainViewModel.whatsAppImagesLiveData.observe(viewLifecycleOwner, ImageListObserver(this,5))

    }

    /**
     * For request code 2112 with RESULT_OK, the saved list held by DataHolder is copied into the
     * view model. The copy happens only when the sizes differ: a model holding 3 items is replaced
     * by a 4-item holder list but kept when the holder also has 3. The cast to
     * ArrayList<StatusData> is unchecked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2112 && resultCode == Activity.RESULT_OK) {
            val list = DataHolder.getInstance().savedData as ArrayList<StatusData>
            if (list.size != mainViewModel.savedItems.size) {
                mainViewModel.savedItems = list
            }
        }
    }

    /**
     * Saves the named status from the current source. The call is ignored when the fragment is not
     * attached, and the source is chosen from the toolbar title text rather than from value. On
     * SDK above Q a SaveStatusRunnable does the work on a new thread. On older versions a
     * StatusData is built directly from the file, added to the model, and the list reloaded.
     */
    fun saveStatus(isAutoSave: Boolean, name: String) {
        val act = if (activity != null && isAdded) {
            requireActivity() as MainActivity
        } else {
            return
        }
        // A title equal to R.string.whatsapp_status picks the default tree Uri string, and
        // anything else picks the business one.
        val pages = act.toolbarTitle.text
        val uri = if (pages == getString(R.string.whatsapp_status)) {
            val uri =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            uri
        } else {
            val uri =
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
            uri

        }
        // A mutable holder shared with SaveStatusRunnable, so the background thread can read the
        // StatusData the runnable stores. It starts null and stays null if the runnable stores
        // nothing.
        val fileWrapper = Ref.ObjectRef<StatusData>()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            try {
                val saveStatusRunnable = SaveStatusRunnable(
                    act,
                    name,
                    fileWrapper,
                    pages,
                    this,
                    uri
                )
                // Saving on newer versions runs off the main thread. The catch only covers
                // building and starting the thread, not failures inside it. An auto-save waits for
                // the entry the runnable builds, then goes to the saved list on the main thread.
                Thread {
                    saveStatusRunnable.run()
                    val statusData = fileWrapper.element
                    if (isAutoSave && statusData != null) act.runOnUiThread { mainViewModel.saveStatusToDownloads(statusData, act) }
                }.start()
                // Returning here keeps the auto-save block at the end of the method from running
                // on this path; the thread handles auto-save itself.
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {


            // Falls back to a fixed label when preferences are unavailable; the label is compared
            // ignoring case.
            val folderName = AppPreferences.getInstance(act)?.whatsappSelection ?: "WhatsApp Status"

            // Points at the named file inside the current status folder; the file is not checked
            // for existence here.
            val file =
                File(statusFolderUri.path, name)
            if (folderName.equals(getString(R.string.whatsapp_status), true)) {
                // The display name drops the last four characters, so "abc.jpg" becomes "abc". A
                // name shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException. The second argument joins the source's status
                // path with the file name.
                fileWrapper.element =
                    StatusData(
                        file.absolutePath,
                        Constants.getWhatsAppStatusPath() + file.name,
                        file.name.substring(
                            0,
                            file.name.length - 4
                        ),
                        Constants.getFileExtension(file),
                        Constants.savedStatusPath,
                        whatsAppOrBusinessPackageName,
                        Constants.getMimeType(file),
                        false,
                        file, false
                    )
                // The new entry goes into the default source's list in the model; the business
                // branch below uses addBusinessItem instead.
                mainViewModel.addWhatsAppItem(
                   fileWrapper.element, true
                )
            } else {
                fileWrapper.element =
                    StatusData(
                        file.absolutePath,
                        Constants.getBusinessStatusPath() + file.name,
                        file.name.substring(
                            0,
                            file.name.length - 4
                        ),
                        Constants.getFileExtension(file),
                        Constants.savedStatusPath,
                        whatsAppOrBusinessPackageName,
                        Constants.getMimeType(file),
                        false,
                        file, false
                    )
                mainViewModel.addBusinessItem(
                    fileWrapper.element, true
                )
            }


            // Reloads through the view model so the observed list reflects the added entry; uri
            // here is the tree Uri string chosen from the title.
            loadStatuses(uri)
        }
        // Reached on the older path, where fileWrapper is filled above.
        if (isAutoSave) {
            Log.d("onProgress", "image frag isAutoSave $isAutoSave statusdata ${fileWrapper.element}")
            // Null only if neither branch above filled the holder, in which case auto-save is
            // skipped.
            val statusData = fileWrapper.element
            if (statusData != null) {
                mainViewModel.saveStatusToDownloads(
                    statusData,
                    act
                )
            }

        }
    }

    /**
     * Switches the screen to a new selection. The grid is cleared at once, and the rest waits in
     * launchWhenStarted until the fragment is at least STARTED. It then recomputes the folder Uri,
     * package name and access, and calls loadStatuses rather than fetchData, relying on the
     * observer registered in onCreateView.
     */
    fun updateData(path: String) {
        statusList.clear()
        adapter?.updateList(statusList)
        value = path
        lifecycleScope.launchWhenStarted {
            val uri =
                if (value == getString(R.string.whatsapp_status)) "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                else
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
            // Unlike onCreateView, a missing folder on older versions resets the Uri to Uri.EMPTY
            // instead of keeping the previous value.
            statusFolderUri = if (value == getString(R.string.whatsapp_status)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Constants.statusFolderUri
                } else {
                    if (Constants.whatsAppStatusDir.exists()) Uri.fromFile(Constants.whatsAppStatusDir)
                    else if (Constants.whatsAppMediaDir.exists()) Uri.fromFile(Constants.whatsAppMediaDir)
                    else Uri.EMPTY
                }

            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Constants.businessStatusUri

                } else {
                    if (Constants.businessStatusDir.exists()) Uri.fromFile(Constants.businessStatusDir)
                    else if (Constants.businessMediaDir.exists()) Uri.fromFile(Constants.businessMediaDir)
                    else Uri.EMPTY
                }
            }

            whatsAppOrBusinessPackageName =
                if (value == getString(R.string.whatsapp_status)) "com.whatsapp"
                else "com.whatsapp.w4b"

            // On SDK above Q only the Uri grant is checked. On older versions the source must also
            // be reported installed, and if it is not, nothing is loaded or shown.
            if (value.equals(getString(R.string.whatsapp_status))) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                            requireContext()
                        )
                    ) {
                        loadStatuses(uri)
                    } else {
                        val emptyData = ArrayList<StatusData>()
                        adapter?.updateList(emptyData)
                        showGrantPermissionLayout()
                    }
                } else {
                    if (Constants.isAppInstalled(
                            requireContext(),
                            "com.whatsapp",
                            getString(R.string.whatsapp)
                        )
                    ) {
                        if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            showGrantPermissionLayout()
                        } else {
                            loadStatuses(uri)
                        }
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses",
                            requireContext()
                        )
                    ) {
                        loadStatuses(uri)
                    } else {
                        showGrantPermissionLayout()
                    }
                } else {
                    if (Constants.isAppInstalled(
                            requireContext(),
                            "com.whatsapp.w4b",
                            getString(R.string.whatsappBusiness)
                        )
                    ) {
                        if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            showGrantPermissionLayout()
                        } else {
                            loadStatuses(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs each time the fragment resumes, so a grant revoked while away is noticed here. It
     * updates isPermissionGranted and shows the permission layout when access is missing. For the
     * default source on SDK above Q with access present, the flag and layout are left unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (value.equals(getString(R.string.whatsapp_status))) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                        requireContext()
                    )
                ) {
                } else {
                    isPermissionGranted = false
                    showGrantPermissionLayout()
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionGranted = false
                    showGrantPermissionLayout()
                } else {
                    isPermissionGranted = true

                }
            }
        } else {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (Constants.hasPersistedUriPermission(requireActivity()) && Constants.canWriteToUri(
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses",
                        requireContext()
                    )
                ) {
                    isPermissionGranted = true
                    // With access granted but nothing loaded, the business screen shows its empty
                    // layout. For example, a business folder with no images ends up here on every
                    // resume.
                    if (statusList.isEmpty()) {
                        println("abd: status list is empty so business layout visible")
                        showEmptyBusinessLayout()
                    }

                } else {
                    isPermissionGranted = false
                    showGrantPermissionLayout()
                    if (!statusList.isNullOrEmpty()) {
                        statusList.clear()
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionGranted = false
                    showGrantPermissionLayout()
                } else {
                    isPermissionGranted = true
                }
            }
        }
    }


    /**
     * onStart runs on every return to the foreground while unregistration waits for onDestroy, and
     * EventBus throws when an already registered subscriber registers again. Registering delivers
     * any pending sticky events immediately.
     */
    override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Until this point the fragment stays registered, so events can still arrive while it is
     * stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("imagefragment", "onDestroy: ")
        EventBus.getDefault().unregister(this)

    }

    override fun onPause() {
        super.onPause()
    }


    /**
     * Runs on the main thread for sticky KeyValue events. Each handled key removes its sticky
     * event first, so the event is not delivered again on the next registration. Events with other
     * keys are ignored and stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KeyValue<Any>) {
        if (event.key == "WHATSAPP_EVENT_FROM_SERVICE_TO_MAIN") {
            EventBus.getDefault().removeStickyEvent(event)
            // A manual save from the service; value must be the file name String or the cast
            // throws ClassCastException.
            saveStatus(
                false, (event.value as String)
            )
        } else if (event.key == "WHATSAPP_EVENT_AUTO_SAVE_FROM_SERVICE_TO_IMAGE_FRAG") {
            EventBus.getDefault().removeStickyEvent(event)
            // The same save with isAutoSave true, so the saved entry is then passed to
            // saveStatusToDownloads.
            saveStatus(
                true, (event.value as String)
            )
        } else if (event.key == "WHATSAPP_EVENT_DELETE_FROM_DIRECTORY_OBSERVER_TO_WHATSAPP_FRAGMENT") {
            EventBus.getDefault().removeStickyEvent(event)
            // The cast throws ClassCastException unless the host is MainActivity; the title
            // decides which source's list is searched.
            val page = (activity as MainActivity).toolbarTitle.text
            // Only the tree Uri of newer versions triggers a reload with a folder; older versions pass an empty one
            val uri = when {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                    if (page == getString(R.string.whatsapp_status)) {
                        Constants.statusFolderUri.toString()
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                    } else {
                        Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses%2F").toString()
                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                    }
                }

                else -> {
                    if (page == getString(R.string.whatsapp_status)) {
                        Constants.getWhatsAppStatusPath()
                    } else {
                        Constants.getBusinessStatusPath()
                    }
                    ""
                }
            }

            // Holds the file names to delete, matched against each StatusData's file name.
            val paths = event.value as ArrayList<*>
            val layout = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popup = layout.inflate(R.layout.progressdialoglayout, null)
            // The dialog ignores outside touches while the deletion runs and is dismissed after
            // the try even when an exception is caught.
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setView(popup)
            loadingDialog.show()
            // For each name the matching entry is found in the image list, its file is deleted,
            // and it is removed from the model. Entries with mp4 or opus extensions are removed
            // from getWhatsAppList(false) and all others from getWhatsAppList(true). For "a.jpg"
            // with extension jpg, the entry leaves the true list. The SDK branches run the same
            // loop.
            try {
                if (page == getString(R.string.whatsapp_status)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        val list = mainViewModel.getWhatsAppList(true)
                        for (path in paths) {
                            for (mStatus in list) {
                                if (mStatus.file.name == path) {
                                    val objectToDelete = File(mStatus.statusUri)
                                    // The Boolean from delete is not checked, so a file that
                                    // cannot be deleted is still removed from the list.
                                    objectToDelete.delete()
                                    if(!mStatus.extension.equals("mp4") && !mStatus.extension.equals("opus")){
                                        mainViewModel.getWhatsAppList(true).remove(mStatus)
                                    }
                                    else{
                                        mainViewModel.getWhatsAppList(false).remove(mStatus)
                                    }
                                    // Stops at the first match. If getWhatsAppList(true) returns
                                    // the list being iterated, leaving right after remove keeps
                                    // the loop from going on over a changed list.
                                    break
                                }
                            }
                        }
                    } else {
                        val list = mainViewModel.getWhatsAppList(true)
                        for (path in paths) {
                            for (mStatus in list) {
                                if (mStatus.file.name == path) {
                                    val objectToDelete = File(mStatus.statusUri)
                                    objectToDelete.delete()
                                    if(!mStatus.extension.equals("mp4") && !mStatus.extension.equals("opus")){
                                        mainViewModel.getWhatsAppList(true).remove(mStatus)
                                    }
                                    else{
                                        mainViewModel.getWhatsAppList(false).remove(mStatus)
                                    }
                                    break
                                }
                            }
                        }
                    }
                } else {
                    // The business branches repeat the same matching and removal against
                    // getBusinessList.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        val list = mainViewModel.getBusinessList(true)
                        for (path in paths) {
                            for (mStatus in list) {
                                if (mStatus.file.name == path) {
                                    val objectToDelete = File(mStatus.statusUri)
                                    objectToDelete.delete()
                                    if(!mStatus.extension.equals("mp4") && !mStatus.extension.equals("opus")){
                                        mainViewModel.getBusinessList(true).remove(mStatus)
                                    }
                                    else{
                                        mainViewModel.getBusinessList(false).remove(mStatus)
                                    }
                                    break
                                }
                            }
                        }
                    } else {
                        val list = mainViewModel.getBusinessList(true)
                        for (path in paths) {
                            for (mStatus in list) {
                                if (mStatus.file.name == path) {
                                    val objectToDelete = File(mStatus.statusUri)
                                    objectToDelete.delete()
                                    if(!mStatus.extension.equals("mp4") && !mStatus.extension.equals("opus")){
                                        mainViewModel.getBusinessList(true).remove(mStatus)
                                    }
                                    else{
                                        mainViewModel.getBusinessList(false).remove(mStatus)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // Reloads once after all deletions rather than once per name; an exception in the
                // loop skips this reload.
                loadStatuses(uri)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
            loadingDialog.dismiss()

        }
    }

    /**
     * Empties the grid, then passes VISIBLE, the business texts and the layout's views to
     * Constants.showLayout. It differs from showEmptyWhatsAppLayout only in the body text and the
     * two emp_list strings.
     */
    fun showEmptyBusinessLayout() {
        statusList.clear()
        adapter?.updateList(statusList)
       Constants.showLayout(
            View.VISIBLE, getString(R.string.no_photo_to_show),
            getString(R.string.open_whatsapp_business_text),
            getString(R.string.come_again_text),
            getString(R.string.watch_status),
            binding.emptyLayout,
            binding.title,
            binding.body,
            binding.subBody,
            binding.openWhatsAppBtn,
            binding.progressBar,
            binding.noDataLayout,
            binding.noPerLayout,
            getString(R.string.emp_list_1B),
            getString(R.string.emp_list_2B),
            binding.body1,
            binding.body2
        )
    }

    /**
     * Same as showEmptyBusinessLayout but with the default source's open text and emp_list
     * strings.
     */
    fun showEmptyWhatsAppLayout() {
        statusList.clear()
        adapter?.updateList(statusList)
       Constants.showLayout(
            View.VISIBLE, getString(R.string.no_photo_to_show),
            getString(R.string.open_whatsapp),
            getString(R.string.come_again_text),
            getString(R.string.watch_status),
            binding.emptyLayout,
            binding.title,
            binding.body,
            binding.subBody,
            binding.openWhatsAppBtn,
            binding.progressBar,
            binding.noDataLayout,
            binding.noPerLayout,
            getString(R.string.emp_list_1),
            getString(R.string.emp_list_2),
            binding.body1,
            binding.body2
        )
    }

    /**
     * Returns nothing: the view model reloads for the given directory string with 0 as its first
     * argument, and results reach the grid through the LiveData observed in fetchData.
     */
    fun loadStatuses(dirUri: String) {
        mainViewModel.getUpdateData(
            0, requireActivity(),
            dirUri
        )
    }

    /**
     * Empties the grid first, so stale statuses never show behind the permission prompt. It then
     * fills the shared views with the grant texts; the open button passed here keeps its
     * ClickDispatcher listener.
     */
    fun showGrantPermissionLayout() {
        statusList.clear()
        adapter?.updateList(statusList)
       Constants.showPermissionLayout(
            getString(R.string.grantpermission),
            getString(R.string.body),
            getString(R.string.subbody),
            getString(R.string.allowaccess),
            binding.emptyLayout,
            binding.title,
            binding.body,
            binding.subBody,
            binding.openWhatsAppBtn,
            binding.progressBar,
            binding.noDataLayout,
            binding.noPerLayout
        )
    }

}
