/*
 * Sets up a screen that chooses WhatsApp or WhatsApp Business from the "toolbarTitle" intent
 * extra, finds that app's status location, and builds a MainViewModel from both. In onCreate the
 * title picks the package name and Uri, and the view model is created with them. Two main-thread
 * coroutines then run: one applies the stored country code to the picker, and the other writes the
 * app-choice flags and copies them into the two checkboxes. Buttons, checkboxes and the country
 * picker each get a listener built from this activity and an index. Back presses are logged to
 * Firebase Analytics.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities

import actions.WhatsappCheckBoxClickListener
import ads.CountryChangeListener
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.DirectChatBinding
import app.datastore.DataStoreManager
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.StatusActionClickListener
import listeners.BusinessCheckBoxClickListener
import listeners.WhatsappIconClickListener
import listeners.BusinessIconClickListener
import app.listeners.BaseActivity
import app.listeners.DialogClickListener
import app.listeners.MultiActionClickListener
import app.listeners.SelectionClickListener
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import app.statussaver.Constants
import app.statussaver.viewmodel.MainViewModel
import app.statussaver.viewmodel.MainViewModelFactory
import java.util.Locale

class DirectChat : BaseActivity<DirectChatBinding>() {
    lateinit var mainViewModel: MainViewModel

    lateinit var toolbarTitle: String
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Stays Uri.EMPTY when, on Android 10 or lower, neither candidate folder exists.
     */
    var statusUri: Uri = Uri.EMPTY
    /**
     * Set to one of two package names in onCreate before the view model is built, so reading it
     * any earlier throws.
     */
    lateinit var  selectedPackage : String
    companion object {
        /**
         * Index 0 is handed to several of the click listeners created in onCreate.
         */
        const val DEFAULT_INDEX = 0
    }


    @SuppressLint("ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DirectChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra must be present or the !! throws, and any value other than the whatsapp_status
        // string selects the Business branch.
        toolbarTitle= intent.getStringExtra("toolbarTitle")!!
        mFirebaseAnalytics =  FirebaseAnalytics.getInstance(this)

if (toolbarTitle== getString(R.string.whatsapp_status)){
    // Above Q (Android 11 and later) the Uri comes from Constants, while older versions use a file
    // folder instead.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      statusUri = Constants.statusFolderUri
    } else {
        // Prefers the status folder and falls back to the media folder only when the status folder
        // is missing.
        val whatsappDir = Constants.whatsAppStatusDir.takeIf { it.exists() } ?: Constants.whatsAppMediaDir
        if (whatsappDir.exists()) {
            statusUri = Uri.fromFile(whatsappDir)
        }
    }
    selectedPackage = "com.whatsapp"
}else{
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        statusUri =  Constants.businessStatusUri


    } else {
        // Android 10 and below

        val businessDir = Constants.businessStatusDir.takeIf { it.exists() } ?: Constants.businessMediaDir
        if (businessDir.exists()) {
            statusUri = Uri.fromFile(businessDir)
        }
    }
    selectedPackage = "com.whatsapp.w4b"
}
        // ViewModelProvider reuses an existing instance for this activity, so the factory
        // arguments only take effect when no view model exists yet, for example not after a
        // rotation.
        mainViewModel= ViewModelProvider(this, MainViewModelFactory(true,this,statusUri,selectedPackage))[MainViewModel::class.java]


        CoroutineScope(Dispatchers.Main).launch {
    binding.countryCodePicker.setDefaultCountryUsingNameCodeAndApply(DataStoreManager.getInstance()
        .getCountryUsingNameCode(this@DirectChat).uppercase(
            Locale.ROOT))

 }


        binding.firstButton.setOnClickListener(StatusActionClickListener(this,DEFAULT_INDEX))
        binding.updateCheckBox.setOnClickListener(WhatsappCheckBoxClickListener(this,1 ))

        binding.secondButton.setOnClickListener( SelectionClickListener(this,DEFAULT_INDEX))
        binding.saveCheckBox.setOnClickListener(BusinessCheckBoxClickListener(this,DEFAULT_INDEX))
        binding.thirdButton.setOnClickListener( DialogClickListener(this, DEFAULT_INDEX))
        binding.countryCodePicker.setOnCountryChangeListener(CountryChangeListener(this,3))


        CoroutineScope(Dispatchers.Main).launch {
            try {
                val whatsapp = getString(R.string.whatsapp_status)
                val business = getString(R.string.businesswhtsapp)
                val isWhatsAppInstalled =Constants.isAppInstalled(this@DirectChat, "com.whatsapp",whatsapp)
                val isWhatsAppBusinessInstalled =Constants.isAppInstalled(this@DirectChat, "com.whatsapp.w4b",business)
                // An installed app outranks the title. With only Business installed and the
                // WhatsApp title, the Business values are still written, and the title decides
                // only when both apps or neither are installed.
                if (isWhatsAppInstalled && isWhatsAppBusinessInstalled) { // two apps installed
                    if (toolbarTitle==whatsapp) { // true for whatsapp false for w4b
                         // Every branch writes the pair with opposite values: fetch true and
                         // setting false for WhatsApp, and the reverse for Business.
                         mainViewModel.saveFetchFlag(this@DirectChat,true)
                         mainViewModel.saveBooleanSetting(this@DirectChat,false)

                    } else {
                        // this is for whatsapp business
                        mainViewModel.saveBooleanSetting(this@DirectChat,true)
                        mainViewModel.saveFetchFlag(this@DirectChat,false)
                    }

                    // double apps installed end



                } else if (isWhatsAppInstalled) { // ordinary whatsapp checks
                    mainViewModel.saveFetchFlag(this@DirectChat,true)
                    mainViewModel.saveBooleanSetting(this@DirectChat,false)

                } else if (isWhatsAppBusinessInstalled) { // ordinary business whatsapp checks

                    mainViewModel.saveBooleanSetting(this@DirectChat,true)
                    mainViewModel.saveFetchFlag(this@DirectChat,false)
                }
                else if (toolbarTitle==whatsapp) { // no whatsapp app installed

                    mainViewModel.saveFetchFlag(this@DirectChat,true)
                    mainViewModel.saveBooleanSetting(this@DirectChat,false)

                } else { // no business whatsapp installed

                    mainViewModel.saveBooleanSetting(this@DirectChat,true)
                    mainViewModel.saveFetchFlag(this@DirectChat,false  )
                }

                // These reads come after the writes above, so the checkboxes show the values just
                // saved. If anything in the block throws, the exception is printed and the
                // checkboxes keep their layout state.
                binding.updateCheckBox.isChecked = mainViewModel.isUpdateFlagSet(this@DirectChat)
                binding.saveCheckBox.isChecked = mainViewModel.isSaveFlagSet(this@DirectChat)



            }catch (e:Exception){e.printStackTrace()}
        }
        binding.countryCodePicker.registerPhoneNumberTextView(binding.registeredPhoneTextView)


        binding.fourthButton.setOnClickListener(WhatsappIconClickListener(this, 0))
        binding.fifthButton.setOnClickListener( MultiActionClickListener(this, 1))
        binding.sixthButton .setOnClickListener (BusinessIconClickListener(this, 0))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        return DirectChatBinding.inflate(layoutInflater)
    }
    override fun initViews() {

    }
    override fun onBackPressed() {
        super.onBackPressed()

        // The event is logged after the superclass has handled the back press, with no parameters
        // attached.
        mFirebaseAnalytics.logEvent("DIRECT_CHAT_BACK_PRESS", null)

    }
}
