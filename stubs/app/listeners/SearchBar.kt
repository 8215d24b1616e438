// Stand-in for an internal of Material's text field that the app/ui/listeners/ClickListener fragment calls: the clear-text icon.
package app.listeners

import android.view.View
import android.widget.EditText

/**
 * Own stand-in for a text field's clear-text icon: editText is the field it clears, and reset()
 * shows the icon only while the field holds text.
 */
class SearchBar(val editText: EditText?, private val clearIcon: View?) {
    fun reset() {
        clearIcon?.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
