package commands;

import app.commands.BindingDefinition;

import kotlin.jvm.functions.Function2;

/**
 * The binding definitions under the name the location module gives them: each kind builds what
 * {@link BindingDefinition} of that kind builds (3, the one the location module builds, is the
 * location permission controller).
 */
public final class SingletonBindingDefinitionCreationHandler implements Function2 {
    public final BindingDefinition definition;

    public SingletonBindingDefinitionCreationHandler(int kind) {
        this.definition = new BindingDefinition(kind);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        return definition.invoke(receiver, argument);
    }
}
