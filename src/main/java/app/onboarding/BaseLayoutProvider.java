/*
 * Template for layout providers with typed parameters. resolveLayout requires a JSON element, has
 * the subclass decode it with parseParams, then builds the layout for the page id with
 * createLayout. A null element fails with MissingParametersException, and a SerializationException
 * from either step becomes a DecodingException carrying the element. LayoutException and its three
 * subclasses extend Throwable directly, so they are checked exceptions that callers must declare
 * or catch.
 */
package app.onboarding;

import D5.t_2;

import Tc.m_2;

import app.pageid.PageIdProvider;
import conditions.ConditionParameter;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

public abstract class BaseLayoutProvider<T extends ConditionParameter<T>> implements LayoutProvider {
    public BaseLayoutProvider() {
    }

    @Override
    public final PageIdProvider resolveLayout(String str, JsonElement jsonElement) throws LayoutException.DecodingException, LayoutException.RequirementsException, LayoutException.MissingParametersException, NoSuchMethodException {
        m_2.e(str, "pageId");
        if (jsonElement != null) {
            try {
                // createLayout also runs inside the try, so a SerializationException it throws is
                // reported as a decoding failure too.
                return createLayout(parseParams(jsonElement), str);
            } catch (SerializationException unused) {
                throw new LayoutException.DecodingException(jsonElement);
            }
        } else {
            throw new LayoutException.MissingParametersException();
        }
    }

    /**
     * Implementations signal unmet conditions with RequirementsException; resolveLayout lets that
     * exception pass through unchanged.
     */
    public abstract PageIdProvider createLayout(T t, String str) throws LayoutException.RequirementsException, NoSuchMethodException;

    /**
     * Bad input may be signalled by throwing SerializationException, which resolveLayout converts
     * into DecodingException.
     */
    public abstract T parseParams(JsonElement jsonElement);

    public static abstract class LayoutException extends Throwable {

        public static final class DecodingException extends LayoutException {
            public final JsonElement element;

            public DecodingException(JsonElement jsonElement) {
                this.element = jsonElement;
            }

            @Override
            public final String getMessage() {
                // Each message starts with the superclass's simple name in brackets, which for all
                // three subclasses is LayoutException. For example: "[LayoutException] Decoding
                // parameters failed : {...}."
                Class<?> superclass = DecodingException.class.getSuperclass();
                return "[" + (superclass != null ? superclass.getSimpleName() : null) + "] Decoding parameters failed : " + this.element + ".";
            }
        }

        public static final class RequirementsException extends LayoutException {
            @Override
            public final String getMessage() {
                Class<?> superclass = RequirementsException.class.getSuperclass();
                return t_2.a("[", superclass != null ? superclass.getSimpleName() : null, "] Provided parameters doesn't meet the requirements to show this layout : null.");
            }
        }

        public static final class MissingParametersException extends LayoutException {
            @Override
            public final String getMessage() {
                Class<?> superclass = MissingParametersException.class.getSuperclass();
                return t_2.a("[", superclass != null ? superclass.getSimpleName() : null, "] Couldn't retrieve Layout, parameters were required but not provided.");
            }
        }
    }
}
