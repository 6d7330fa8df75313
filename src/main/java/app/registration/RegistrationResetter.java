/*
 * Implements the registration contract by passing layout resolution and saving straight to
 * injected helpers, while clearSession performs its own reset. That reset runs
 * clearCookiesForDomain for the project's own name and then for each key the content source
 * reports. For each domain it overwrites the stored session fields with empty values. If a
 * registration URL is configured, it then expires every cookie that the WebView CookieManager
 * shows under that URL, its host path prefixes, the bare host and its parent domain. Last, it
 * clears the remote "pelvalia" state.
 */
package app.registration;

import android.webkit.CookieManager;

import app.files.ContentSource;

import app.localstorage.RegistrationStorage;


import kotlin.coroutines.Continuation;

import plugins.CustomLogoutAction;
import plugins.RegistrationPreparer;
import plugins.RegistrationProcessor;

import app.remotestate.RemoteStateStore;

import localstorage.LocalStorageProperty;
import app.common.ProjectUrlResolver;

import localstorage.LocalStorage;
import app.assembly.RootLayoutFactory;

import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.core.remotestate.RemoteStates;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
import com.allevan.pelvalia.models.DeviceSession;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;
import com.allevan.pelvalia.registration.model.RegistrationData;
import com.allevan.pelvalia.registration.model.RegistrationLayoutData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonNull;

import okhttp3.HttpUrl;

public final class RegistrationResetter implements RegistrationHandler {
    public final ProjectUrlResolver api;
    public final RegistrationPreparer layoutRegistrar;
    public final RegistrationProcessor registrationSaver;
    public final CustomLogoutAction defaultsStore;
    public final ContentSource domainProvider;
    public final RemoteStateStore remoteState;
    public final RootLayoutFactory storage;

    public RegistrationResetter(ProjectUrlResolver api, RootLayoutFactory storage, RegistrationPreparer layoutRegistrar, RegistrationProcessor registrationSaver, CustomLogoutAction defaultsStore, ContentSource domainProvider, RemoteStateStore remoteState) {
        this.api = api;
        this.storage = storage;
        this.layoutRegistrar = layoutRegistrar;
        this.registrationSaver = registrationSaver;
        this.defaultsStore = defaultsStore;
        this.domainProvider = domainProvider;
        this.remoteState = remoteState;
    }

    // Resets the stored registration state for the domain and expires the cookies of its configured URL.
    public final void clearCookiesForDomain(String domain) {
        // The settings for the given domain; their project config selects which
        // RegistrationStorage is reset.
        ProjectUrlResolver settings = this.api.forProject(domain);
        RegistrationStorage registrationStorage = RegistrationStorage.of(settings.projectConfig);
        // The session is replaced rather than nulled: it keeps the installation id and sets the
        // second value to 0.
        registrationStorage.deviceSession().set(new DeviceSession(settings.storageReader.getInstallationId().get(), 0));
        LocalStorageProperty<String> sessionToken = registrationStorage.sessionToken();
        List<String> pathPrefixes = null;
        sessionToken.set(null);
        registrationStorage.sessionUser().set(null);
        // The indexes into this generated property array name the property handed to each
        // delegate's getValue, so they must stay in step with the declared delegated properties.
        KProperty<Object>[] properties = RegistrationStorage.$$delegatedProperties;
        registrationStorage.registeredFlagDelegate.getValue(registrationStorage, properties[4]).set(Boolean.FALSE);
        registrationStorage.pendingEntryDelegate.getValue(registrationStorage, properties[2]).set(null);
        registrationStorage.accountEntry().set(null);
        registrationStorage.cachedEntryDelegate.getValue(registrationStorage, properties[7]).set(null);
        // The badges list is reset to an empty list rather than to null.
        LocalStorageProperty entryList = registrationStorage.badges.getValue(registrationStorage, properties[8]);
        List emptyList = EmptyList.INSTANCE;
        entryList.set(emptyList);
        registrationStorage.state().set(new DispatchedPelvaliaState());
        // Read after the resets above; the configuration is not among the cleared fields, so the
        // URL still comes from storage.
        final RegistrationConfiguration registrationConfiguration = (RegistrationConfiguration) registrationStorage.configurationDelegate.getValue(registrationStorage, properties[9]).get();
        final String value = registrationConfiguration != null ? registrationConfiguration.url : null;
        // Without a configured URL, neither cookies nor the remote "pelvalia" entry are touched.
        if (value != null) {
            final CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                // Parsing with a null base needs an absolute URL; OkHttp throws
                // IllegalArgumentException for input it cannot parse, and that propagates out of
                // this method.
                urlBuilder.parse$okhttp(null, value);
                HttpUrl url = urlBuilder.build();
                String nonEmptyUrl;
                if (value.length() > 0) {
                    nonEmptyUrl = value;
                } else {
                    nonEmptyUrl = null;
                }
                if (nonEmptyUrl != null) {
                    // Every path prefix of the URL: "/", "/a/", "/a/b/", ...
                    HttpUrl.Builder segmentBuilder = new HttpUrl.Builder();
                    segmentBuilder.parse$okhttp(null, nonEmptyUrl);
                    List<String> segments = segmentBuilder.build().encodedPathSegments();
                    // collectionSizeOrDefault returns the list size here; the 9 applies only to
                    // iterables that are not collections.
                    int size = CollectionsKt.collectionSizeOrDefault(segments, 9);
                    if (size == 0) {
                        pathPrefixes = CollectionsKt.listOf("/");
                    } else {
                        ArrayList<String> prefixes = new ArrayList<>(++size);
                        prefixes.add("/");
                        String prefix = "/";
                        for (String segment : segments) {
                            prefix = prefix + segment + "/";
                            prefixes.add(prefix);
                        }
                        pathPrefixes = prefixes;
                    }
                }
                Iterable<String> candidates = pathPrefixes != null ? pathPrefixes : emptyList;
                ArrayList<String> nonEmptyPaths = new ArrayList<>();
                for (String path : candidates) {
                    if (path.length() > 0) {
                        nonEmptyPaths.add(path);
                    }
                }
                ArrayList<String> hostPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmptyPaths, 10));
                String host = url.host();
                for (String path : nonEmptyPaths) {
                    hostPaths.add(host + path);
                }
                String[] paths = hostPaths.toArray(new String[0]);
                // Lookup URLs in order: the configured URL, each host-plus-prefix, the bare host,
                // then the parent domain; 4 is only the starting capacity.
                SpreadBuilder urls = new SpreadBuilder(4);
                urls.add(value);
                urls.addSpread(paths);
                urls.add(host);
                // The last two labels of the host, e.g. "example.com" for "www.example.com"
                urls.add(CollectionsKt.joinToString(CollectionsKt.takeLast(StringsKt.split(host, new String[]{"."}, false, 0), 2), ".", "", "", -1, "...", null));
                // Nulls are dropped and duplicates removed, so a host with only two labels, whose
                // parent domain equals the host, is queried once.
                for (String cookieUrl : CollectionsKt.distinct(ArraysKt.filterNotNull((String[]) urls.toArray(new String[urls.size()])))) {
                    String cookie = cookieManager.getCookie(cookieUrl);
                    if (cookie == null) {
                        continue;
                    }
                    // The cookie string is split on ";" and each name is the trimmed text before
                    // "="; a part without "=" yields an empty name through the "" default and is
                    // skipped. Example: "a=1; b=2" gives the names a and b.
                    List<String> parts = StringsKt.split(cookie, new String[]{";"}, false, 0);
                    ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : parts) {
                        names.add(StringsKt.trim((CharSequence) StringsKt.substringBefore(part, "=", "")).toString());
                    }
                    ArrayList<String> nonEmptyNames = new ArrayList<>();
                    for (String name : names) {
                        if (name.length() > 0) {
                            nonEmptyNames.add(name);
                        }
                    }
                    // Each distinct name is written once per path prefix, because a cookie is
                    // identified by name, domain and path, so a write with another Path would not
                    // replace it; Max-Age=-1 makes the cookie expire at once.
                    for (String name : CollectionsKt.distinct(nonEmptyNames)) {
                        int length = nonEmptyPaths.size();
                        for (int i = 0; i < length; i++) {
                            cookieManager.setCookie(cookieUrl, name + "=; Path=" + nonEmptyPaths.get(i) + "; Max-Age=-1");
                        }
                    }
                }
            }
            // Runs whenever a URL is configured, even when no CookieManager instance was
            // available.
            JsonNull jsonNull = JsonNull.INSTANCE;
            RemoteStateEntry.Scope scope = RemoteStateEntry.Scope.PROJECT;
            // Clears the project-scoped "pelvalia" entry for this domain by writing JsonNull.
            RemoteStates.putRemoteState(this.remoteState, "pelvalia", jsonNull, scope, true, domain);
        }
    }

    @Override
    public final Object resolveLayout(RegistrationLayoutData registrationLayoutData, Continuation continuation) {
        // Returns whatever the preparer returns; for a suspending call this may be the coroutine
        // suspension marker rather than a result.
        return this.layoutRegistrar.resolve(registrationLayoutData, continuation);
    }

    @Override
    public final void saveRegistration(RegistrationData registrationData) {
        this.registrationSaver.save(registrationData);
    }

    @Override
    public final void clearSession() {
        // The project's own settings name is reset first, then each key of the content source; a
        // key equal to that name is reset twice.
        final String domainForRegion = this.api.projectConfig.settings.name;
        this.clearCookiesForDomain(domainForRegion);
        for (String domain : this.domainProvider.getAvailableKeys()) {
            this.clearCookiesForDomain(domain);
        }
    }
}
