package app.lists

import app.fragment.BaseFragment2
import app.toolbar.NavigationBinding
import app.toolbar.ToolbarPresenter
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar

/** The toolbar presenter of a list screen, its colours, text styles and title. */
fun listToolbarPresenter(
    navigationProvider: BaseFragment2<*>,
    binding: KibaToolbar,
    colorPalette: NavigationColors,
    textStyles: TopBarTextStyle,
    title: String,
): NavigationBinding = ToolbarPresenter(navigationProvider, binding, colorPalette, textStyles, title)
