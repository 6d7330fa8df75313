package com.allevan.toolkit.di.resolver;

import app.di.resolver.BindingResolver;

/**
 * The resolver handed to the bindings' factories, under the name the onboarding page completion's
 * provider gives it: a lookup by type and qualifier of {@link BindingResolver}.
 */
public interface Resolver extends BindingResolver {
}
