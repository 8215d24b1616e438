// Stand-in for an internal of Material's text field that the app/listeners/ClickDispatcher fragment calls: the password-toggle icon.
package app.listeners

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText

/**
 * Own stand-in for a text field's password-toggle icon: passwordInput is the field whose masking
 * the icon switches, and updateVisibility() checks the toggle while the text is shown plain.
 */
class PasswordFieldHolder(val passwordInput: EditText?, private val toggle: CompoundButton?) {
    fun updateVisibility() {
        toggle?.isChecked = passwordInput?.transformationMethod !is PasswordTransformationMethod
    }
}
