package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.status.SavedFragment

/**
 * Shows the saved page's progress bar while its list loads and hides it when the load ends.
 */
class LoadingObserver(private val fragment: SavedFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }
}
