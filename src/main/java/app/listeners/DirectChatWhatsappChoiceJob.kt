package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatWhatsappChoiceJob(private val  chat : DirectChat) {

     suspend fun invokeSuspend() {
         val isChecked = chat.binding.updateCheckBox.isChecked
        // Stores the WhatsApp choice, then always resets the Business one to false.
        chat.mainViewModel.saveFetchFlag(chat, isChecked)
        chat.mainViewModel.saveBooleanSetting(chat, false)
    }
}
