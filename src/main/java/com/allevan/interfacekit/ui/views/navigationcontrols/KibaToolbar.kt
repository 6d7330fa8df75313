package com.allevan.interfacekit.ui.views.navigationcontrols

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.analytics2.TopBarTapEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.util.unwrap
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.topbar.TopBarButton
import com.allevan.interfacekit.topbar.TopBarData
import com.google.android.material.button.MaterialButton
import databinding.ToolbarBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracking.track

/**
 * A screen's top bar: back and close buttons, the title, and the buttons its top bar data gives
 * on either side. The toolbar presenter colours and titles it.
 */
class KibaToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class Side { LEFT, RIGHT }

    /** The side of the top bar that takes an icon button. */
    enum class Alignment { LEFT, RIGHT }

    @JvmField
    val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this).also { addView(it.root) }

    @JvmField
    var lifecycleScope: LifecycleCoroutineScope? = null

    @JvmField
    var topBarColor: ColorScheme? = null

    @JvmField
    var topBarTextStyle: TopBarTextStyle? = null

    /** Shows the top bar's buttons, each with its title and icon; a tap is tracked under the button's title and opens its route link from [fragment]. */
    fun bind(topBar: TopBarData, fragment: Fragment) {
        for ((side, buttons) in listOf(Side.LEFT to topBar.leftButtons, Side.RIGHT to topBar.rightButtons)) {
            val row = if (side == Side.LEFT) binding.leftButtons else binding.rightButtons
            row.removeAllViews()
            buttons.orEmpty().forEach { row.addView(button(it, fragment)) }
        }
    }

    private fun button(button: TopBarButton, fragment: Fragment) =
        MaterialButton(context, null, com.google.android.material.R.attr.borderlessButtonStyle).apply {
            text = button.title
            contentDescription = button.accessibilityLabel
            topBarColor?.let { setTextColor(it.foregroundColor()) }
            button.icon?.let { name ->
                @Suppress("UNCHECKED_CAST")
                ((unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService)
                    .getImageDrawable(name, true, true, null) as Flow<ImageState>)
                    .onEach { icon = it.drawable }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            }
            button.onTap?.let { link ->
                setOnClickListener {
                    ServiceLocator.container.track(TopBarTapEvent(button.title))
                    (unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator)
                        .navigate(fragment, link)
                }
            }
        }

    companion object {
        /** The toolbar's style marker that the decompiled lambdas read when they load the toolbar's class. */
        @JvmField
        val DEFAULT_STYLE = 0

        /**
         * Puts a button with [rightIcon] (labelled [rightIconContentDescription]) on the
         * [iconAlignment] side of [toolbar]; a tap runs the action that [action] gives.
         */
        fun configure(
            toolbar: KibaToolbar,
            rightIcon: Drawable?,
            iconAlignment: Alignment,
            rightIconContentDescription: String?,
            action: () -> () -> Any?,
        ) {
            val row = if (iconAlignment == Alignment.LEFT) toolbar.binding.leftButtons else toolbar.binding.rightButtons
            row.addView(ImageButton(toolbar.context).apply {
                setImageDrawable(rightIcon)
                background = null
                contentDescription = rightIconContentDescription
                setOnClickListener { action()() }
            })
        }
    }
}
