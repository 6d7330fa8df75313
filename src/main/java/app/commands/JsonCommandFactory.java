/*
 * Turns a JSON option into a command Flow in one of two ways, chosen by mode. In mode 0, toParams
 * converts the JSON and buildCommand uses the result; any other mode ignores the JSON and calls
 * defaultCommand. Subclasses override the methods their mode uses, and the rest throw
 * UnsupportedOperationException.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.serialization.json.JsonElement;

import kotlinx.coroutines.flow.Flow;
import results.BooleanConditionResult;
import conditions.ConditionParameter;
import kotlinx.serialization.SerializationException;

public abstract class JsonCommandFactory implements CommandFactory {
    public final int mode;

    public JsonCommandFactory(int mode) {
        this.mode = mode;
    }

    // A command built without a mode parses its params (mode 0).
    public JsonCommandFactory() {
        this(0);
    }

    public Flow buildCommand(ConditionParameter params, Fragment layout) { throw new UnsupportedOperationException("mode " + mode + " ignores its params"); }

    public Flow defaultCommand(Fragment layout) { throw new UnsupportedOperationException("mode 0 parses its params"); }

    public ConditionParameter toParams(JsonElement json) { throw new UnsupportedOperationException("mode " + mode + " ignores its params"); }

    @Override
    public final Flow create(JsonElement option, Fragment layout) {
        switch (mode) {
            case 0: {
                // Every missing option in mode 0 throws the same shared MISSING_PARAMS instance.
                if (option == null) throw MissingParamsException.MISSING_PARAMS;
                try {
                    return buildCommand(toParams(option), layout);
                } catch (SerializationException e) {
                    throw new CommandParseException(e.getMessage() == null ? "While parsing " + option + " something went wrong" : e.getMessage());
                } catch (ClassCastException e) {
                    throw new CommandParseException(e.getMessage() == null ? "While parsing " + option + " and then casting it, something went wrong" : e.getMessage());
                }
            }
            // Here option may be null, since it is never read.
            default: {
                return defaultCommand(layout);
            }
        }
    }
}
