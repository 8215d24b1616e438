/*
 * When invokeSuspend is called, hands the chosen country's ISO code to the DirectChat screen's
 * view model to save as a preference.
 */
package app.listeners

import com.rilixtech.widget.countrycodepicker.Country
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatSaveStatusJob(private val chat : DirectChat, private val country: Country) {

    suspend fun invokeSuspend() {
        chat.mainViewModel.saveCountryNameCodePreferences(
            chat,
            country.iso,
        )
    }
}
