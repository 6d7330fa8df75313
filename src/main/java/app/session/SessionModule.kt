/*
 * Registers the app session's controller in the container under the singleton scope, and does
 * nothing once all bindings are in.
 */
package app.session

import app.di.assembly.BindingsModule
import app.di.registry.BindingRegistry
import app.di.registry.BindingScope
import app.di.resolver.BindingResolver
import app.onboarding3.OnboardingCommandFactory
import session.SessionController

/**
 * Binds the app session: one session manager for the application's run.
 */
class SessionModule : BindingsModule {
    override fun registerBindings(registry: BindingRegistry) {
        // Unit is the qualifier, so the controller is looked up with Unit rather than by a name.
        registry.register(SessionController::class, BindingScope.SINGLETON, Unit, OnboardingCommandFactory(1))
    }

    override fun onBindingsRegistered(resolver: BindingResolver) = Unit
}
