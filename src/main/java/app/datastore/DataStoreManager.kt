/*
 * Stores app settings in a Preferences DataStore file named settings and reads them back through
 * one shared manager. Each getter takes one snapshot of the data flow, reads a single key and
 * falls back to a default when that key is absent. Each setter hands a block to the private edit
 * helper. The companion holds the keys, the in-memory fallback values and the shared instance.
 */
package app.datastore

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R

@SuppressLint("StaticFieldLeak")
class DataStoreManager {
    /**
     * The delegate belongs to each manager instance, so keeping a single instance through
     * getInstance means one DataStore serves the settings file.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    companion object {
        // Preference keys
        @JvmField val whatsAppKey = booleanPreferencesKey("whatsApp")
        @JvmField val businessWhatsAppKey = booleanPreferencesKey("businessWhatsapp")
        @JvmField val statusFragPositionKey = intPreferencesKey("status_Frag_Position")

        @JvmField val whatsAppSelectionKey = stringPreferencesKey("whatsApp_Selection")
        @JvmField val whatsAppUriKey = stringPreferencesKey("whatsapp_Uri")
        @JvmField val packageNameKey = stringPreferencesKey("package_Name_Key")
        @JvmField val countryUsingNameCodeKey = stringPreferencesKey("country_Using_NameCode")

        @JvmField val howToUseKey = booleanPreferencesKey("how_To_Use")

        // In-memory fallback for getUri when no URI is stored; assigning it does not write
        // anything to the DataStore.
        var mainUri: Uri = Uri.EMPTY
        // Fallback for getWhatsAppPackageName; it must be assigned before that getter runs with no
        // stored package name, or reading it throws UninitializedPropertyAccessException.
        lateinit var whatsAppOrBusinessPackageName: String

        @SuppressLint("StaticFieldLeak")
        private var instance : DataStoreManager? = null

        // Creates the manager on the first call and returns that same object on every later call.
        fun getInstance() : DataStoreManager{
            return instance
                ?: DataStoreManager().also {
                    instance = it
                }
        }
    }

    suspend fun getCountryUsingNameCode(context: Context):String{
        val flow = context.dataStore.data
        // first() suspends until one snapshot is read and then stops collecting, so later changes
        // are not seen by this call; with nothing stored the result is US.
        val dataStoreCountryUsingNameCode = flow.first()[countryUsingNameCodeKey] ?: "US"
        return dataStoreCountryUsingNameCode
    }

    suspend fun getSelectedWhatsapp(context: Context):String{
        val flow = context.dataStore.data
        // The default is read from string resources, so it follows the device's current locale.
        val dataStoreSelectedWhatsapp = flow.first()[whatsAppSelectionKey]
            ?: context.getString(R.string.whatsapp_status)
        return dataStoreSelectedWhatsapp
    }


    suspend fun getUri(context: Context):String{
        val flow = context.dataStore.data
        val dataStoreUri= flow.first()[whatsAppUriKey] ?: mainUri.toString()
        return dataStoreUri
    }

    suspend fun isBusinessWhatsAppEnable(context: Context): Boolean {
        val flow = context.dataStore.data
        // An absent key reads as false, so this app counts as disabled until a setter stores true;
        // isWhatsAppEnable below behaves the same way.
        val dataStoreBusinessWhatsAppEnable = flow.first()[businessWhatsAppKey] ?: false
        return dataStoreBusinessWhatsAppEnable
    }

    suspend fun isWhatsAppEnable(context: Context): Boolean {
        val flow = context.dataStore.data
        val dataStoreWhatsAppEnable = flow.first()[whatsAppKey] ?: false
        return dataStoreWhatsAppEnable
    }

    suspend fun getWhatsAppPackageName(context: Context): String {
        val flow = context.dataStore.data
        val dataStoreWhatsAppPackageName = flow.first()[packageNameKey]
            ?: whatsAppOrBusinessPackageName
        return dataStoreWhatsAppPackageName
    }

    /**
     * Each setter runs one of the edit blocks of this package; edit writes its change as an
     * atomic read-modify-write.
     */
    private suspend fun edit(context: Context, block: Any) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Each setter suspends until edit has finished writing, so a getter called after it returns
     * reads the new value.
     */
    suspend fun setWhatsapp(context: Context, whatsApp: Boolean) = edit(context, SetWhatsAppCoroutine(whatsApp, null))

    suspend fun setBusinessWhatsApp(context: Context, businessWhatsApp: Boolean) = edit(context, SetBusinessWhatsAppCoroutine(businessWhatsApp, null))

    suspend fun setSelectedWhatsapp(context: Context, selectedWhatsApp: String) = edit(context, SetSelectedWhatsAppCoroutine(selectedWhatsApp, null))

    suspend fun setUri(context: Context, uri: Uri) = edit(context, SetUriCoroutine(uri, null))

    suspend fun setPackageName(context: Context, packageName: String) = edit(context, SetPackageNameCoroutine(packageName, null))

    suspend fun saveCountryUsingNameCode(context: Context, countryNameCode: String) = edit(context, SaveCountryNameCodeCoroutine(countryNameCode, null))

    suspend fun setOneTimeShowHowToUseDialog(context: Context, shown: Boolean) = edit(context, SetOneTimeShowHowToUseDialogCoroutine(shown, null))

}
