package lambdas;

import app.links.di.LinksConfigurationHolder;

import kotlin.jvm.functions.Function2;

/**
 * Builds the links configuration holder (one per container, bound as a singleton): kind 3, the
 * one the links module builds.
 */
public final class DefinitionSwitch implements Function2 {
    public final int kind;

    public DefinitionSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        return new LinksConfigurationHolder();
    }
}
