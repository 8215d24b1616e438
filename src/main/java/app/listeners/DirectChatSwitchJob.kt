package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatSwitchJob (private val chat: DirectChat) {

        /**
         * The mirror of DirectChatWhatsappChoiceJob: saves the Business choice and always clears
         * the WhatsApp one.
         */
        suspend fun invokeSuspend(){
            val isChecked = chat.binding.saveCheckBox.isChecked
            chat.mainViewModel.saveBooleanSetting(chat, isChecked)
            chat.mainViewModel.saveFetchFlag(chat, false)
        }


}
