/*
 * Locale settings add nothing beyond binding resolution.
 */
package app.locale;

import app.di.resolver.BindingResolver;

public interface LocaleSettings extends BindingResolver {
}
