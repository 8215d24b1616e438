package listeners

import android.view.View
import app.listeners.DirectChatBusinessChoiceJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

/**
 * The direct chat screen's WhatsApp Business check box: the box has already flipped itself, so the
 * WhatsApp box is cleared and the new choice stored.
 */
class BusinessCheckBoxClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val chat = target as DirectChat
        chat.binding.updateCheckBox.isChecked = false
        CoroutineScope(Dispatchers.IO).launch { DirectChatBusinessChoiceJob(chat).invokeSuspend() }
    }
}
