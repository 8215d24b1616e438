package ui

import android.view.View
import app.listeners.MultiActionClickListener
import app.listeners.MultiClickListener

/** type 1: the settings tab of the main screen; type 2: the close button of a dialog. */
class SettingsTabOrCloseClickListener(target: Any, type: Int) :
    View.OnClickListener by (if (type == 1) MultiActionClickListener(target, 2) else MultiClickListener(target, 3))
