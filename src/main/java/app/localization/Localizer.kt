package app.localization

import app.di.container.DefaultContainer
import app.extensions.localized
import app.util.get
import localization.LocalizationService2

/** The texts of the program's localization in [container], each the key itself where it has none. */
fun DefaultContainer.localizer(): LocalizationService2 {
    val strings = get<LocalizationService2>()
    return object : LocalizationService2 {
        override fun localize(key: String): String = strings.localized(key)
    }
}
