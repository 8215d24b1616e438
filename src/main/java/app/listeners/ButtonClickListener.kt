package app.listeners

import android.view.View

/** The got-it button of the how-to-use dialog: MultiClickListener's dialog branch. */
class ButtonClickListener(dialog: Any, type: Int) : View.OnClickListener by MultiClickListener(dialog, type)
