package app.di

import app.status.StatusFragment
import com.google.android.material.tabs.TabLayout

/**
 * Moves the status pager to the tab the user picked. kind is not read.
 */
class TabSelectRunnable(private val fragment: StatusFragment, private val tab: TabLayout.Tab, private val kind: Int) : Runnable {
    override fun run() {
        fragment.binding.viewPager.currentItem = tab.position
    }
}
