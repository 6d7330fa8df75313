package app.presentation

/** The factory that builds a screen's view model as the container binds its class. */
typealias ViewModelFactory = app.viewmodel.AppViewModelFactory
