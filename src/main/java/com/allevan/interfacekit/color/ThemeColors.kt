package com.allevan.interfacekit.color

import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap
import com.allevan.interfacekit.color.repository.ColorRepository

/**
 * The current theme's colours: the default colours of the content's colours configuration, null
 * while the content gives none.
 */
object ThemeColors {
    @JvmStatic
    fun current(): DefaultColors? =
        (unwrap(ServiceLocator.container.resolve(ColorRepository::class, Unit, BindingParams())) as ColorRepository).defaults.value
}
