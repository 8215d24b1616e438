package app.status

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import app.di.TabSelectRunnable
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusTabListener(private val fragment: StatusFragment) : TabLayout.OnTabSelectedListener {
    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    override fun onTabSelected(tab: TabLayout.Tab) {
        // View changes for the selected tab are posted to the UI thread, because touching views
        // from another thread throws.
        fragment.requireActivity().runOnUiThread(TabSelectRunnable(fragment, tab, 2))
        // Reload the statuses for the selected tab in the background, in the fragment's scope, so
        // a reload that has not started when the fragment is destroyed never runs
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher so the reload never blocks the main thread; the tab
            // position picks which statuses are reloaded.
            fragment.viewModel!!.refreshStatuses(fragment.requireContext(), tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
