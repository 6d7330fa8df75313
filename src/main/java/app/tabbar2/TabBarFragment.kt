package app.tabbar2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.ui3.ViewModelFactory
import app.imageservice.ImageService
import app.util.unwrap
import com.allevan.app.R
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.Route
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.tabBar.TabBarData
import com.allevan.interfacekit.tabBar.TabBarLayoutData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.FeatureHost
import navigation.NavigationController
import tabbar2.TabBarItems
import tracking.track

/**
 * The tab bar feature's screen: the tabs whose conditions hold in a bottom bar, with the selected
 * embedded tab's feature above it. Each embedded tab keeps its screen while other tabs are shown; a
 * routing tab pushes its feature over the tab bar instead of being selected. Taps are tracked as
 * tab_bar/tab_tap.
 */
class TabBarFragment() : NavigationController<TabBarFragment>(), FeatureHost<TabBarFragment> {
    constructor(data: TabBarLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(TabBarLayoutData.serializer(), data)) }
    }

    val layoutData: TabBarLayoutData by lazy {
        Json.decodeFromString(TabBarLayoutData.serializer(), requireArguments().getString(DATA)!!)
    }

    /** The tab each menu item of the bar stands for. */
    @JvmField
    val menuItemTabs = LinkedHashMap<MenuItem, TabBarData.Item>()

    private val resolver: TabBarResolver by viewModels { ViewModelFactory() }
    private var selectedItem: TabBarData.Item? = null
    private lateinit var tabBar: BottomNavigationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        tabBar = BottomNavigationView(context).apply { id = R.id.tab_bar }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                FragmentContainerView(context).apply { id = getContainerId() },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f),
            )
            addView(tabBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabBar.labelVisibilityMode =
            if (layoutData.showTitles) NavigationBarView.LABEL_VISIBILITY_LABELED else NavigationBarView.LABEL_VISIBILITY_UNLABELED
        tabBar.setOnItemSelectedListener { menuItem -> onTabTapped(menuItem) }
        viewLifecycleOwner.lifecycleScope.launch {
            resolver.items(layoutData).collect { showTabs(it) }
        }
    }

    private fun showTabs(tabs: TabBarItems) {
        val selected = selectedItem
        tabBar.menu.clear()
        menuItemTabs.clear()
        tabs.items.forEachIndexed { index, item ->
            val menuItem = tabBar.menu.add(0, index + 1, index, item.title)
            item.icon?.let { setupMenuItem(menuItem, it) }
            menuItemTabs[menuItem] = item
        }
        // The tab shown before stays selected while it is still there, also when the tab bar comes
        // back from under a pushed screen; else the default tab, else the first embedded one.
        val current = menuItemTabs.entries.firstOrNull { it.value == selected }?.key
            ?: menuItemTabs.entries.firstOrNull { it.value == layoutData.items.getOrNull(tabs.defaultTabIndex) }?.key
            ?: menuItemTabs.entries.firstOrNull { it.value.navigationMode == TabBarData.NavigationMode.EMBEDDED }?.key
            ?: return
        current.isChecked = true
        selectMenuItem(current)
    }

    /** Gives the menu item the icon of the content's image [icon], as the image service loads it. */
    private fun setupMenuItem(menuItem: MenuItem, icon: String) {
        val images = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
        @Suppress("UNCHECKED_CAST")
        val setIcon = SetupMenuItemCoroutine(menuItem, null) as suspend (Any?) -> Unit
        viewLifecycleOwner.lifecycleScope.launch {
            (images.getImageDrawable(icon, false, false, null) as Flow<Any?>).collect { setIcon(it) }
        }
    }

    private fun onTabTapped(menuItem: MenuItem): Boolean {
        val item = menuItemTabs[menuItem] ?: return false
        ServiceLocator.container.track(TabBarTapEvent(item.title))
        if (item.navigationMode == TabBarData.NavigationMode.ROUTING) {
            (unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator)
                .navigate(Route.Push(item.feature), this)
            return false
        }
        selectMenuItem(menuItem)
        return true
    }

    /**
     * Shows the embedded tab of the menu item, creating its screen the first time, and returns that
     * screen; other tabs' screens are kept hidden.
     */
    fun selectMenuItem(menuItem: MenuItem): Fragment? {
        val item = menuItemTabs[menuItem] ?: return null
        if (item.navigationMode != TabBarData.NavigationMode.EMBEDDED) return null
        selectedItem = item
        val tag = "tab:${item.title}"
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.filter { it.tag?.startsWith("tab:") == true && it.tag != tag }.forEach { transaction.hide(it) }
        val screen = childFragmentManager.findFragmentByTag(tag)
            ?.also { transaction.show(it) }
            ?: resolver.layoutFor(item).also { transaction.add(getContainerId(), it, tag) }
        transaction.commitNowAllowingStateLoss()
        return screen
    }

    /** Selects the tab of [item] and hands [redirectionHash] to its screen if that screen leads there. */
    fun redirectTo(item: TabBarData.Item, redirectionHash: RedirectionHash) {
        RedirectTabCoroutine(this, item, redirectionHash, null).invokeSuspend(Unit)
    }

    companion object {
        private const val DATA = "tabBarLayoutData"
    }
}
