/*
 * Recipe whose configuration lives in a file. loadFromFile reads the whole file as text, turns it
 * into a configuration with the inherited parser function and publishes the result as the holder's
 * state. The holder's state must be a SourceFlow.
 */
package app.content.recipe;

import core.Unit;

import coroutines.Continuation;

import functions.Function1;
import functions.Function2;

import collect.Intrinsics;

import io.StreamText;

import java.io.File;

import flow.SourceFlow;

import conditions.ConditionParameter;

public abstract class FileRecipe<C extends ConditionParameter<C>, H extends RecipeTask> extends ConfigRecipeBase<C> {
    /**
     * RecipeTask's Object constructor gives it a flow state. Built with the int constructor, its
     * state is an ExecutionState or unset, and loadFromFile's cast fails.
     */
    public final H holder;

    public FileRecipe(H configurationHolder, Function1<? super String, ? extends C> function1, Function2<? super C, ? super File, Unit> function2) {
        super(function1, function2);
        Intrinsics.checkNotNullParameter(configurationHolder, "configurationHolder");
        this.holder = configurationHolder;
    }

    @Override
    public Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        ((SourceFlow) this.holder.state).setValue(((Function1) parser).invoke(StreamText.readText(ContentFiles.DefaultImpls.open(file))));
        // Finishes without suspending.
        return Unit.INSTANCE;
    }
}
