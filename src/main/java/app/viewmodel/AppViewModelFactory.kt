package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.binding.BindingParams
import app.di.resolver.BindingResolver
import app.util.unwrap

/**
 * Builds a screen's view model as the container binds its class, handing the binding the
 * screen's creation extras (its arguments among them).
 */
class AppViewModelFactory(private val resolver: BindingResolver) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        unwrap(resolver.resolve(modelClass.kotlin, Unit, BindingParams(extras))) as T
}
