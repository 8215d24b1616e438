/*
 * Handles several clicks in one listener, picked by type, and casts target to the class that type
 * expects, so a mismatched pair throws. Type 0 toggles the Business box on the direct chat screen.
 * Type 1 opens the WhatsApp or Business source popup on the main screen, type 2 leaves the privacy
 * policy screen, and any other type opens the language screen from settings.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.status.SettingFragment
import app.statussaver.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.AppLanguage
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.PrivacyPolicy

class SelectionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val parent = target as DirectChat

                parent.mFirebaseAnalytics.logEvent("DIRECT_CHAT_ACTIVITY_B_WHATSAPP_CHECKBOX", null)

                run {
                    // The two boxes stay exclusive. WhatsApp is always cleared and Business is
                    // flipped, so both can end up unchecked. The boxes are set on this thread
                    // before DirectChatSwitchJob starts on the IO dispatcher.
                    parent.binding.updateCheckBox.isChecked = false
                    parent.binding.saveCheckBox.isChecked =
                        !parent.binding.saveCheckBox.isChecked
                    CoroutineScope(Dispatchers.IO).launch { DirectChatSwitchJob(parent).invokeSuspend() }
                }
            }

            1 -> {
                val parent = target as MainActivity
                // When the dropdown is disabled the tap does nothing, not even the analytics
                // event.
                if (parent.isDropdownEnabled) {
                    parent.firebaseAnalytics.logEvent("WHATSPP_AND_B_WHATSPP_SELECTION_DROPDOWN", null)
                    val popupWindow: PopupWindow
                    val displayMetrics = DisplayMetrics()
                    parent.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val screenWidth = displayMetrics.widthPixels
                    val screenHeight = displayMetrics.heightPixels
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(parent.window.attributes)
                    val popupWidth = (screenWidth * 0.7f).toInt()
                    val popupHeight = (screenHeight * 0.2f).toInt()
                    layoutParams.width = popupWidth
                    layoutParams.height = popupHeight
                    val layoutInflater =
                        parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val customView = layoutInflater.inflate(R.layout.popuplayout, null)
                    val popupWidthDp = parent.resources.getDimensionPixelSize(R.dimen._170sdp)
                    val popupHeightDp = parent.resources.getDimensionPixelSize(R.dimen._87sdp)
                    // The popup's size comes from the two dimension resources. The final true
                    // makes it focusable, so it takes key events such as back.
                    popupWindow = PopupWindow(customView, popupWidthDp, popupHeightDp, true)
                    val sdkInt = Build.VERSION.SDK_INT
                    popupWindow.elevation = 10.0f
                    // Only on API 22 are outside touches and a transparent background set
                    // explicitly. Without a background drawable, older PopupWindow versions do not
                    // dismiss on an outside touch.
                    if (sdkInt > Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
                        popupWindow.isOutsideTouchable = true
                        popupWindow.isTouchable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val whatsappStatusOption = customView.findViewById<ConstraintLayout>(R.id.whatsappStatus)
                    val businessWhatsAppOption = customView.findViewById<ConstraintLayout>(R.id.businessWhatsapp)
                    val whatsappStatusRadioButton = customView.findViewById<RadioButton>(R.id.whatsappStatusRadioButton)
                    val businessWhatsAppRadioButton = customView.findViewById<RadioButton>(R.id.businessWhatsappRadioButton)
                    val preferencesHelper = AppPreferences.getInstance(parent)!!
                    // Only a stored selection equal to the WhatsApp title checks the WhatsApp
                    // radio; any other value checks Business.
                    if (preferencesHelper.getWhatsappSelection() == parent.getString(R.string.whatsapp_status)) {
                        whatsappStatusRadioButton.isChecked = true
                        businessWhatsAppRadioButton.isChecked = false
                    } else {
                        whatsappStatusRadioButton.isChecked = false
                        businessWhatsAppRadioButton.isChecked = true
                    }
                    // Each listener gets the activity, the opposite radio, its own radio and the
                    // popup, in that order. A radio and its row share the same arguments, and the
                    // Business radio delegates to the row listener.
                    whatsappStatusRadioButton.setOnClickListener(WhatsappStatusRadioClickListener(parent, businessWhatsAppRadioButton, whatsappStatusRadioButton, popupWindow))
                    businessWhatsAppRadioButton.setOnClickListener(BusinessWhatsappRadioClickListener(parent,whatsappStatusRadioButton, businessWhatsAppRadioButton, popupWindow))
                    whatsappStatusOption.setOnClickListener(WhatsappStatusOptionClickListener(parent,businessWhatsAppRadioButton, whatsappStatusRadioButton, popupWindow))
                    businessWhatsAppOption.setOnClickListener(BusinessWhatsappOptionClickListener(parent,whatsappStatusRadioButton, businessWhatsAppRadioButton, popupWindow))
                    // The popup is placed at the window's top, moved left and down by the same
                    // 60sdp dimension, using the toolbar title container only for its window
                    // token.
                    popupWindow.showAtLocation(parent.binding.toolbarTitleContainer, Gravity.TOP, -(parent.resources.getDimensionPixelSize(R.dimen._60sdp)), parent.resources.getDimensionPixelSize(R.dimen._60sdp))
                }
            }

            2 -> {
                val parent = target as PrivacyPolicy

                parent.firebaseAnalytics.logEvent("BACK_FROM_PRIVACYPOLICY", null)
                // The event is logged before leaving, so it is sent even though the screen is
                // closing.
                parent.onBackPressed()
            }

            else -> {
                val parent = target as SettingFragment

                // Any type other than 0 to 2 ends up here, so it must come with a SettingFragment
                // target.
                parent.startActivity(Intent(parent.requireContext(), AppLanguage::class.java))
            }
        }
    }
}
