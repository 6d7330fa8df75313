package app.locale;

import scope.BindingScope;

/**
 * Locale access point. It adds nothing to the binding scope contract.
 */
public interface LocaleSettings extends BindingScope {
}
