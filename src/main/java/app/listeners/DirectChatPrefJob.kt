package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

class DirectChatPrefJob(private val ac : DirectChat)  {

    /**
     * Same steps as DirectChatSwitchJob: saves the switch state, then resets the fetch flag to
     * false.
     */
    suspend fun invokeSuspend() {
        val isChecked = ac.binding.saveCheckBox.isChecked
        ac.mainViewModel.saveBooleanSetting(ac, isChecked)
        ac.mainViewModel.saveFetchFlag(ac, false)
    }


}
