package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatSwitchJob (private val chat: DirectChat) {

        /**
         * Reverses the ad toggle job: saves the direct-chat switch state and always clears the
         * fetch flag.
         */
        suspend fun invokeSuspend(){
            val isChecked = chat.binding.saveCheckBox.isChecked
            chat.mainViewModel.saveBooleanSetting(chat, isChecked)
            chat.mainViewModel.saveFetchFlag(chat, false)
        }


}
