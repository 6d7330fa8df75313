package app.viewmodel

/**
 * The view model of one onboarding page, which the onboarding recipe stores when the page is left;
 * its loader fails with [Loader.LoadException] when the recipe's configuration can't be loaded.
 */
abstract class ViewModelHolder {
    class Loader {
        class LoadException(message: String?, cause: Throwable? = null) : Exception(message, cause)
    }
}
