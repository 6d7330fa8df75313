package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.util.unwrap

/**
 * Builds view models from their bindings: a view model class is bound as a ViewModel qualified by
 * that class, and gets the factory's [params].
 */
class ViewModelFactory @JvmOverloads constructor(private val params: BindingParams = BindingParams()) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        unwrap(ServiceLocator.container.resolve(ViewModel::class, modelClass, params)) as T
}
