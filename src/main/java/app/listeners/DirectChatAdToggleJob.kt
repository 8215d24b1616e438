package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatAdToggleJob(private val  chat : DirectChat) {

     suspend fun invokeSuspend() {
         val isChecked = chat.binding.updateCheckBox.isChecked
        // Stores the ad switch state, then always resets the other boolean setting to false.
        chat.mainViewModel.saveFetchFlag(chat, isChecked)
        chat.mainViewModel.saveBooleanSetting(chat, false)
    }
}
