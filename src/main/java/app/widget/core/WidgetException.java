/*
 * Throwable types for failures while binding a widget's parameters. Each subclass keeps the
 * offending input, if any, and builds its message in getMessage, so the text is produced only when
 * it is read. The hierarchy extends Throwable directly, so a catch block for Exception does not
 * catch these.
 */
package app.widget.core;

import kotlinx.serialization.json.JsonElement;

import conditions.ConditionParameter;

public abstract class WidgetException extends Throwable {

    /**
     * Carries the JSON that was present but held no usable parameters.
     */
    public static final class InvalidParametersException extends WidgetException {
        public final JsonElement parameters;

        public InvalidParametersException(JsonElement jsonElement) {
            this.parameters = jsonElement;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[WidgetException] Couldn't bind widget, couldn't find valid parameters in " + this.parameters + ".";
        }
    }

    /**
     * Has no fields; its message is fixed.
     */
    public static final class MissingParametersException extends WidgetException {
        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[WidgetException] Couldn't bind widget, parameters were required but not provided.";
        }
    }

    /**
     * Holds parameters that were decoded but could not be cast to the type the widget expected.
     */
    public static final class ParameterCastException extends WidgetException {
        public final ConditionParameter<?> parameters;

        public ParameterCastException(ConditionParameter<?> parameters) {
            this.parameters = parameters;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[WidgetException] Couldn't cast parameters " + this.parameters;
        }
    }

    /**
     * Holds the raw JSON that failed to decode into parameters.
     */
    public static final class ParameterDecodeException extends WidgetException {
        public final JsonElement parameters;

        public ParameterDecodeException(JsonElement jsonElement) {
            this.parameters = jsonElement;
        }

        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[WidgetException] Couldn't decode parameters " + this.parameters;
        }
    }
}
