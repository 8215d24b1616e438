package adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The main screen's pages, in list order (status first, then settings). The page on screen is
 * made the primary navigation fragment, which is where the home native-ad callback finds it.
 */
class ViewPagerAdapter(private val fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var primary: Fragment? = null

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    fun getFragment(position: Int): Fragment = getItem(position)

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        primary = item as Fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        val page = primary ?: return
        if (page.isAdded && fragmentManager.primaryNavigationFragment !== page) {
            fragmentManager.beginTransaction().setPrimaryNavigationFragment(page).commitNowAllowingStateLoss()
        }
    }
}
