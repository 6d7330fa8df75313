package app.source;

import kotlinx.coroutines.flow.Flow;

/**
 * Provides a source.
 */
public interface SourceProvider {

    /**
     * Callers receive this flow as the provider's source.
     */
    Flow getSource();
}
