package app.listeners2

import app.country.Country
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatSaveStatusJob(private val chat : DirectChat, private val country: Country) {

    suspend fun invokeSuspend() {
        // Only country.iso is stored; no other Country field is saved.
        chat.viewModel.saveCountryNameCodePreferences(
            chat,
            country.iso,
        )
    }
}
