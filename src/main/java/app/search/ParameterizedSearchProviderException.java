/*
 * Defines the two ways parameter handling for a search provider can fail: the parameters are
 * missing, or they are present but cannot be decoded. Both extend Throwable directly, so catch
 * (Exception e) does not catch them.
 */
package app.search;

import kotlinx.serialization.json.JsonElement;

public abstract class ParameterizedSearchProviderException extends Throwable {

    public static final class MissingParametersException extends ParameterizedSearchProviderException {
    }

    public static final class ParameterDecodeException extends ParameterizedSearchProviderException {

        /**
         * The raw element that failed to decode, shown in the message.
         */
        public final JsonElement element;

        public ParameterDecodeException(JsonElement element) {
            super();
            this.element = element;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return "[ParameterizedSearchProviderException] Couldn't decode parameters " + this.element;
        }
    }
}
