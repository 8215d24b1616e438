/*
 * Stores the direct chat Business check box state, then resets the WhatsApp choice to false.
 */
package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatBusinessChoiceJob(private val chat : DirectChat)  {

    suspend fun invokeSuspend() {
        val isChecked = chat.binding.saveCheckBox.isChecked
        chat.mainViewModel.saveBooleanSetting(chat, isChecked)
        chat.mainViewModel.saveFetchFlag(chat, false)
    }


}
