package adapters

/** The main screen's pager adapter, as the language-screen start-up names it. */
typealias StatusPagerAdapter = ViewPagerAdapter
