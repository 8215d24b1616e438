/*
 * Shows the video statuses of either WhatsApp or WhatsApp Business in a grid, and keeps that grid
 * in step with files that are found, deleted or auto-saved elsewhere. onCreateView reads the app
 * choice from AppPreferences and picks a source folder or tree URI for the Android version. It
 * then gets the activity-scoped MainViewModel and either shows a permission layout or starts
 * observing the view model's video LiveData, whose lists feed StatusGridAdapter. EventBus events,
 * handled from onStart until onDestroy, send new file names to onStatusReceived and deletions to
 * the view model's lists; both paths end by asking the view model to reload from a tree URI.
 * updateData repeats the source choice and permission checks when the user switches app.
 */
package app.status

import app.ads.CallbackRouter
import app.status.ui.StatusGridAdapter
import app.ui.listeners.ClickListener
import android.Manifest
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
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.VideoFragmentBinding
import app.statussaver.viewmodel.MainViewModelFactory
import holder.DataHolder
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import model.status.StatusData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.WrapGridLayoutManager
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import app.statussaver.AppPreferences
import app.statussaver.Constants
import app.statussaver.KeyValue
import app.statussaver.viewmodel.MainViewModel

class VideoFragment : Fragment() {

    /**
     * Built by hand in onCreateView from views looked up by id.
     */
    lateinit var binding: VideoFragmentBinding
    /**
     * This is the list first handed to the adapter. observeStatuses replaces it with each list the
     * LiveData delivers, so after that a clear() in updateData or the show methods empties that
     * delivered list too, not a private copy.
     */
    @JvmField var statusList: ArrayList<StatusData> = ArrayList()
    @JvmField var adapter: StatusGridAdapter? = null
    /**
     * Source folder for the selected app: a file URI at and below Q, a constant tree URI above Q.
     * It stays Uri.EMPTY when neither candidate directory exists, and onStatusReceived builds file
     * paths from its path.
     */
    var mainUri: Uri = Uri.EMPTY
    /**
     * Selected app label from AppPreferences. It is compared with the whatsapp_status string
     * resource to choose between the WhatsApp and Business branches; any other value takes the
     * Business branch.
     */
    lateinit var value: String
    lateinit var whatsAppOrBusinessPackageName: String
    lateinit var mainViewModel: MainViewModel



    /**
     * Created empty in onCreateView and given a progress view only while a delete event is being
     * processed.
     */
    lateinit var loadingDialog: AlertDialog
    /**
     * Mirrors loadingLiveData; while it is true, the list observer leaves the progress bar
     * visible.
     */
    var isLoading = false
    var adShown = false

    lateinit var mFirebaseAnalytics: FirebaseAnalytics


    /**
     * Delegates.notNull throws IllegalStateException if this is read before onResume assigns it.
     */
    var isPermissionGranted: Boolean by Delegates.notNull()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's layout_ attributes are not turned into
        // LayoutParams here; the fragment attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.video_fragment_layout, null, false)

        // every view of the layout must be present, otherwise the missing id is reported
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // All lookups run before the binding is built. body3, empty_iv and par_layout are only
        // checked for presence and are not kept in the binding.
        val body: AppCompatTextView = findRequired(R.id.body)
        val body1: AppCompatTextView = findRequired(R.id.body1)
        val body2: AppCompatTextView = findRequired(R.id.body2)
        findRequired<AppCompatTextView>(R.id.body3)
        findRequired<AppCompatImageView>(R.id.empty_iv)
        val emptyLayout: ConstraintLayout = findRequired(R.id.emptyLayout)
        val imageFragRecyclerView: RecyclerView = findRequired(R.id.image_frag_recyclerView)
        val noDataLayout: ConstraintLayout = findRequired(R.id.no_data_layout)
        val noPerLayout: ConstraintLayout = findRequired(R.id.no_per_layout)
        val openWhatsAppBtn: AppCompatTextView = findRequired(R.id.openWhatsApp_btn)
        findRequired<ConstraintLayout>(R.id.par_layout)
        val progressBar: ProgressBar = findRequired(R.id.progressBar)
        val subBody: AppCompatTextView = findRequired(R.id.subBody)
        val title: AppCompatTextView = findRequired(R.id.title)

        // The binding takes the root cast to ConstraintLayout, so the layout's root must be that
        // type or this cast throws ClassCastException.
        binding = VideoFragmentBinding(
            view as ConstraintLayout,
            body,
            body1,
            body2,
            emptyLayout,
            imageFragRecyclerView,
            noDataLayout,
            noPerLayout,
            openWhatsAppBtn,
            progressBar,
            subBody,
            title,
        )
        loadingDialog = AlertDialog.Builder(requireContext()).create()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The !! means a null instance from getInstance crashes here with NullPointerException.
        val appPrefs: AppPreferences = AppPreferences.getInstance(requireContext())!!
        value = appPrefs.whatsappSelection
        Log.d("eventValue","onCreateView: ")
        // At and below Q, the status directory is used if it exists, otherwise the media
        // directory; above Q, a stored tree URI is used. Example: on Android 10 with only the
        // media directory present, mainUri becomes a file URI of that directory.
        if (value == getString(R.string.whatsapp_status)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                var file = Constants.whatsAppStatusDir
                if (file.exists())
                {
                    mainUri = Uri.fromFile(file)
                }
                else
                {
                    file = Constants.whatsAppMediaDir
                    if (file.exists())
                    {
                        mainUri  = Uri.fromFile(file)
                    }
                }
            } else {
                mainUri = Constants.statusFolderUri
            }
            // This package name goes to the view model factory and into every StatusData built at
            // and below Q in onStatusReceived.
            whatsAppOrBusinessPackageName = "com.whatsapp"

        } else {
            // Same fallback as above, using the Business directories and URI.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                var file = Constants.businessStatusDir
                if (file.exists())
                {
                    mainUri = Uri.fromFile(file)
                }
                else
                {
                    file = Constants.businessMediaDir
                    if (file.exists())
                    {
                        mainUri  = Uri.fromFile(file)
                    }
                }
            } else {
                mainUri = Constants.businessStatusUri
            }
            whatsAppOrBusinessPackageName = "com.whatsapp.w4b"

        }



        val appProMode = false
        // The view model is scoped to the activity, so every fragment of that activity shares one
        // MainViewModel. ViewModelProvider calls the factory only when no instance exists yet, so
        // the mainUri and package name passed here take effect only on first creation.
        mainViewModel = ViewModelProvider(
            requireActivity(),
            MainViewModelFactory(appProMode, requireActivity(), mainUri, whatsAppOrBusinessPackageName)
        ).get(MainViewModel::class.java)

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again by the next onCreateView.
        mainViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { loading: Boolean ->
                isLoading = loading
            })



        // Permission gate. Above Q, both the persisted folder grant and a write check on the fixed
        // tree URI must pass. At and below Q, both the READ and WRITE external storage runtime
        // permissions must be granted. Any failure shows the permission layout instead of
        // observing.
        if (value == getString(R.string.whatsapp_status)) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (!Constants.hasStatusFolderPermission(requireActivity())  || !Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", requireContext())) {
                    showPermissionLayout()

                } else {
                    // observeStatuses runs before the adapter below exists. This works because
                    // LiveData delivers values only once the view lifecycle is at least STARTED,
                    // which is after onCreateView has returned.
                    observeStatuses()
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showPermissionLayout()
                } else {
                    observeStatuses()
                }
            }

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            if (!Constants.hasBusinessFolderPermission(requireActivity()) || !Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses", requireContext())) {
                showPermissionLayout()
            } else {
                observeStatuses()
            }

        } else {

            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionLayout()
            } else {
                observeStatuses()
            }
        }



        binding.openWhatsAppBtn.setOnClickListener { v: View? ->
            if (value == "WhatsApp Status") {
                Constants.openApp(
                    requireActivity(), "com.whatsapp"
                )
            } else if (value == "WhatsApp Business") {
                Constants.openApp(
                    requireActivity(), "com.whatsapp.w4b"
                )
            }
        }
        binding.openWhatsAppBtn.setOnClickListener(ClickListener(this, 5))


        // setHasFixedSize tells RecyclerView that changes to the items never resize the recycler
        // itself.
        binding.imageFragRecyclerView.layoutManager = WrapGridLayoutManager(
            requireContext()
        )

        binding.imageFragRecyclerView.setHasFixedSize(true)

        // The adapter starts with the current statusList reference and MainActivity's toolbar
        // title, so the fragment must be hosted by MainActivity or this cast throws.
        adapter = StatusGridAdapter(
            requireContext(), statusList, getString(R.string.videos),
            NoOpOverlay(),
            (activity as MainActivity).toolbarTitle, mFirebaseAnalytics,
            AdGatedIntentLauncher(this)
        )
        binding.imageFragRecyclerView.adapter = adapter



        return binding.root
    }

    /**
     * Unregistering in onDestroy rather than onStop means events still reach the fragment while it
     * is stopped, as long as the instance exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        Log.d("eventValue","onStart: ")

        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


    }

    /**
     * Re-checks the same permissions as onCreateView each time the fragment resumes, for example
     * after returning from the system permission screen. A pass only sets isPermissionGranted and
     * returns; a failure sets it to false and shows the permission layout.
     */
    override fun onResume() {
        super.onResume()
        Log.d("eventValue","onResume: ")
        if (value == getString(R.string.whatsapp_status)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Log.d("checkPermissionLayout","isPermissionGranted : "+Constants.hasBusinessFolderPermission(requireActivity()))
                if (Constants.hasStatusFolderPermission(requireActivity()) && Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", requireContext())) {
                    isPermissionGranted = true
                    return
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    isPermissionGranted = true
                    return
                }
            }

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (Constants.hasBusinessFolderPermission(requireActivity()) && Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses", requireContext())) {
                isPermissionGranted = true
                return
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isPermissionGranted = true
                return
            }
        }
        isPermissionGranted = false
        showPermissionLayout()

    }

    override fun onPause() {
        super.onPause()
        Log.d("eventValue","onPause: ")
    }


    //on Status received
    fun onStatusReceived(autoSave: Boolean, fileName: String) {
        // Handles one new status file name and ignores the event when no activity is attached. The
        // tree URI is chosen from value, while appType comes from the toolbar title text.
        if (activity != null) {
            Log.d("onprogress", "message received in video frag")
            val treeUri: String = if (value == getString(R.string.whatsapp_status)) {
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            } else {
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
            }
            val appType = (activity as MainActivity).toolbarTitle.text

            // Ref.ObjectRef gives the worker thread and the code further down one shared, mutable
            // slot for the resulting StatusData.
            val dataRef = Ref.ObjectRef<StatusData?>()
            // Above Q the file is resolved on a background thread, which makes the auto-save
            // itself once dataRef is set; at and below Q the check further down does.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                try {
                    // The loader receives dataRef, and its element is read after run() returns.
                    // act is captured before the thread starts, so the later runOnUiThread call
                    // does not go through the fragment's activity getter on a background thread.
                    val statusFileLoader = StatusFileLoader(this, fileName, dataRef, appType, treeUri)
                    val act = activity as MainActivity
                    Thread {
                        statusFileLoader.run()
                        val data = dataRef.element
                        // The save is posted back to the main thread. A null element skips the
                        // save.
                        if (autoSave && data != null) act.runOnUiThread { mainViewModel.saveStatusToDownloads(data, act) }
                    }.start()
                    // Returning here skips the auto-save block at the end, which would otherwise
                    // run before the thread has set dataRef.
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reads the selection from preferences again instead of using value, defaulting to
                // "WhatsApp Status" when the instance is null.
                val string =
                    AppPreferences.getInstance(requireActivity())?.whatsappSelection ?: "WhatsApp Status"
                // The path is mainUri.path plus the received name. The title drops the last four
                // characters: "abc.mp4" gives "abc", and a name shorter than four characters would
                // throw StringIndexOutOfBoundsException.
                val basePath = File(mainUri.path, fileName)
                if (string.equals(getString(R.string.whatsapp_status), ignoreCase = true)) {
                    //save status data to model
                    val data = StatusData(
                        basePath.absolutePath,
                        Constants.getBusinessStatusPath() + basePath.name,
                        basePath.name.substring(0, basePath.name.length - 4),
                        Constants.getFileExtension(basePath), Constants.savedStatusPath,
                        whatsAppOrBusinessPackageName, Constants.getMimeType(basePath),false,basePath,false
                    )
                    dataRef.element = data

                    // Adds the item to the view model's list with false as the second argument.
                    // loadStatuses below then asks the view model to refresh from treeUri.
                    mainViewModel.addWhatsAppItem(data, false)
                } else {
                    //save status data to model
                    val data = StatusData(
                        basePath.absolutePath,
                        Constants.getWhatsAppStatusPath() + basePath.name,
                        basePath.name.substring(0, basePath.name.length - 4),
                        Constants.getFileExtension(basePath), Constants.savedStatusPath,
                        whatsAppOrBusinessPackageName,
                        Constants.getMimeType(basePath),false,basePath,false

                    )
                    dataRef.element = data

                    mainViewModel.addBusinessItem(data, false)
                }

                loadStatuses(treeUri)

            }
            // Reached only at and below Q, or after the background path failed. It saves on this
            // thread using the StatusData held in dataRef.
            if (autoSave) {
                //STATUS AUTO SAVE
                val data = dataRef.element
                if (data != null) {
                    mainViewModel.saveStatusToDownloads(data, (activity as MainActivity))
                }
            }
        }
    }



    /**
     * Adds two observers to the same LiveData, both tied to the view lifecycle. The first pushes
     * each non-null list to the adapter, adopts it as statusList and hides the progress bar unless
     * a load is still running. The second is a CallbackRouter built with this fragment and 1.
     */
    fun observeStatuses() {
        mainViewModel.whatsAppVideosLiveData.observe(viewLifecycleOwner,
            Observer { list: ArrayList<StatusData>? ->
                if (list != null) {
                    adapter?.updateList(list)
                    statusList=list
                    if (!isLoading) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            })
        mainViewModel.whatsAppVideosLiveData.observe(viewLifecycleOwner, CallbackRouter(this, 1))
    }




    /**
     * Sticky and delivered on the main thread, so a matching event posted before registration
     * arrives on register. Each handled key removes its sticky copy first, so a later register
     * does not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: KeyValue<Any>) {
        // Both new-file keys carry the file name as a String value; any other type throws
        // ClassCastException on the cast. false marks a plain new file, while true also asks for
        // an auto-save.
        if (event.key == "WHATSAPP_EVENT_FROM_SERVICE_TO_IMAGE_FRAG_FOR_VIDEO") {
            EventBus.getDefault().removeStickyEvent(event)
            onStatusReceived(false, event.value as String)
        } else if (event.key == "WHATSAPP_EVENT_AUTO_SAVE_SERVICE_TO_VID_FRAG") {
            EventBus.getDefault().removeStickyEvent(event)
            onStatusReceived(true, event.value as String)
        } else if (event.key == "WHATSAPP_EVENT_DELETE_FROM_DIRECTORY_OBSERVER_TO_WHATSAPP_FRAGMENT_FOR_VIDEO") {

            // Deletion event: its value is a list of file names to drop from the view model's
            // lists.
            EventBus.getDefault().removeStickyEvent(event)
            //checking origin i.e whatsapp directory or b4w directory
            val appType = (activity as MainActivity).toolbarTitle.text
            // Above Q, the fixed tree URI for the app named in the toolbar title is used; at and
            // below Q, this expression yields an empty string.
            val treeUri: String = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (appType == getString(R.string.whatsapp_status)) {
                    Constants.statusFolderUri.toString()
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                } else {
                    Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses%2F")
                        .toString()
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                }
            } else {
                if (appType == getString(R.string.whatsapp_status)) {
                    Constants.getBusinessStatusPath()
                } else {
                    Constants.getWhatsAppStatusPath()
                }
                ""
            }
            // Unchecked star cast. Entries are compared by equality with File.name below, so only
            // String entries can match.
            val dataList = event.value as ArrayList<*>


            // The progress dialog ignores outside touches while the deletion runs. It is dismissed
            // after the try, so an exception still closes it.
            val inflater = requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.progressdialoglayout, null)
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setView(view)
            loadingDialog.show()
            try {
                if (appType == getString(R.string.whatsapp_status)) {
                    // For each name, only the first item in getWhatsAppList(false) whose file name
                    // matches is handled. Its statusUri file is deleted, and it is removed from
                    // the list returned for true, unless its extension is mp4 or opus, in which
                    // case it is removed from the false list.
                    val list: ArrayList<StatusData> = mainViewModel.getWhatsAppList(false)

                    for (path in dataList) {
                        val iterator: MutableIterator<StatusData> = list.iterator()
                        while (iterator.hasNext()) {
                            val savedItem: StatusData = iterator.next()
                            if (savedItem.file.name == path) {
                                File(savedItem.statusUri).delete()
                                (if (savedItem.extension != "mp4" && savedItem.extension != "opus") {
                                    mainViewModel.getWhatsAppList(true)
                                } else {
                                    mainViewModel.getWhatsAppList(false)
                                }).remove(savedItem)
                                // The break exits before iterator.next() runs again. If the
                                // removal list is the same object being iterated, continuing would
                                // raise ConcurrentModificationException.
                                break
                            }
                        }
                    }
                } else {
                    // Same matching, deletion and removal, against the Business lists.
                    val list: ArrayList<StatusData> = mainViewModel.getBusinessList(false)

                    for (path in dataList) {
                        val iterator: MutableIterator<StatusData> = list.iterator()
                        while (iterator.hasNext()) {
                            val savedItem: StatusData = iterator.next()
                            if (savedItem.file.name == path) {
                                File(savedItem.statusUri).delete()
                                (if (savedItem.extension != "mp4" && savedItem.extension != "opus") {
                                    mainViewModel.getBusinessList(true)
                                } else {
                                    mainViewModel.getBusinessList(false)
                                }).remove(savedItem)
                                break
                            }
                        }
                    }
                }



                // Asks the view model to reload for treeUri once every name has been processed.
                loadStatuses(treeUri)




            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadingDialog.dismiss()
        }
    }

    /**
     * Every reload in this class goes through here, calling getUpdateData with 1 and the host
     * activity.
     */
    fun loadStatuses(treeUri: String) {
        mainViewModel.getUpdateData(1, requireActivity(), treeUri)

    }

    /**
     * Called with a new app selection. It empties the grid at once, then, in the deferred block,
     * redoes the source choice, the permission checks and the reload for the new value.
     */
    fun updateData(selection: String) {
        Log.d("passData", "updateData in image Frag: $selection")

        statusList.clear()
        adapter?.updateList(statusList)


        value = selection
        Log.d("createdImageFrag", " image frag onCreateView: " + value)

        // launchWhenStarted suspends the block while the fragment is below STARTED, so a call made
        // while stopped runs after the next onStart.
        lifecycleScope.launchWhenStarted {
            val treeUri: String
            if (value == getString(R.string.whatsapp_status)) {

                treeUri =
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"

                // Same directory and URI fallback as onCreateView. mainUri and the package name
                // are updated here, while mainViewModel keeps the existing instance.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                    var file = Constants.whatsAppStatusDir
                    if (file.exists())
                    {
                        mainUri = Uri.fromFile(file)
                    }
                    else
                    {
                        file = Constants.whatsAppMediaDir
                        if (file.exists())
                        {
                            mainUri  = Uri.fromFile(file)
                        }
                    }
                } else {
                    mainUri = Constants.statusFolderUri
                }

                whatsAppOrBusinessPackageName = "com.whatsapp"

            } else {

                treeUri =
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                    var file = Constants.businessStatusDir
                    if (file.exists())
                    {
                        mainUri = Uri.fromFile(file)
                    }
                    else
                    {
                        file = Constants.businessMediaDir
                        if (file.exists())
                        {
                            mainUri  = Uri.fromFile(file)
                        }
                    }

                    Log.d("mainUri","mainUri is: "+mainUri)
                } else {
                    mainUri = Constants.businessStatusUri
                }

                whatsAppOrBusinessPackageName = "com.whatsapp.w4b"

            }


            if (value == getString(R.string.whatsapp_status)) {


                // Above Q, only the folder grant and the write check decide. At and below Q, the
                // app must also be installed; otherwise an empty-state layout is shown instead of
                // the permission layout.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {


                    if (!Constants.hasStatusFolderPermission(requireActivity())  || !Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", requireContext())) {

                        adapter?.updateList(ArrayList())

                        showPermissionLayout()


                    } else {
                        loadStatuses(treeUri)
                    }
                }
                else {
                    val isWhatsAppInstalled = Constants.isAppInstalled(requireContext(), "com.whatsapp", getString(
                        R.string.whatsapp
                    ))
                    if (isWhatsAppInstalled) {

                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ) {

                            showPermissionLayout()
                        } else {
                            loadStatuses(treeUri)
                        }
                    } else {

                        // statusList has just been emptied, so this branch always shows the
                        // open-WhatsApp layout.
                        statusList.clear()

                        if (statusList.isEmpty()) {
                            showOpenWhatsAppLayout()
                        }
                    }
                }




            } else {

                // Business above Q has no install check, only the grant and the write check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    if (!Constants.hasBusinessFolderPermission(requireActivity()) || !Constants.canWriteToUri("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses", requireContext()) ) {

                        showPermissionLayout()


                    } else {
                        loadStatuses(treeUri)
                        Log.d("statusList","updateData business: "+statusList.size)
                    }
                }
                else{


                    val isBusinessInstalled = Constants.isAppInstalled(requireContext(), "com.whatsapp.w4b", getString(R.string.whatsappBusiness))

                    if (isBusinessInstalled) {

                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        ) {

                            showPermissionLayout()
                        } else {
                            loadStatuses(treeUri)
                        }
                    } else {

                        // When Business is not installed at and below Q, the no-video layout with
                        // the Business strings is shown.
                        statusList.clear()

                        if (statusList.isEmpty()) {
                            showNoVideoLayout()
                        }

                    }
                }




            }
        }
    }

    /**
     * Empties the grid, then passes the permission strings and every empty-state view of the
     * binding to Constants.showPermissionLayout.
     */
    fun showPermissionLayout() {


        statusList.clear()
        adapter?.updateList(statusList)
        Constants.showPermissionLayout(
            getString(R.string.grantpermission), getString(R.string.body),
            getString(R.string.subbody), getString(R.string.allowaccess),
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

    /**
     * Business empty state: Constants.showLayout receives View.VISIBLE, the title, body and button
     * strings, the views, and the two emp_list B strings for body1 and body2.
     */
    fun showNoVideoLayout() {


        statusList.clear()
        adapter?.updateList(statusList)
        Constants.showLayout(
            View.VISIBLE, getString(R.string.no_video_to_show),
            getString(R.string.open_whatsapp_business_text),
            getString(R.string.come_again_text),
            getString(R.string.watch_status), binding.emptyLayout,
            binding.title,
            binding.body,
            binding.subBody,
            binding.openWhatsAppBtn,
            binding.progressBar,
            binding.noDataLayout,
            binding.noPerLayout,
            getString(R.string.emp_list_1B),
            getString(R.string.emp_list_2B),
            binding.body1, binding.body2
        )
    }

    /**
     * Same as showNoVideoLayout, but with open_whatsapp and the emp_list_1 and emp_list_2 strings
     * for the WhatsApp case.
     */
    fun showOpenWhatsAppLayout() {
        statusList.clear()
        adapter?.updateList(statusList)

        Constants.showLayout(
            View.VISIBLE,
            getString(R.string.no_video_to_show),
            getString(R.string.open_whatsapp),
            getString(R.string.come_again_text),
            getString(R.string.watch_status), binding.emptyLayout,
            binding.title,
            binding.body,
            binding.subBody,
            binding.openWhatsAppBtn,
            binding.progressBar,
            binding.noDataLayout,
            binding.noPerLayout,
            getString(R.string.emp_list_1),
            getString(R.string.emp_list_2),
            binding.body1, binding.body2
        )
    }


    /**
     * On request code 2112 with RESULT_OK, the list held by the DataHolder singleton replaces
     * savedItems only when the sizes differ. For example, 5 held against 4 saved swaps in the new
     * list, while equal sizes keep the old list even if the contents differ. The unchecked cast
     * requires DataHolder to hold an ArrayList of StatusData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2112) {
            if (resultCode == Activity.RESULT_OK) {
                val list: ArrayList<StatusData> =
                    DataHolder.getInstance().savedData as ArrayList<StatusData>


                if (list.size != mainViewModel.savedItems.size) {
                    mainViewModel.savedItems = list
                }
            }
        }
    }

    companion object
}
