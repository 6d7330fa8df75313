/*
 * Building copies event.json from the content folder into the build folder, unless the two are the
 * same folder, and then hands both folders to the event data processor. Applying lets the
 * processor apply the built folder first, and only then reads event.json from that folder into the
 * holder. Both steps are suspending functions written as explicit state machines. Each keeps its
 * locals in a continuation frame, returns the suspended marker when the processor suspends, and
 * continues at state 1 when it is resumed.
 */
package app.event;

import app.content.recipe.ContentRecipe;
import app.di.binding.BindingParams;
import app.di.locator.ServiceLocator;
import app.util.DateParser;

import com.allevan.core.content.recipe.ContentRecipeInfo;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.event.recipe.EventConfiguration;

import eventdata.EventDataProcessor;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

/**
 * The content's event ("event"): its configuration (event.json) and its data (the event
 * database, through the event data processor). The build takes both from the content's folder;
 * applying the content makes its data the data the program reads, then publishes its
 * configuration to the holder (none when the content has no event.json).
 */
public class EventRecipe implements ContentRecipe {
    /**
     * NAME is both the recipe's name and the info of its key, and CONFIGURATION is the file name
     * looked for in the content, build and applied folders.
     */
    public static final String NAME = "event";
    public static final String CONFIGURATION = "event.json";

    public final String baseName = NAME;
    public final EventDataProcessor processor;
    public final EventConfigurationHolder holder;

    public EventRecipe(EventDataProcessor processor, EventConfigurationHolder holder) {
        this.processor = processor;
        this.holder = holder;
    }

    @Override
    public String getName() {
        return baseName;
    }

    @Override
    public ContentRecipeKey getKey() {
        // Each call builds a fresh key from NAME and the number 1.
        return new ContentRecipeKey(new ContentRecipeInfo(NAME), 1);
    }

    @Override
    public Object build(File file, File file2, Continuation buildContext) {
        // Here file is the content folder and file2 is the build folder.
        return process(file, file2, buildContext);
    }

    @Override
    public Object execute(File file, Continuation executeContext) {
        return apply(file, executeContext);
    }

    /** Takes the event's configuration and data of the content folder into the build folder. */
    public Object process(File file, File file2, Continuation<? super Unit> continuation) {
        return tryToProcess$suspendImpl(this, file, file2, continuation);
    }

    /** Applies the event's data and configuration of the built folder. */
    public Object apply(File file, Continuation<? super Unit> continuation) {
        return tryToApply$suspendImpl(this, file, continuation);
    }

    public static Object tryToProcess$suspendImpl(EventRecipe recipe, File file, File file2, Continuation continuation) {
        TryToProcessContinuation frame;
        // A continuation counts as a resumption only when it is this method's own frame type and
        // its state carries the sign bit. Clearing the bit turns, for example, MIN_VALUE plus 1
        // back into state 1. Any other continuation belongs to the caller and is wrapped in a new
        // frame.
        if (continuation instanceof TryToProcessContinuation && (((TryToProcessContinuation) continuation).resultState & Integer.MIN_VALUE) != 0) {
            frame = (TryToProcessContinuation) continuation;
            frame.resultState -= Integer.MIN_VALUE;
        } else {
            frame = new TryToProcessContinuation(recipe, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        switch (frame.resultState) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A content folder that is its own build (an override from the app's assets) keeps
                // its files where they are.
                File configuration = new File(file, CONFIGURATION);
                if (!file.equals(file2) && configuration.exists()) {
                    // The copy overwrites any event.json already in the build folder. Without a
                    // source file nothing is copied, and the build folder keeps what it had.
                    FilesKt.copyTo(configuration, new File(file2, CONFIGURATION), true, 8 * 1024);
                }
                frame.L$0 = recipe;
                frame.L$1 = file;
                frame.L$2 = file2;
                // State 1 is set before the call, so a resumed run lands in the second case
                // instead of copying again.
                frame.resultState = 1;
                // When the processor suspends, the marker goes up to the caller, and this method
                // runs again later with the frame at state 1. Otherwise it falls through to the
                // end at once.
                if (recipe.processor.process(file, file2, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // A failure the processor passes back on resumption is rethrown here, so the build
                // fails with it.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // A state other than 0 or 1 means the frame was resumed without a first call.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    public static Object tryToApply$suspendImpl(EventRecipe recipe, File file, Continuation continuation) {
        TryToApplyContinuation frame;
        if (continuation instanceof TryToApplyContinuation && (((TryToApplyContinuation) continuation).resultState & Integer.MIN_VALUE) != 0) {
            frame = (TryToApplyContinuation) continuation;
            frame.resultState -= Integer.MIN_VALUE;
        } else {
            frame = new TryToApplyContinuation(recipe, (ContinuationImpl) continuation);
        }
        Object result = frame.result;
        switch (frame.resultState) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.L$0 = recipe;
                frame.L$1 = file;
                frame.resultState = 1;
                if (recipe.processor.apply(file, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // The configuration read after the switch needs recipe and file, so a resumed run
                // takes them back from the frame.
                recipe = frame.L$0;
                file = frame.L$1;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The configuration is published only after the data has been applied. A missing
        // event.json publishes null, which replaces any earlier configuration.
        File configuration = new File(file, CONFIGURATION);
        recipe.holder.configuration.setValue(configuration.exists() ? decode(FilesKt.readText(configuration, kotlin.text.Charsets.UTF_8)) : null);
        return Unit.INSTANCE;
    }

    private static EventConfiguration decode(String text) {
        // The Json instance comes from the global container, bound under qualifier Unit, and is
        // looked up afresh on each decode. The container must already be set, or reading it
        // throws.
        Json json = (Json) DateParser.unwrap(ServiceLocator.container().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(new Object[0])));
        // Text that does not match EventConfiguration's serializer throws here, after the
        // processor has already applied the data.
        return json.decodeFromString(EventConfiguration.Companion.serializer(), text);
    }
}
