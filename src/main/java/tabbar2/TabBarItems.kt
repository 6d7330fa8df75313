package tabbar2

import com.allevan.interfacekit.tabBar.TabBarData

/**
 * The tabs shown now, and the index of the tab selected at first.
 */
data class TabBarItems(val defaultTabIndex: Int, val items: List<TabBarData.Item>)
