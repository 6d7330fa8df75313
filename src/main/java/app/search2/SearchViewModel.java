/*
 * View model that collects search entries from a list of providers once, in its constructor, and
 * holds them with a query state. For each provider it resolves a SearchEntryParser from the
 * service locator, keyed by the provider's key, and parses the provider's encoded params. A
 * failure for one provider is logged and replaced by a fallback result, so the remaining providers
 * are still processed. The repository is only stored, and the query flow starts as an empty
 * string.
 */
package app.search2;

import Gc.CollectionsKt;
import Gc.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import collect.Reflection;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;

import app.di.binding.BindingParams;
import app.conditions.ConditionSetEvaluator;
import app.di.locator.ServiceLocator;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.log.Logger2;
import app.util.DateParser;
import app.search.SearchEntryParser;

import com.allevan.interfacekit.search.logic.SearchEntry;
import com.allevan.interfacekit.search.logic.SearchProviderInfo;
import com.allevan.interfacekit.search.logic.SearchProviderKey;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchViewModel extends ViewModel {
    private static final Companion Companion = new Companion();

    public final ArrayList<SearchEntry> entries;
    public final ConditionSetEvaluator repository;
    public final MutableStateFlow<String> query;

    public static final class Companion {
    }

    public SearchViewModel(List<SearchProviderInfo> providers, ConditionSetEvaluator repository) {
        super();
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.repository = repository;
        Iterable<SearchProviderInfo> iterable = providers;
        ArrayList acc = new ArrayList();
        // Providers are handled one at a time in list order; each result list is passed with acc
        // to CollectionsKt.F, and acc becomes entries.
        for (SearchProviderInfo element : iterable) {
            List result;
            try {
                LocaleSettings localeSettings = ServiceLocator.container();
                Object[] args = new Object[0];
                SearchProviderKey key = element.getKey();
                KClass kClass = Reflection.a.b(SearchEntryParser.class);
                BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
                // The provider's key is the second argument to resolve, so each provider can be
                // bound to its own parser.
                result = ((SearchEntryParser) DateParser.unwrap(((LocaleManager) localeSettings).resolve(kClass, key, params))).parse(element.getEncodedParams());
            } catch (Throwable error) {
                Logger2.logError(((LocaleManager) ServiceLocator.container()).logger, "Error while resolving provider and entries", error, new Object[0], 2);
                result = EmptyList.r;
            }
            CollectionsKt.F((Iterable) result, acc);
        }
        this.entries = acc;
        this.query = StateFlowKt.MutableStateFlow("");
    }
}
