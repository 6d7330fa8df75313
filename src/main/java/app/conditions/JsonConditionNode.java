/*
 * Base class for JSON conditions that route matches and observe by a kind fixed at construction.
 * Kind 0 needs a non-null element, parses it with parseValue and passes the result to matchesValue
 * or observeValue. Any other kind skips the element and calls matchesEmpty or observeEmpty.
 * Subclasses override only the hooks their kind uses; the rest throw
 * UnsupportedOperationException. Serialization and cast failures are rethrown as
 * ConditionParseException, keeping the original message when there is one.
 */
package app.conditions;

import conditions.ConditionParameter;

import kotlinx.serialization.json.JsonElement;

import metadata.flow.ConditionErrors;
import metadata.flow.ConditionParseException;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.SerializationException;

public abstract class JsonConditionNode<P extends ConditionParameter> implements JsonCondition {
    // Kind 0 parses the element into a value; any other kind ignores the element.
    public final int kind;
    public JsonConditionNode(int kind) {
        this.kind=kind;
    }
    // A condition built without a kind reads its value (kind 0).
    public JsonConditionNode() {
        this(0);
    }
    /**
     * This is reached only when a nonzero-kind subclass does not override it.
     */
    public boolean matchesEmpty() { throw new UnsupportedOperationException("kind 0 reads a value"); }

    public boolean matchesValue(P value) { throw new UnsupportedOperationException("kind " + kind + " ignores the value"); }

    public Flow observeEmpty() { throw new UnsupportedOperationException("kind 0 reads a value"); }

    public Flow observeValue(P value) { throw new UnsupportedOperationException("kind " + kind + " ignores the value"); }

    public P parseValue(JsonElement element) { throw new UnsupportedOperationException("kind " + kind + " ignores the value"); }

    @Override
    public final boolean matches(JsonElement json) {
        switch(kind) {
            case 0:
                // A null element on kind 0 falls through to the shared missingValue error, so
                // parseValue is never called with null.
                if (json != null) {
                    try {
                        // matchesValue runs inside the try, so its ClassCastException or
                        // SerializationException is wrapped as well, not only those thrown by
                        // parseValue.
                        return matchesValue(parseValue(json));
                    } catch (SerializationException is) {
                        // The exception's own message is kept when present; otherwise the message
                        // names the element.
                        throw new ConditionParseException(is.getMessage()==null?"While parsing " + json + " something went wrong":is.getMessage());
                    } catch (ClassCastException cl) {
                        throw new ConditionParseException(cl.getMessage()==null?"While parsing " + json + " and then casting it, something went wrong":cl.getMessage());

                    }
                }
                throw ConditionErrors.missingValue;
            default:
                // Nonzero kinds ignore json entirely, so even a null element is accepted.
                return matchesEmpty();

        }

    }

    @Override
    public final Flow observe(JsonElement json) {
        switch(kind) {
            case 0:
                if (json != null) {
                    try {
                        // Only building the flow is guarded; errors raised later while the flow is
                        // collected are not converted to ConditionParseException.
                        return observeValue(parseValue(json));
                    } catch (SerializationException is) {
                        throw new ConditionParseException(is.getMessage()==null?"While parsing " + json + " something went wrong":is.getMessage());
                    } catch (ClassCastException cl) {
                        throw new ConditionParseException(cl.getMessage()==null?"While parsing " + json + " and then casting it, something went wrong":cl.getMessage());
                    }
                }
                throw ConditionErrors.missingValue;

            default:
                return observeEmpty();
        }

    }
}
