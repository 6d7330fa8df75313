package app.source;

import app.list.favorites.SwitchingFlow;

/**
 * Provides a source.
 */
public interface SourceProvider {

    /**
     * Callers receive this flow as the provider's source.
     */
    SwitchingFlow getSource();
}
