/*
 * Builds the empty state view in code: three children stacked vertically and centred horizontally.
 * applyStyle colours and styles the two texts, while bind fills them from an EmptyState's keys and
 * loads its image.
 */
package com.allevan.interfacekit.empty.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.conditions.ConditionSetEvaluator
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.textstyle.TextStyleApplier
import app.ui3.ViewBindingsKt
import app.util.unwrap
import com.allevan.interfacekit.color.InboxColors
import com.allevan.interfacekit.empty.EmptyState
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode
import localization.LocalizationService2
import util.localize as localizedOrKey

/** Shows an [EmptyState]: its image over its localized title and message. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val message = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image)
        addView(title)
        addView(message)
    }

    /** Colours and styles the title and message as the content gives them. */
    fun applyStyle(colors: InboxColors.EmptyStateColors, textStyle: TextStyleNode) {
        // Colours and text styles are looked up by the keys "title" and "message", with titleS and
        // bodyM as the type given for each.
        title.setTextColor(colors.color("title"))
        message.setTextColor(colors.color("message"))
        TextStyleApplier.apply(title, textStyle.resolve("title", ResolvedTextStyle.TextStyleType.titleS))
        TextStyleApplier.apply(message, textStyle.resolve("message", ResolvedTextStyle.TextStyleType.bodyM))
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(state: EmptyState, fragment: Fragment, featureFlags: ConditionSetEvaluator) {
        // The localization service is resolved from the service locator on each bind; the cast
        // throws ClassCastException if the resolved binding is not a LocalizationService2.
        val localization = unwrap(ServiceLocator.container.resolve(LocalizationService2::class, Unit, BindingParams())) as LocalizationService2
        title.text = localization.localizedOrKey(state.titleKey)
        message.text = localization.localizedOrKey(state.messageKey)
        // A null image leaves the image view as it was; loading runs in the fragment's lifecycle
        // scope, so it is cancelled when that lifecycle is destroyed.
        state.image?.let { ViewBindingsKt.loadImageDefaults(image, it, fragment.lifecycleScope, null, 44) }
    }
}
