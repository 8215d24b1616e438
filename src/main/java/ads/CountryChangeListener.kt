package ads

import app.listeners.DirectChatSaveStatusJob
import com.rilixtech.widget.countrycodepicker.Country
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.DirectChat

/** Stores the country picked on the direct chat screen, so that it is the default next time. */
class CountryChangeListener(val target: Any, val type: Int) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected(selectedCountry: Country) {
        val chat = target as DirectChat
        CoroutineScope(Dispatchers.IO).launch { DirectChatSaveStatusJob(chat, selectedCountry).invokeSuspend() }
    }
}
