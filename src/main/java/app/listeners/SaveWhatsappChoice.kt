/*
 * Stores the direct chat WhatsApp check box state, then clears the Business choice, as
 * DirectChatWhatsappChoiceJob does.
 */
package app.listeners

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

suspend fun DirectChat.saveWhatsappChoice() {
        val viewModel = mainViewModel
        val whatsappChecked = binding.updateCheckBox.isChecked()
        viewModel.saveFetchFlag(this, whatsappChecked)
        viewModel.saveBooleanSetting(this, false)
    }
