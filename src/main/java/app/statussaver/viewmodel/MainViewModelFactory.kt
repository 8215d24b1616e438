package app.statussaver.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds MainViewModel with the status folder and the package of the chosen source; a missing
 * folder or package gives Uri.EMPTY or WhatsApp. enableImmediateLoad is not read.
 */
class MainViewModelFactory(
    val enableImmediateLoad: Boolean,
    val context: Activity,
    val folderUri: Uri?,
    val folderPackageName: String?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MainViewModel(context, folderUri ?: Uri.EMPTY, folderPackageName ?: "com.whatsapp") as T
}
