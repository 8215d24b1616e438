/*
 * Hosts a three-page pager of image, video and saved lists for one of two status sources, chosen
 * by the "StatusFrag" argument, and manages the ad placeholders around it. onCreateView does the
 * work in order: it widens the pager's swipe threshold, resolves the status folder Uri and package
 * name, builds the view model from them, fills the adapter and tabs, then pushes the stored
 * selection to the image and video pages. passData later pushes a new selection through the same
 * adapter. The hide methods and onDestroyView act on the binding, which exists only after
 * onCreateView has run.
 */
package app.status

import app.status.ui.StatusPagerAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import app.binding.StatusHomeBinding
import app.statussaver.viewmodel.MainViewModelFactory
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import app.statussaver.AppPreferences
import app.statussaver.Constants
import app.statussaver.viewmodel.MainViewModel

class StatusFragment : Fragment() {

    /**
     * Assigned only in onCreateView and never cleared, so isViewReady and isReady turn true on the
     * first inflation and stay true after onDestroyView.
     */
    lateinit var binding: StatusHomeBinding
    val isViewReady get() = this::binding.isInitialized
    fun isReady() = isViewReady
    var viewModel: MainViewModel? = null

    /**
     * Holds the "StatusFrag" argument while the folder is chosen, then the stored selection from
     * AppPreferences, and later whatever passData receives.
     */
    private lateinit var value: String
    /**
     * Set only when the attaching context is an Activity, and reset to null in onDetach.
     */
    var attachedActivity: Activity? = null
    private var isFirstTime = true
    /**
     * On API 29 and below this keeps its previous value when no candidate folder exists: Uri.EMPTY
     * on the first inflation, or the Uri from an earlier one, since the field outlives the view.
     */
    var statusUri: Uri = Uri.EMPTY
    lateinit var whatsAppOrBusinessPackageName: String

    /**
     * Null until onCreateView runs, which is why passData checks it before looping.
     */
    private var pagerAdapter: StatusPagerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("MainActivitss", "on attach " + (context is Activity))
        if (context is Activity) {
            attachedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = StatusHomeBinding.inflate(inflater, container, false)

        // Reflection: triple the touch slop of the pager's inner RecyclerView
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView
        // mTouchSlop is read as an Int and written back tripled, so a slop of 8 becomes 24.
        // Each inflation builds a fresh pager, so the factor never compounds across view
        // recreation. getDeclaredField throws NoSuchFieldException if either name is absent.
        val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        field.isAccessible = true
        val touchSlop = field.get(recyclerView) as Int
        field.set(recyclerView, touchSlop * 3)

        // requireArguments throws when the fragment has no arguments, and the !! throws when the
        // bundle lacks "StatusFrag".
        value = requireArguments().getString("StatusFrag")!!

        // Determine the correct folder URI
        if (value == getString(R.string.whatsapp_status)) {
            // Q is API 29, so only API 30 and up take the fixed Uri from Constants.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                statusUri = Constants.statusFolderUri
            } else {
                // For Android below 11, use direct access to WhatsApp status folder
                val whatsAppStatusDir = when {
                    // The first folder that exists wins, so the alternative path is consulted only
                    // when the main one is missing.
                    Constants.whatsAppStatusDir.exists() -> Constants.whatsAppStatusDir
                    Constants.whatsAppMediaDir.exists() -> Constants.whatsAppMediaDir // Alternative path
                    else -> null
                }

                if (whatsAppStatusDir != null) {
                    statusUri = Uri.fromFile(whatsAppStatusDir)
                }
            }
            // Together with statusUri, this package name is handed to the view model factory
            // below.
            whatsAppOrBusinessPackageName = "com.whatsapp"
        } else {
            // Any argument other than the first string lands here, not only the business one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                statusUri = Constants.businessStatusUri
            } else {
                // For Android below 11, use direct access to WhatsApp Business status folder
                val whatsAppBusinessStatusDir = when {
                    Constants.businessStatusDir.exists() -> Constants.businessStatusDir
                    Constants.businessMediaDir.exists() -> Constants.businessMediaDir // Alternative path
                    else -> null
                }

                if (whatsAppBusinessStatusDir != null) {
                    statusUri = Uri.fromFile(whatsAppBusinessStatusDir)
                }
            }
            whatsAppOrBusinessPackageName = "com.whatsapp.w4b"
        }

        // The first factory argument is passed as a fixed true.
        val args = MainViewModelFactory(
            true, requireActivity(), statusUri, whatsAppOrBusinessPackageName
        )
        // The provider is scoped to this fragment, so when the view is recreated it returns the
        // existing MainViewModel and the factory with the new statusUri goes unused.
        viewModel = ViewModelProvider(this, args).get(MainViewModel::class.java)

        // Child pages are owned by childFragmentManager and follow this fragment's lifecycle.
        pagerAdapter = StatusPagerAdapter(childFragmentManager, lifecycle)

        val imageFragment = ImageFrag()
        val imageArgs = Bundle()
        // The pages receive the argument string here, before value is replaced by the stored
        // selection further down.
        imageArgs.putString("isWhatsAppOrBusiness", value)
        imageFragment.arguments = imageArgs

        val videoFragment = VideoFragment()
        val videoArgs = Bundle()
        videoArgs.putString("isWhatsAppOrBusiness", value)
        videoFragment.arguments = videoArgs

        val savedFragment = SavedFragment()
        val savedArgs = Bundle()
        savedArgs.putString("isWhatsAppOrBusiness", value)
        savedFragment.arguments = savedArgs

        // Insertion order fixes page positions 0, 1 and 2 as image, video and saved, matching the
        // tab order added below.
        pagerAdapter!!.addFragment(imageFragment)
        pagerAdapter!!.addFragment(videoFragment)
        pagerAdapter!!.addFragment(savedFragment)

        val viewPager: ViewPager2 = binding.viewPager
        val tabLayout: TabLayout = binding.tabLayout

        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = pagerAdapter

        viewPager.requestLayout()

        // isFirstTime is set again when the view goes, so each new tab layout gets its tabs once.
        if (isFirstTime) {
            // No mediator links tabs to pages here; only the two listeners registered below
            // connect them.
            tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.image)))
            tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.videos)))
            tabLayout.addTab(tabLayout.newTab().setText(resources.getString(R.string.saved)))
            isFirstTime = false
        }

        (activity as MainActivity?)!!.hideTabLayout = BindingHider(this)
        (activity as MainActivity?)!!.showTabLayout = BindingShower(this)

        // A new listener and callback are registered on each inflation, each bound to the new
        // views and to this fragment.
        binding.tabLayout.addOnTabSelectedListener(StatusTabListener(this))
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        println("abd: status frag oncreateview function called")

        // The !! throws if the fragment has no activity or getInstance returns null.
        val appPreferences = activity?.let { AppPreferences.getInstance(it) }
        value = appPreferences!!.getWhatsappSelection()

        // Only image and video pages receive updateData; the saved page keeps just its bundle
        // argument. Example: argument "A" and stored selection "B" leave the bundles holding "A"
        // while updateData gets "B".
        val items = pagerAdapter?.items
        if (items != null) {
            for (fragment in items) {
                if (fragment is ImageFrag) {
                    println("kqt: ImageFrag statusfrag")
                    fragment.updateData(value)
                } else if (fragment is VideoFragment) {
                    println("kqt: VideoFrag statusfrag")
                    fragment.updateData(value)
                }
            }
        }

        // With no network, every ad placeholder is hidden, both shimmers and both banner
        // containers.
        if (!Constants.isNetworkAvailable(requireActivity() as AppCompatActivity)) {
            hideTopAds()
            hideBannerAds()
            hideBottomBannerAds()
        } else {
            println("qtk: status frag else")
            val mainActivity = activity
            println("qtk: status frag activity not null")
            if ((mainActivity as MainActivity).isHomeNativeEnabled) {
                val preferences = AppPreferences.getInstance(mainActivity)
                // A missing key defaults to "top", but a null preferences object makes the
                // comparison null != "top", so the placeholder goes to the bottom.
                if (preferences?.prefs?.getString("HOME_NATIVE_GRAVITY", "top") == "top") {
                    if (this::binding.isInitialized) {
                        binding.shimmerViewContainer.visibility = View.VISIBLE
                        binding.shimmerViewContainer.startShimmer()
                        binding.shimmerBottomViewContainer.visibility = View.GONE
                        binding.shimmerBottomViewContainer.stopShimmer()
                    }
                } else {
                    if (this::binding.isInitialized) {
                        binding.shimmerBottomViewContainer.visibility = View.VISIBLE
                        binding.shimmerBottomViewContainer.startShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                        binding.shimmerViewContainer.stopShimmer()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ad views are removed from both containers so none stay attached to the discarded layout.
        binding.bottomAdViewContainer.removeAllViews()
        binding.adViewContainer.removeAllViews()
        isFirstTime = true
    }

    override fun onDetach() {
        super.onDetach()
        attachedActivity = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("MainActivitss", "onresume")
        if (!(activity as MainActivity).isResumeHandled) {
            val mainActivity = activity as MainActivity
        }
    }

    /**
     * Called before onCreateView, this only stores the string, and onCreateView then overwrites it
     * with the stored selection at the point where it reads preferences.
     */
    fun passData(whatapp: String) {
        println("kqt: passData function statusfrag")
        value = whatapp
        Log.d("kqt:", "isWhatsapp: $whatapp")
        println("kqt: passData function called")
        if (pagerAdapter != null) {
            for (fragment in pagerAdapter!!.items) {
                println("kqt: passData for each is called")
                Log.d("kqt:", "forEach :$fragment")
                if (fragment is ImageFrag) {
                    fragment.updateData(whatapp)
                } else if (fragment is VideoFragment) {
                    fragment.updateData(whatapp)
                }
            }
        }
    }

    /**
     * Registers each asset view by id, fills the text and icon views from the ad, and binds the ad
     * to the view as the final step.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.iconView = adView.findViewById(R.id.iv_icon)
        // This ImageView is separate from the registered iconView and is filled through Glide
        // further down.
        val icon = adView.findViewById<View>(R.id.icon) as ImageView

        (adView.headlineView as TextView).text = nativeAd.headline

        // The advertiser stands in for a missing body: a null body with advertiser "X" shows "X",
        // and with both null the view turns INVISIBLE so its layout space stays.
        if (nativeAd.body == null) {
            if (nativeAd.advertiser != null) {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.advertiser
            } else {
                adView.bodyView?.visibility = View.INVISIBLE
            }
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        if (adView.iconView != null && nativeAd.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
        }
        // The icon drawable goes into the unregistered icon view with disk caching set to ALL, in
        // addition to the direct copy into iconView above.
        Glide.with(requireContext())
            .load(nativeAd.icon?.drawable)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(icon)
        // Runs last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Both shimmer placeholders, top and bottom, are hidden and stopped; the guard makes this a
     * no-op before onCreateView.
     */
    fun hideTopAds() {
        if (this::binding.isInitialized) {
            binding.shimmerBottomViewContainer.visibility = View.GONE
            binding.shimmerBottomViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
            binding.shimmerViewContainer.stopShimmer()
        }
    }

    /**
     * Hides bottomAdViewContainer.
     */
    fun hideBannerAds() {
        if (this::binding.isInitialized) {
            binding.bottomAdViewContainer.visibility = View.GONE
        }
    }

    /**
     * Hides adViewContainer, the container holding the top placement, despite the method name.
     */
    fun hideBottomBannerAds() {
        if (this::binding.isInitialized) {
            binding.adViewContainer.visibility = View.GONE
        }
    }
}
