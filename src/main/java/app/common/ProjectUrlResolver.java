/*
 * Substitutes placeholders in a URL template with values read from a storage container, and
 * exposes that container and a project node through the LocalStorage overrides. The constructor
 * wraps one container in an InstallationIdStore and a ProjectConfig, and forProject builds a new
 * resolver on the same container. resolveUrl parses the URL into template parts, maps each key
 * through the project config, decodes the stored string as JSON with a codec from the service
 * locator, and replaces the placeholder text with the trimmed, UTF-8 URL-encoded value. Required
 * parts that yield no usable value throw IllegalArgumentException, while optional ones are
 * replaced with an empty string.
 */
package app.common;

import app.di.locator.ServiceLocator;
import app.util.DateParser;
import app.di.binding.BindingParams;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import app.parser.Parsers;
import geofence.GeofenceLogger;
import conditions.ConditionParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import localstorage.LocalStorage;

/**
 * Replaces the placeholders of a URL with URL-encoded values read from LocalStorage. It is the
 * local storage service: the root of the storage nodes, with the project's own node.
 */
public final class ProjectUrlResolver extends LocalStorage implements RegistrationKey {
    /**
     * The same container is passed to the installation-id store, the project config and any
     * resolver made by forProject.
     */
    public final StorageContainer container;
    /**
     * Supplies the separator that invoke returns.
     */
    public final InstallationIdStore storageReader;
    /**
     * Maps template keys to storage keys for this project and is also returned as the project's
     * storage node.
     */
    public final ProjectConfig projectConfig;

    /**
     * A null project or container throws from the Kotlin null checks before any field is set.
     */
    public ProjectUrlResolver(String project, StorageContainer localStorageContainer) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.container = localStorageContainer;
        this.storageReader = new InstallationIdStore(localStorageContainer);
        this.projectConfig = new ProjectConfig(project, localStorageContainer);
    }

    /**
     * Returns a new resolver instead of changing this one. The container is shared, and the
     * project config is rebuilt for the given project.
     */
    public final ProjectUrlResolver forProject(String project) {
        Intrinsics.checkNotNullParameter(project, "project");
        return new ProjectUrlResolver(project, this.container);
    }

    /**
     * Blank input, whether empty or only whitespace, is returned unchanged without being parsed.
     * Otherwise every placeholder is collected first and then replaced one at a time in a working
     * copy.
     */
    public final String resolveUrl(String url) throws UnsupportedEncodingException {
        String _urlString = url;
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.isBlank(url)) {
            return url;
        }
        // Parts are parsed from the original url, and their substrings are taken before any
        // replacement. This keeps the ranges from ever being applied to an already changed string.
        List<PlaceholderParser.TemplatePart> parts = (List<PlaceholderParser.TemplatePart>) Parsers.parse(url, PlaceholderParser.parser);
        ArrayList<Pair<PlaceholderParser.TemplatePart, String>> matches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (PlaceholderParser.TemplatePart templatePart : parts) {
            IntRange range = templatePart.range;
            // Ranges are inclusive, so the end is moved past the last index. For example, a part
            // with range 2..5 takes url.substring(2, 6), which is the four characters at indices 2
            // to 5.
            int end = range.getLast() + 1;
            String substring = url.substring(range.getFirst(), end);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            matches.add(new Pair<>(templatePart, substring));
        }
        // Replacement is by text, not position. Every occurrence of the placeholder in the current
        // string is swapped case-sensitively, so a later part with the same text finds no match
        // unless an inserted value contains that text.
        for (Pair<PlaceholderParser.TemplatePart, String> pair : matches) {
            PlaceholderParser.TemplatePart templatePart = pair.getFirst();
            String placeholder = pair.getSecond();
            String projectName = ((ProjectSettings) this.projectConfig.settings).name;
            // The part's key value is mapped through the project config to the storage key that is
            // then checked and read.
            StorageKey key = this.projectConfig.keyFor(templatePart.key.getValue());
            String notPresentMessage = "The key " + key + " was not present in LocalStorage but is required for parameter substitution.";
            boolean optional = templatePart.optional;
            // Only required parts must have their key present. Optional parts continue, and a
            // missing value ends up as empty text.
            if (!optional && !this.container.contains(key)) {
                throw new IllegalArgumentException(notPresentMessage);
            }
            try {
                JsonPrimitive primitive;
                String text = templatePart.text;
                if (text != null) {
                    // The stored value is a JSON object; the placeholder selects one of its entries.
                    JsonObject emptyObject = new JsonObject(MapsKt.emptyMap());
                    String stored = this.container.get(key);
                    Object decoded = null;
                    if (stored != null) {
                        ConditionParameter.Companion decoderCompanion = ConditionParameter.Companion;
                        LocaleSettings localeSettings = ServiceLocator.container();
                        Object[] noArgs = new Object[0];
                        Unit qualifier = Unit.INSTANCE;
                        KClass codecClass = Reflection.getOrCreateKotlinClass(Json.class);
                        BindingParams params = new BindingParams(Arrays.copyOf(noArgs, 0));
                        // The Json codec is resolved from the service locator's container on every
                        // read and is not kept on the resolver.
                        Json codec = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(codecClass, qualifier, params));
                        try {
                            decoded = codec.decodeFromString(JsonObject.Companion.serializer(), stored);
                        } catch (SerializationException e) {
                            GeofenceLogger preferences = ((LocaleManager) ServiceLocator.container()).logger;
                            Class companionClass = decoderCompanion.getClass();
                            String message = e.getMessage();
                            // The error is logged and rethrown, and the outer catch then turns it
                            // into an IllegalArgumentException for required parts or an empty
                            // replacement for optional ones.
                            Logger2.logError(preferences, "String decoding of " + companionClass + " went wrong: " + message, null, new Object[0], 6);
                            throw e;
                        }
                    }
                    // A null read is treated as an empty object, so the entry lookup below yields
                    // null and then JsonNull.
                    if (decoded == null) {
                        decoded = emptyObject;
                    }
                    JsonElement jsonElement = (JsonElement) ((JsonObject) decoded).get(text);
                    if (jsonElement == null) {
                        jsonElement = JsonNull.INSTANCE;
                    }
                    // A missing entry has become JsonNull, which is a JsonPrimitive, so it passes
                    // this check and becomes an empty value below. Only objects and arrays reach
                    // the else branch.
                    if (jsonElement instanceof JsonPrimitive) {
                        primitive = (JsonPrimitive) jsonElement;
                    } else {
                        if (!optional) {
                            throw new IllegalArgumentException("The key " + key + "[" + text + "] was present in LocalStorage but is not of the correct type.");
                        }
                        primitive = JsonNull.INSTANCE;
                    }
                } else {
                    KSerializer jsonSerializer = JsonElement.Companion.serializer();
                    JsonNull jsonNull = JsonNull.INSTANCE;
                    String stored = this.container.get(key);
                    Object decoded = null;
                    if (stored != null) {
                        ConditionParameter.Companion decoderCompanion = ConditionParameter.Companion;
                        LocaleSettings localeSettings = ServiceLocator.container();
                        Object[] noArgs = new Object[0];
                        Unit qualifier = Unit.INSTANCE;
                        KClass codecClass = Reflection.getOrCreateKotlinClass(Json.class);
                        BindingParams params = new BindingParams(Arrays.copyOf(noArgs, 0));
                        Json codec = (Json) DateParser.unwrap(((LocaleManager) localeSettings).resolve(codecClass, qualifier, params));
                        try {
                            // Without an entry name, the whole stored string is decoded as one
                            // JSON primitive.
                            decoded = codec.decodeFromString(JsonPrimitive.Companion.serializer(), stored);
                        } catch (SerializationException e) {
                            GeofenceLogger preferences = ((LocaleManager) ServiceLocator.container()).logger;
                            Class companionClass = decoderCompanion.getClass();
                            String message = e.getMessage();
                            Logger2.logError(preferences, "String decoding of " + companionClass + " went wrong: " + message, null, new Object[0], 6);
                            throw e;
                        }
                    }
                    if (decoded == null) {
                        decoded = jsonNull;
                    }
                    primitive = (JsonPrimitive) decoded;
                }
                String value;
                // JsonNull becomes empty text, and any other primitive's content is trimmed. A
                // stored string of only spaces therefore also counts as empty.
                if (primitive instanceof JsonNull) {
                    value = "";
                } else {
                    value = StringsKt.trim((CharSequence) primitive.getContent()).toString();
                }
                // A required part must end with a non-empty value. For example, a stored "  "
                // trims to "" and throws with the not-present message even though the key exists.
                if (!optional && value.length() == 0) {
                    throw new IllegalArgumentException(notPresentMessage);
                }
                // Uses form encoding, so a space becomes + and & becomes %26. For example, "a b&c"
                // is inserted as a+b%26c.
                String encode = URLEncoder.encode(value, "utf-8");
                Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                _urlString = StringsKt.replace(_urlString, placeholder, encode, false);
            } catch (SerializationException e) {
                if (!optional) {
                    throw new IllegalArgumentException("The key " + key + " was present in LocalStorage but is not of the correct type.");
                }
                _urlString = StringsKt.replace(_urlString, placeholder, "", false);
            }
        }
        // This is reached only after every part has been handled in order. An exception for any
        // required part aborts the call, so no partially substituted URL is returned.
        return _urlString;
    }

    /**
     * The storage root: this service itself.
     */
    @Override
    public final LocalStorage getContext() {
        return this;
    }

    /**
     * The storage of the project's own values: its node under the storage root.
     */
    @Override
    public final LocalStorage getStorage() {
        return this.projectConfig;
    }

    /**
     * The project's own node under the storage root.
     */
    @Override
    public final ProjectConfig getProjectConfig() {
        return this.projectConfig;
    }

    @Override // localstorage.LocalStorage
    public final StorageContainer getContainer() {
        // Returns the container given at construction, which the helper stores and forProject
        // resolvers share.
        return this.container;
    }

    /**
     * As the storage root, its keys are joined by the separator of its installation-id store.
     */
    @Override // localstorage.LocalStorage
    public final Separator invoke() {
        return this.storageReader.invoke();
    }
}
