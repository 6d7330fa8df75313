package app.search;

import com.allevan.interfacekit.search.logic.SearchEntry;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

/**
 * Turns raw parameters into search entries.
 */
public interface SearchEntryParser {

    /**
     * Builds the search entries for the given parameters; throws when they are missing or cannot be decoded.
     */
    List<SearchEntry> parse(JsonElement parameters)
            throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.ParameterDecodeException;
}
