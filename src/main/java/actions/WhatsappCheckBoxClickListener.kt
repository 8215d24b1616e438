package actions

import android.view.View
import app.listeners.DirectChatWhatsappChoiceJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

/**
 * The direct chat screen's WhatsApp check box: the box has already flipped itself, so the Business
 * box is cleared and the new choice stored.
 */
class WhatsappCheckBoxClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chat = target as DirectChat
        chat.binding.saveCheckBox.isChecked = false
        CoroutineScope(Dispatchers.IO).launch { DirectChatWhatsappChoiceJob(chat).invokeSuspend() }
    }
}
