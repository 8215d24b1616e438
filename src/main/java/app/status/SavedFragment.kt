/*
 * Shows saved statuses in a grid through a StatusGridAdapter and reloads them from an
 * activity-scoped MainViewModel. onCreateView builds the view model, wires the observers and the
 * adapter, and onResume then asks the view model to refresh each time the fragment comes back.
 * SavedFragmentBridge starts child activities with request code 2112. When such an activity
 * returns OK, onActivityResult copies the list it left in DataHolder into the view model. The
 * adShown flag is shared with the bridge's ad listener so that an ad click is counted at most once
 * per fragment instance.
 */
package app.status

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.AppCallbacks
import app.binding.SavedFragmentBinding
import app.listeners.StatusActionClickListener
import app.observers.LoadingObserver
import app.statussaver.AppPreferences
import app.statussaver.Constants
import app.statussaver.viewmodel.MainViewModel
import app.statussaver.viewmodel.MainViewModelFactory
import app.status.ui.StatusGridAdapter
import holder.DataHolder
import com.google.firebase.analytics.FirebaseAnalytics
import model.status.StatusData
import java.util.Objects
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.WrapGridLayoutManager
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

class SavedFragment : Fragment() {
    lateinit var mainViewModel: MainViewModel
    lateinit var value: String
    var adapter: StatusGridAdapter? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var whatsAppOrBusinessPackageName: String
    /**
     * Set by SavedFragmentBridge.AdCloseListener after the first ad click so later clicks are not
     * counted again.
     */
    var adShown = false
    var folderUri: Uri = Uri.EMPTY
    /**
     * This list is the one handed to the adapter, while the bridge reads and writes
     * mainViewModel.savedItems instead.
     */
    @JvmField var savedItems = ArrayList<StatusData>()
    lateinit var binding : SavedFragmentBinding

    companion object {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2112 is the request code SavedFragmentBridge uses for every launch, so only results from
        // those activities are handled here.
        if (requestCode == 2112 && resultCode == Activity.RESULT_OK) {
            val temp = DataHolder.getInstance().savedData as ArrayList<StatusData>
            // The list is replaced only when the sizes differ: for example, 5 items before and 4
            // returned after a deletion trigger a replacement, while an equal count leaves the
            // current list in place.
            if (temp.size != mainViewModel.savedItems.size) {
                mainViewModel.savedItems = (temp)
            }
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = SavedFragmentBinding.inflate(layoutInflater, null, false)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val savedPreferences = AppPreferences.factory.getInstance(requireContext())!!
        value = savedPreferences.whatsappSelection
        Log.d("createdImageFrag", " saved frag onCreateView: " + value)
        // On API levels above Q, the folder comes from Constants.saveItFolderUri; otherwise it is
        // parsed from the savedStatusPath string.
        folderUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) Constants.saveItFolderUri else Uri.parse(Constants.savedStatusPath)
        whatsAppOrBusinessPackageName = "statussaver.saveit.videodownloader.downloadwhatsappstatus"
        // The provider is scoped to the activity, so other fragments of the same activity get this
        // same view model, and the factory arguments only take effect when the instance is first
        // created.
        mainViewModel = ViewModelProvider(requireActivity(), MainViewModelFactory(true, requireActivity(), folderUri, whatsAppOrBusinessPackageName)).get(MainViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view does not stack up duplicate observers.
        mainViewModel.businessLoadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this))
        binding.imageFragRecyclerView.layoutManager = WrapGridLayoutManager(requireContext())
        binding.imageFragRecyclerView.setHasFixedSize(true)
        // The host must be MainActivity for its toolbarTitle, and the cast fails if it is not.
        adapter = StatusGridAdapter(requireContext(), savedItems, getString(R.string.saved), DeleteStatusAction(this), (activity as MainActivity).toolbarTitle, mFirebaseAnalytics, SavedFragmentBridge(this))
        binding.imageFragRecyclerView.adapter = adapter

        // Which LiveData feeds AppCallbacks depends on the same API check that chose folderUri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            Objects.toString(Environment.getExternalStorageDirectory())
            context?.packageName
            mainViewModel.savedItemsLiveData.observe(viewLifecycleOwner, AppCallbacks(this))
        } else
            mainViewModel.savedListLiveData.observe(viewLifecycleOwner, AppCallbacks(this))
        // The 3 given to the click listener is the same value onResume passes as the first
        // argument of getUpdateData.
        binding.openWhatsAppBtn.setOnClickListener(StatusActionClickListener(this, 3))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // value is read once in onCreateView, so a selection changed later takes effect only after
        // the view is recreated.
        val statusUri = if (value == getString(R.string.whatsapp_status))
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        else "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
        mainViewModel.getUpdateData(3, requireActivity(), statusUri)
    }

}
