package app.links.di;


import kotlin.jvm.functions.Function2;

/**
 * Builds the links configuration holder (one per container, bound as a singleton).
 */
public final class LinksConfigurationHolderDefinition implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object params) {
        return new LinksConfigurationHolder();
    }
}
