/*
 * Sends the message typed on the direct-chat screen to the typed number through WhatsApp or
 * WhatsApp Business. The view model's update flag selects WhatsApp and its save flag selects
 * Business, and they are checked in that order. The chosen app's install check gates the send.
 * Each failure case posts its reaction to the UI thread, since this suspend function may run off
 * it.
 */
package app.listeners

import android.os.Looper
import app.room.support.CallbackRunnable
import app.room.support.DispatchRunnable
import app.statussaver.Constants
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat
import android.widget.Toast

suspend fun DirectChat.sendDirectMessage() {
        // Looper.prepare throws if the thread already has a Looper, so it runs only on a thread
        // without one.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        val viewModel = mainViewModel
        if (viewModel.isUpdateFlagSet(this)) {
            if (Constants.isAppInstalled(this, "com.whatsapp", getString(R.string.whatsapp))) {
                val countryCode =
                    binding.countryCodePicker.getSelectedCountryCodeWithPlus()
                // The picker's code with its plus sign is joined to the typed number, e.g. "+91" +
                // "9876543210" gives "+919876543210". sendWhatsAppMessage URL-encodes that into
                // the api.whatsapp.com link.
                val fullNumber = countryCode + binding.registeredPhoneTextView.getText()
                Constants.sendWhatsAppMessage(
                    this,
                    fullNumber,
                    binding.messageInput.getText().toString(),
                    "com.whatsapp"
                )
            } else {
                // Posted with runOnUiThread because this coroutine may not be on the main thread.
                runOnUiThread(CallbackRunnable(this, 5))
            }
        } else {
            if (viewModel.isSaveFlagSet(this)) {
                if (Constants.isAppInstalled(
                        this,
                        "com.whatsapp.w4b",
                        getString(R.string.businesswhtsapp)
                    )
                ) {
                    val countryCode =
                        binding.countryCodePicker.getSelectedCountryCodeWithPlus()
                    val fullNumber = countryCode + binding.registeredPhoneTextView.getText()
                    Constants.sendWhatsAppMessage(
                        this,
                        fullNumber,
                        binding.messageInput.getText().toString(),
                        "com.whatsapp.w4b"
                    )
                } else {
                    // A Toast has to be shown from the UI thread, hence the post.
                    runOnUiThread { Toast.makeText(applicationContext, getString(R.string.business_whatsapp_not_installed), Toast.LENGTH_SHORT).show() }
                }
            } else if (viewModel.isSaveFlagSet(this)) {

            } else {
                // Reached only when neither flag is set.
                if (!viewModel.isUpdateFlagSet(this)) {
                    runOnUiThread(DispatchRunnable(this, 5))
                }
            }
        }
    }
