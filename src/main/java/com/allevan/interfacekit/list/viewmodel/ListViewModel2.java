/*
 * Reduces list-screen actions into a new ListState and rebuilds the visible list content. reduce
 * dispatches on the action type; content-changing cases go through buildState and usually return
 * ItemsReloaded as a follow-up action. buildState narrows the lazily loaded items by the selected
 * favorites and interests filters and maps them to entries with favorite toggles. It then sorts
 * the entries by localized name and inserts widgets at their row positions, or picks an empty page
 * when nothing is left. The first ScreenLoaded wires the built state to flows of widgets, the
 * interests switch and favorite ids. The stored uiClient and the myInterests condition written by
 * persistInterests are the shared state that later actions rely on.
 */
package com.allevan.interfacekit.list.viewmodel;

import app.common.ProjectSnapshot;
import app.common.ProjectUrlResolver;
import app.conditions.ConditionSetEvaluator;
import app.interop.StringLocalizer;
import app.list.favorites.ConvertingFlow;
import app.list.favorites.FavoritesFilterType;
import app.list.favorites.FavoritesIdsUpdated;
import app.list.favorites.FilteringUpdated;
import app.list.favorites.InterestsNotFoundException;
import app.list.favorites.InterestsUpdated;
import app.list.favorites.ListContent;
import app.list.favorites.FavoritesFilterKt;
import app.list.favorites.ListEntry;
import app.list.favorites.ListMapper;
import app.list.favorites.LocalizedNameComparator;
import app.list.favorites.SwitchingFlow;
import app.list.favorites.TappedAddToMyFavorites;
import app.list.favorites.TappedListItem;
import app.list.favorites.TappedMyFavorites;
import app.list.favorites.TappedMyInterests;
import app.list.favorites.TappedRemoveFromMyFavorites;
import app.list.ui.ListScreenState;
import app.locale.LocaleManager;
import app.util.CombinedFlows;

import kotlinx.coroutines.flow.FlowKt;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.empty.EmptyPage;
import com.allevan.interfacekit.favorites.FavoriteConfig;
import com.allevan.interfacekit.favorites.FavoritesEditing;
import com.allevan.interfacekit.interests.integration.IntegratedInterestsData;
import com.allevan.interfacekit.interests.recipe.InterestsConfiguration;
import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import sorting.BaseComparator;

import kotlinx.coroutines.CoroutineDispatcher;

import app.di.locator.ServiceLocator;

import schedule.MyScheduleFilter;

import ids.FavoriteId;

import initializers.LazyInitializer;

import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder;

import app.lists.ListContentRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import localization.LocalizationService2;

import geofence.GeofenceLogger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

import architecture.Reducer;
import architecture.ReducerResult;

import resolver.WidgetResolver;

import navigation.NavigationUtils;

import app.widgetcollection.WidgetCollectionCellComparator;

import sync.AwaitAllKt;

import widgets.index.CombinedWidgetFlow;
import widgets.index.CombinedWidgetsFlow;
import widgets.index.IndexedWidgets;
import widgets.index.MappedWidgetsFlow;
import widgets.index.ParsedWidgetsFlow;
import widgets.index.WidgetGenerator;
import widgets.index.VisibleWidgetFlow;

public final class ListViewModel2<Id> implements Reducer {
    /**
     * Holds the screen's resetScroll callback. Equality and hashing go only through that callback,
     * which ScreenLoaded's equals and hashCode depend on.
     */
    public static final class UiClient {
        public static final class Companion {
        }

        public static final Companion Companion = new Companion();

        public final Function0 resetScroll;

        public UiClient(Function0 resetScroll) {
            this.resetScroll = resetScroll;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof UiClient)) {
                return false;
            }
            return this.resetScroll.equals(((UiClient)other).resetScroll) ? true : false;
        }

        @Override
        public int hashCode() {
            return this.resetScroll.hashCode();
        }

        @Override
        public String toString() {
            return "UiClient(resetScroll=" + this.resetScroll + ')';
        }
    }

    public static final class Companion {
    }

    public final GeofenceLogger logger;
    /**
     * Item list produced on first access through the lazy wrapper; buildState reads it on every
     * rebuild instead of refetching.
     */
    public final Lazy unfilteredItems;
    public final CoroutineDispatcher configProvider;
    public final Json encoder;
    public final WidgetResolver widgetResolver;
    public final MyScheduleFilter<Id> favorites;
    public final ConditionSetEvaluator conditionChecker;
    public final ListContentRecord itemsRepository;
    public final InterestsConfigurationHolder interestsProvider;
    public final ListLayoutData layoutData;
    public final ProjectUrlResolver myInterestsSource;
    public final LocalizationService2 localizationService;
    public final RouteNavigator navigator;
    /**
     * Null until the first ScreenLoaded; while it is null, FilteringUpdated rebuilds the list but
     * skips the scroll reset.
     */
    public UiClient uiClient;
    public static final Companion Companion;

    static {
        Companion = new Companion();
    }

    public ListViewModel2(ListContentRecord itemsRepository, MyScheduleFilter favorites, LocalizationService2 localizationService, ListLayoutData layoutData, WidgetResolver widgetResolver, ConditionSetEvaluator conditionChecker, GeofenceLogger logger, RouteNavigator navigator, InterestsConfigurationHolder interestsProvider, ProjectUrlResolver myInterestsSource, CoroutineDispatcher configProvider, Json encoder) {
        super();
        this.itemsRepository = itemsRepository;
        this.favorites = favorites;
        this.localizationService = localizationService;
        this.layoutData = layoutData;
        this.widgetResolver = widgetResolver;
        this.conditionChecker = conditionChecker;
        this.logger = logger;
        this.navigator = navigator;
        this.interestsProvider = interestsProvider;
        this.myInterestsSource = myInterestsSource;
        this.configProvider = configProvider;
        this.encoder = encoder;
        this.unfilteredItems = j0_2.C(new LazyInitializer(this, 3));
    }

    /**
     * Unknown actions fall through to the last line and return the state unchanged. Every branch
     * returns a ReducerResult, and only the content-rebuilding branches attach ItemsReloaded.
     */
    @Override  // architecture.Reducer
    public final ReducerResult reduce(Object stateObject, Object actionObject) {
        ListState state = (ListState)stateObject;
        ListAction action = (ListAction)actionObject;
        ReducerResult result;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(action, "action");
        if(action instanceof ListAction.ScreenLoaded) {
            ListAction.ScreenLoaded screenLoaded = (ListAction.ScreenLoaded)action;
            // Stored in both branches, so a repeated ScreenLoaded with a new client replaces the
            // callback that FilteringUpdated later invokes.
            this.uiClient = screenLoaded.uiClient;
            // With no navigation layout in the state yet, this is the first load and the full flow
            // setup runs; otherwise only the layout is replaced and no new flows are built.
            if(state.navigationLayout == null) {
                // Each copy keeps every field but one: here the layout, with screenLoaded.layout.
                // The copies below replace only the selected filters, the filtering predicate,
                // the content and the widgets.
                ListState loadedState = state.copy(screenLoaded.layout, state.filteringPredicate, state.selectedFilters, state.content, state.widgets);
                // Content is computed once up front so the combined result starts from a populated
                // state before any flow emits.
                ListState builtState = this.buildState(loadedState);
                List<WidgetCollectionCellLayoutData> collections = this.layoutData.widgetCollections;
                String screenName = this.layoutData.analytics.screenName;
                ListMapper listMapper = new ListMapper(0);
                WidgetResolver widgetResolver = this.widgetResolver;
                Intrinsics.checkNotNullParameter(widgetResolver, "widgetResolver");
                ConditionSetEvaluator conditionChecker = this.conditionChecker;
                Intrinsics.checkNotNullParameter(conditionChecker, "conditionChecker");
                ListScreenState origin = screenLoaded.layout;
                Intrinsics.checkNotNullParameter(origin, "origin");
                Intrinsics.checkNotNullParameter(screenName, "screenName");
                GeofenceLogger logger = this.logger;
                Intrinsics.checkNotNullParameter(logger, "logger");
                Iterable generators;
                // Null and empty collection lists are handled alike: a single flow that emits null
                // stands in for all widgets.
                List<WidgetCollectionCellLayoutData> nonEmptyCollections = collections == null || collections.isEmpty() ? null : collections;
                if(nonEmptyCollections == null) {
                    generators = CollectionsKt.listOf(FlowKt.flowOf((Object) null));
                }
                else {
                    // Keeps the first collection for each id
                    HashSet seenIds = new HashSet<>();
                    ArrayList distinctCollections = new ArrayList<>();
                    for(WidgetCollectionCellLayoutData collection: nonEmptyCollections) {
                        if(seenIds.add(collection.index)) {
                            distinctCollections.add(collection);
                        }
                    }
                    // Sorting happens after deduplication, so a repeated index keeps the first
                    // collection and that one is then ordered with the rest by
                    // WidgetCollectionCellComparator.
                    Iterable sortedCollections = CollectionsKt.sortedWith(distinctCollections, new WidgetCollectionCellComparator());
                    ArrayList widgetsFlows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedCollections, 10));
                    for(WidgetCollectionCellLayoutData collection: (Iterable<WidgetCollectionCellLayoutData>)sortedCollections) {
                        Iterable<WidgetCollectionConfiguration.Instance.WidgetInfo> widgetInfos = collection.collection.widgets;
                        ArrayList widgetFlows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetInfos, 10));
                        for(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo: widgetInfos) {
                            // Each widget's visibility is driven by the condition evaluator. That
                            // is why persistInterests writing into the evaluator's state can
                            // change which widgets show.
                            Flow visibility = AwaitAllKt.visibilityFlow(widgetInfo, conditionChecker);
                            widgetFlows.add(new VisibleWidgetFlow(visibility, widgetInfo));
                        }
                        Flow combinedWidgetFlow;
                        // A collection with no widgets emits one empty list, instead of combining
                        // an empty array of flows.
                        if(!widgetFlows.isEmpty()) {
                            combinedWidgetFlow = new CombinedWidgetFlow(((Flow[])((Collection)CollectionsKt.toList(widgetFlows)).toArray(new Flow[0])), 0);
                        }
                        else {
                            combinedWidgetFlow = FlowKt.flowOf(EmptyList.INSTANCE);
                        }
                        widgetsFlows.add(new ParsedWidgetsFlow(combinedWidgetFlow, widgetResolver, screenName, origin, logger, collection));
                    }
                    generators = widgetsFlows;
                }
                // One parsed flow per distinct collection, in sorted order, or the single null
                // flow. The mapper then turns the combined emissions into what the list consumes.
                CombinedWidgetsFlow combinedWidgetsFlow = new CombinedWidgetsFlow(((Flow[])((Collection)CollectionsKt.toList(generators)).toArray(new Flow[0])));
                MappedWidgetsFlow mappedWidgetsFlow = new MappedWidgetsFlow(combinedWidgetsFlow, listMapper);
                // The project snapshot is awaited and fetched here, inside reduce, before the
                // result is built; its flow drives the interests switch.
                ProjectSnapshot projectSnapshot = AwaitAllKt.await(this.myInterestsSource.projectConfig).get();
                SwitchingFlow switchingFlow = new SwitchingFlow(projectSnapshot.flow, 0);
                Flow<Set<Id>> favoriteIds = this.favorites.observe();
                // The result pairs the built state with three live sources: widgets, the interests
                // switch and favorite ids converted from the favorites store.
                result = CombinedFlows.combine(builtState, mappedWidgetsFlow, switchingFlow, new ConvertingFlow(favoriteIds, 0));
            }
            else {
                result = NavigationUtils.of(state.copy(screenLoaded.layout, state.filteringPredicate, state.selectedFilters, state.content, state.widgets));
            }
            ListState resultState = (ListState)result.state;
            // Runs for both branches on the resulting state, so the evaluator's myInterests flag
            // always matches the filters after a screen load.
            this.persistInterests(resultState.selectedFilters.contains(FavoritesFilterType.MyInterests));
            return result;
        }
        if(action instanceof TappedMyFavorites) {
            // plus and minus return new sets, so tapping with the same selected value twice leaves
            // the filters unchanged. Only the filters are replaced; buildState is not called in
            // this branch.
            Set selected = ((TappedMyFavorites)action).selected ? SetsKt.plus(state.selectedFilters, FavoritesFilterType.MyFavorites) : SetsKt.minus(state.selectedFilters, FavoritesFilterType.MyFavorites);
            return NavigationUtils.of(state.copy(state.navigationLayout, state.filteringPredicate, selected, state.content, state.widgets));
        }
        if(action instanceof TappedMyInterests) {
            boolean interestsSelected = ((TappedMyInterests)action).selected;
            Set selected = interestsSelected ? SetsKt.plus(state.selectedFilters, FavoritesFilterType.MyInterests) : SetsKt.minus(state.selectedFilters, FavoritesFilterType.MyInterests);
            // Written before the new state is returned, so conditions see the flag even though the
            // content is not rebuilt here.
            this.persistInterests(interestsSelected);
            return NavigationUtils.of(state.copy(state.navigationLayout, state.filteringPredicate, selected, state.content, state.widgets));
        }
        if(action instanceof TappedAddToMyFavorites) {
            Object listItemId = ((TappedAddToMyFavorites)action).listItemId;
            Intrinsics.checkNotNullParameter(listItemId, "it");
            // Only the favorites store changes and the state is returned as is; content is rebuilt
            // only when FavoritesIdsUpdated is reduced.
            this.favorites.add(new FavoriteId(listItemId));
            return NavigationUtils.of(state);
        }
        if(action instanceof TappedRemoveFromMyFavorites) {
            Object listItemId = ((TappedRemoveFromMyFavorites)action).listItemId;
            Intrinsics.checkNotNullParameter(listItemId, "it");
            this.favorites.remove(new FavoriteId(listItemId));
            return NavigationUtils.of(state);
        }
        if(action instanceof TappedListItem) {
            Fragment navigationLayout = state.navigationLayout;
            // Without a navigation layout the tap is ignored and the state is returned unchanged.
            if(navigationLayout != null) {
                Object listItemId = ((TappedListItem)action).listItemId;
                // String ids are passed quoted
                String argument = listItemId instanceof String ? "\"" + listItemId + "\"" : listItemId.toString();
                String route = this.layoutData.detailRoute;
                // Single-entry argument map keyed by the configured id parameter. For example, an
                // Integer id 7 becomes 7, while a String id abc becomes "abc" including the
                // quotes.
                Map arguments = MapsKt.mapOf(new Pair<>(this.layoutData.idParameter, argument));
                this.navigator.navigate(route, navigationLayout, arguments);
            }
            return NavigationUtils.of(state);
        }
        if(action instanceof FavoritesIdsUpdated) {
            // A favorites change only matters when the list shows add/remove icons, so the content
            // is rebuilt only if favorites editing is configured.
            if(this.layoutData.favoritesEditing != null) {
                return NavigationUtils.withActions(this.buildState(state), new ListAction[]{ListAction.ItemsReloaded.Instance});
            }
            return NavigationUtils.of(state);
        }
        if(action instanceof InterestsUpdated) {
            IntegratedInterestsData integratedInterests = this.layoutData.integratedInterests;
            if(integratedInterests == null) {
                return NavigationUtils.of(state);
            }
            // Interests affect the items only through the MyInterests filter, so the rebuild is
            // skipped unless that filter is selected.
            if(state.selectedFilters.contains(FavoritesFilterType.MyInterests)) {
                return NavigationUtils.withActions(this.buildState(state), new ListAction[]{ListAction.ItemsReloaded.Instance});
            }
            return NavigationUtils.of(state);
        }
        if(action instanceof FilteringUpdated) {
            // Only the filtering predicate is replaced. Scroll is reset so the newly filtered
            // list starts at the top.
            ListState filteredState = this.buildState(state.copy(state.navigationLayout, ((FilteringUpdated)action).filteringPredicate, state.selectedFilters, state.content, state.widgets));
            // Read into a local before the null check, because the field can be replaced by a
            // later ScreenLoaded.
            UiClient uiClient = this.uiClient;
            if(uiClient != null) {
                uiClient.resetScroll.invoke();
            }
            return NavigationUtils.withActions(filteredState, new ListAction[]{ListAction.ItemsReloaded.Instance});
        }
        if(action instanceof ListAction.WidgetsChanged) {
            List<IndexedWidgets> widgets = ((ListAction.WidgetsChanged)action).widgets;
            // Only the widgets are replaced. buildState runs again so the new widgets are
            // placed among the items.
            return NavigationUtils.withActions(this.buildState(state.copy(state.navigationLayout, state.filteringPredicate, state.selectedFilters, state.content, widgets)), new ListAction[]{ListAction.ItemsReloaded.Instance});
        }
        return NavigationUtils.of(state);
    }

    /**
     * Returns a copy of the state with new content; the items depend on the favorite ids,
     * interests configuration, project interests and locale at the moment of the call. It is
     * called from reduce on load, on filtering, widget, favorites and interests updates.
     */
    public final ListState buildState(ListState state) {
        List unfilteredItems = (List)this.unfilteredItems.getValue();
        Set<Id> favoriteIds = this.favorites.getIds();
        // A missing interests configuration, or one with no interests list, is treated as an empty
        // interests list rather than an error.
        InterestsConfiguration interestsConfiguration = (InterestsConfiguration)((MutableStateFlow)this.interestsProvider.getConfig()).getValue();
        List items = EmptyList.INSTANCE;
        List interests;
        if(interestsConfiguration == null || (interests = interestsConfiguration.getInterests()) == null) {
            interests = items;
        }
        Set<String> myInterests = (Set)AwaitAllKt.await(this.myInterestsSource.projectConfig).get().getValue();
        // Locale comes from the global service container and is used only for the name sort below.
        Locale locale = ((LocaleManager)ServiceLocator.container()).getCurrentLocale();
        Intrinsics.checkNotNullParameter(state, "state");
        Set<FavoritesFilterType> selectedFilters = state.selectedFilters;
        ListLayoutData layoutData = this.layoutData;
        Intrinsics.checkNotNullParameter(layoutData, "listData");
        Intrinsics.checkNotNullParameter(unfilteredItems, "unfilteredItems");
        Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
        Intrinsics.checkNotNullParameter(myInterests, "myInterests");
        LocalizationService2 localizationService = this.localizationService;
        Intrinsics.checkNotNullParameter(localizationService, "localizationService");
        // Favorites narrowing runs first, then filterItems applies the remaining filters. If
        // filterItems throws InterestsNotFoundException, items keeps its EmptyList value and the
        // empty-page path below is taken.
        try {
            if(selectedFilters.contains(FavoritesFilterType.MyFavorites)) {
                ArrayList favoriteItems = new ArrayList<>();
                for(Object item: (Iterable)unfilteredItems) {
                    // Membership uses the raw item id against the favorite id set, so items whose
                    // ids are not in the set are dropped.
                    if(favoriteIds.contains(((ListContentRecord.ContentItem)item).id)) {
                        favoriteItems.add(item);
                    }
                }
                unfilteredItems = favoriteItems;
            }
            items = FavoritesFilterKt.filterItems(unfilteredItems, state, interests, myInterests);
        }
        catch(InterestsNotFoundException exception) {
            // The list stays empty
        }
        ListContent content;
        // Empty-page choice, for example: MyFavorites alone uses the favorites page if configured.
        // MyFavorites plus MyInterests with no project interests uses the integrated interests
        // page. MyInterests alone uses the integrated page if configured. Any remaining case falls
        // back to the layout's default page.
        if(items.isEmpty()) {
            boolean noInterests = myInterests.isEmpty();
            Intrinsics.checkNotNullParameter(selectedFilters, "selectedList");
            boolean favoritesSelected = selectedFilters.contains(FavoritesFilterType.MyFavorites);
            boolean interestsSelected = selectedFilters.contains(FavoritesFilterType.MyInterests);
            IntegratedInterestsData integratedInterests = layoutData.integratedInterests;
            EmptyPage emptyPage = null;
            if(favoritesSelected) {
                // When both filters are selected and no interests exist but integration is not
                // configured, emptyPage stays null and the default page is used.
                if(interestsSelected && noInterests) {
                    if(integratedInterests != null) {
                        emptyPage = integratedInterests.emptyPage;
                    }
                }
                else {
                    FavoriteConfig favoriteConfig = layoutData.favoriteConfig;
                    if(favoriteConfig != null) {
                        emptyPage = favoriteConfig.emptyPage;
                    }
                }
            }
            else if(interestsSelected && integratedInterests != null) {
                emptyPage = integratedInterests.emptyPage;
            }
            if(emptyPage == null) {
                emptyPage = layoutData.emptyPage;
            }
            // The chosen page must supply title, subtitle and image, otherwise the null checks
            // below throw.
            String title = emptyPage.title;
            String screenName = layoutData.analytics.screenName;
            Intrinsics.checkNotNullParameter(title, "title");
            String subtitle = emptyPage.subtitle;
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            String image = emptyPage.image;
            Intrinsics.checkNotNullParameter(image, "imageName");
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            content = new ListContent.EmptyContent(title, subtitle, image, emptyPage.topWidgetCollection, screenName);
        }
        else {
            // Column count turns a widget's row index into a position in the flat entry list.
            int columnCount = layoutData.listMode.getColumns();
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable)items, 10));
            for(ListContentRecord.ContentItem item: (Iterable<ListContentRecord.ContentItem>)items) {
                String name = StringLocalizer.localize(localizationService, item.title);
                Object id = item.id;
                boolean isFavorite = favoriteIds.contains(id);
                FavoritesEditing editing = layoutData.favoritesEditing;
                FavoritesEditing.Icon icon;
                if(isFavorite) {
                    icon = editing == null ? null : editing.getRemove();
                }
                else {
                    icon = editing == null ? null : editing.getAdd();
                }
                // Icon and tap action mirror the current favorite status: a favorite gets the
                // remove icon and TappedRemoveFromMyFavorites, any other item gets the add icon
                // and TappedAddToMyFavorites. The icon is null when editing is not configured.
                ListAction tapAction = isFavorite ? new TappedRemoveFromMyFavorites(id, name) : new TappedAddToMyFavorites(id, name);
                String subtitle = item.subtitle == null ? null : StringLocalizer.localize(localizationService, item.subtitle);
                String iconName = icon == null ? null : icon.getIcon();
                String label;
                // The accessibility label is localized only when an icon and its label both exist;
                // otherwise it is null.
                String iconLabel = icon != null && (label = icon.getAccessibilityLabel()) != null ? StringLocalizer.localize(localizationService, label) : null;
                entries.add(new ListEntry.ListItem(id, name, subtitle, item.image, iconName, iconLabel, item.order, tapAction));
            }
            java.util.Comparator sortKeys = java.util.Comparator.naturalOrder();
            BaseComparator nameComparator = new BaseComparator(sortKeys, 1);
            // Entries are sorted by localized name under the current locale and copied into a
            // mutable list, so widgets can be inserted afterwards.
            List sortedEntries = CollectionsKt.toMutableList((Collection)CollectionsKt.sortedWith(entries, new LocalizedNameComparator<>(nameComparator, locale)));
            // Widgets go at their row position, shifted by the widgets inserted before them
            int insertedWidgets = 0;
            for(IndexedWidgets indexedWidgets: state.widgets) {
                for(WidgetGenerator widget: indexedWidgets.widgets) {
                    // Example with 2 columns: a group at row 3 with two widgets goes to positions
                    // 6 and 7, and a later group at row 5 goes to 10+2=12. Positions past the end
                    // are clamped to the list size, so those widgets are appended. Groups are used
                    // in the order state.widgets gives them.
                    int index = Math.min(indexedWidgets.index * columnCount + insertedWidgets, sortedEntries.size());
                    // Each widget item records the position it was inserted at, which counts the
                    // earlier insertions.
                    sortedEntries.add(index, new ListEntry.WidgetItem(index, widget));
                    ++insertedWidgets;
                }
            }
            content = new ListContent.Content((ArrayList) sortedEntries);
        }
        // Only the content is replaced.
        return state.copy(state.navigationLayout, state.filteringPredicate, state.selectedFilters, content, state.widgets);
    }

    /**
     * Replaces the evaluator's whole state value with a one-entry JSON object mapping myInterests
     * to the given flag. Conditions that the evaluator checks, such as the widget visibility
     * flows, can then follow the interests filter.
     */
    public final void persistInterests(boolean enabled) {
        MutableStateFlow conditionState = this.conditionChecker.getState();
        Map values = MapsKt.mapOf(new Pair<>("myInterests", Boolean.valueOf(enabled)));
        JsonElement element = this.encoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE), values);
        conditionState.setValue(element);
    }
}
