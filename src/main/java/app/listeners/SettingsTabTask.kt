/*
 * Restyles the bottom bar so that settings looks selected. The settings tab gets the tab
 * background and the selected colour. The status and sticker tabs get a transparent background and
 * the unselected colour.
 */
package app.listeners

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity

/** The bottom bar with the settings tab selected: the mirror of MainActivityTask's action 1. */
class SettingsTabTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Each colour is resolved once and used for both text and icon, so each tab's label and
        // icon match.
        val selected = ContextCompat.getColor(activity, R.color.textColor)
        val unselected = ContextCompat.getColor(activity, R.color.unselected_tab_text_color)
        activity.binding.setting.setBackgroundResource(R.drawable.bottom_tabs_design)
        activity.binding.status.setBackgroundResource(R.drawable.transparent)
        activity.binding.sticker.setBackgroundResource(R.drawable.transparent)
        activity.binding.settingText.setTextColor(selected)
        activity.binding.statusText.setTextColor(unselected)
        activity.binding.stickerText.setTextColor(unselected)
        // SRC_IN keeps the icon's shape but replaces its colours with the tint.
        activity.binding.settingIcon.setColorFilter(selected, PorterDuff.Mode.SRC_IN)
        activity.binding.statusIcon.setColorFilter(unselected, PorterDuff.Mode.SRC_IN)
        activity.binding.stickerIcon.setColorFilter(unselected, PorterDuff.Mode.SRC_IN)
    }
}
