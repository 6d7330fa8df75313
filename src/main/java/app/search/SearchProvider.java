/*
 * Provider contract that decodes JSON parameters into a typed ConditionParameter and turns them
 * into search entries. SearchProviderParser.parseEntries supplies the parse behaviour: null raises
 * MissingParametersException, and any throwable from decode raises ParameterDecodeException
 * carrying the raw parameters. Otherwise the decoded value goes to toEntries.
 */
package app.search;

import conditions.ConditionParameter;

import com.allevan.interfacekit.search.logic.SearchEntry;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/**
 * A search provider whose entries are built from decoded parameters.
 */
public interface SearchProvider<T extends ConditionParameter<T>> extends SearchEntryParser {

    /**
     * Decodes the raw parameters.
     */
    T decode(JsonElement parameters);

    /**
     * Builds the search entries for the decoded parameters.
     */
    ArrayList toEntries(ConditionParameter params);

    public final class SearchProviderParser {

        /**
         * Static helper that takes the provider as $this, so that a parse implementation can
         * delegate here.
         */
        public static <T extends ConditionParameter<T>> List<SearchEntry> parseEntries(SearchProvider<T> $this,
                JsonElement parameters)
                throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.ParameterDecodeException {
            if (parameters == null) {
                throw new ParameterizedSearchProviderException.MissingParametersException();
            } else {
                T decodedParameters;
                try {
                    decodedParameters = $this.decode(parameters);
                } catch (Throwable ignored) {
                    // Only the raw parameters travel in the new exception, and the caught
                    // throwable is not attached.
                    throw new ParameterizedSearchProviderException.ParameterDecodeException(parameters);
                }
                return $this.toEntries(decodedParameters);
            }
        }
    }
}
