/*
 * Contract for a provider that reports whether it is enabled and turns a page id plus optional
 * JSON parameters into a PageIdProvider. BaseLayoutProvider implements resolveLayout and leaves
 * isEnabled to its subclasses.
 */
package app.onboarding;

import app.feature.FeatureException;
import app.pageid.PageIdProvider;

import java.io.UnsupportedEncodingException;

import kotlinx.serialization.json.JsonElement;

public interface LayoutProvider {
    boolean isEnabled();

    PageIdProvider resolveLayout(String str, JsonElement jsonElement) throws BaseLayoutProvider.LayoutException.DecodingException, BaseLayoutProvider.LayoutException.RequirementsException, BaseLayoutProvider.LayoutException.MissingParametersException, UnsupportedEncodingException, NoSuchMethodException, FeatureException.ResolutionFailed;
}
