package ui.extensions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import delegates.viewBinding
import localization.LocalizationService2
import kotlin.properties.ReadOnlyProperty

/** The fragment's view binding, as [viewBinding] keeps it. */
fun <T : ViewBinding> Fragment.flagBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(inflate)

/** The text of the localization [key], the key itself when it has none. */
fun LocalizationService2.format(key: String): String = localize(key) ?: key
