package app.listeners

import app.binding.DirectChatBinding
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

suspend fun DirectChat.DirectChatCheckboxJob() {
        val viewModel = mainViewModel
        val whatsappChecked = (binding as DirectChatBinding).updateCheckBox.isChecked()
        // The whatsapp checkbox state is saved, and the boolean setting is reset to false.
        viewModel.saveFetchFlag(this, whatsappChecked)
        viewModel.saveBooleanSetting(this, false)
    }
