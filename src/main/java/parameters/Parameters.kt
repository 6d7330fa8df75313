package parameters

/**
 * The parameters of a container lookup ([app.di.binding.BindingParams]), under the name that
 * BaseListFragment, LogoutFragment and MainActivityBase give it.
 */
typealias Parameters = app.di.binding.BindingParams
