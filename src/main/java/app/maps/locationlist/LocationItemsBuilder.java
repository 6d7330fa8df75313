/*
 * Combines a set of favorite item ids with a list of LocationData into the rows the location list
 * shows. Each location becomes a LocationItem that carries a favorite flag, a translated name and
 * subtitle, and its first image. The items are then sorted by order and then by name. In
 * MY_FAVORITES mode only favorites are kept, and finally section rows built from the cell layout
 * data are inserted at their keyed positions. invoke makes a fresh instance holding both inputs
 * and runs the body at once.
 */
package app.maps.locationlist;

import runtime.ResultKt;
import kotlin.Unit;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.IterableExtensions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import localization.Translate;
import app.maps.locations.LocationData;

import listitems.LocationListItems;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.maps.locationlist.LocationListViewModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getItems$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationItemsBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Set favoriteIds;
    public List items;
    // May be null, and then no section rows are added.
    public final List<WidgetCollectionCellLayoutData> cellLayoutData;
    public final LocationListViewModel viewModel;

    public LocationItemsBuilder(LocationListViewModel locationListViewModel, List<WidgetCollectionCellLayoutData> list, Continuation<? super LocationItemsBuilder> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = locationListViewModel;
        this.cellLayoutData = list;
    }

    @Override
    public final Object invoke(Object favoriteIdsValue, Object itemsValue, Object continuationValue) {
        Set set = (Set) favoriteIdsValue;
        List list = (List) itemsValue;
        Continuation continuation = (Continuation) continuationValue;
        // A new instance per call keeps the favoriteIds and items of one invocation apart from
        // those of any other.
        LocationItemsBuilder locationItemsBuilder = new LocationItemsBuilder(this.viewModel, this.cellLayoutData, continuation);
        locationItemsBuilder.favoriteIds = (Set) set;
        locationItemsBuilder.items = (List) list;
        return locationItemsBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Set favoriteIds = (Set) this.favoriteIds;
        Iterable items = (Iterable) (List) this.items;
        LocationListViewModel locationListViewModel = this.viewModel;
        ArrayList locationItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            LocationData locationData = (LocationData) it.next();
            String itemId = locationData.itemId;
            // Names are always translated through the view model's settings. A null subtitle stays
            // null instead of being translated.
            String name = Translate.translate(locationListViewModel.settings, locationData.name);
            String subtitle = locationData.subtitle;
            // The favorite flag is true only when favoriteIds contains this location's itemId. The
            // image is the first one, or null when images is empty.
            locationItems.add(new LocationListItems.LocationItem(favoriteIds.contains(locationData.itemId), locationData.order, itemId, name, subtitle != null ? Translate.translate(locationListViewModel.settings, subtitle) : null, IterableExtensions.firstOrNull(locationData.images)));
        }
        // Orders are compared with compareValues, so a null order sorts before any non-null one.
        Comparator byOrder = (first, second) -> ComparisonsKt.compareValues(((LocationListItems.LocationItem) first).order, ((LocationListItems.LocationItem) second).order);
        // Items with the same order are sorted by their lower-cased name.
        Comparator byOrderThenName = (first, second) -> {
            int compare = byOrder.compare(first, second);
            if (compare == 0) {
                // Lower-casing uses the view model's locale, so names that differ only in case tie
                // on this step.
                String firstName = ((LocationListItems.LocationItem) first).name.toLowerCase(locationListViewModel.locale);
                String secondName = ((LocationListItems.LocationItem) second).name.toLowerCase(locationListViewModel.locale);
                compare = j0_2.o(firstName, secondName);
            }
            return compare;
        };
        // Turned into an ArrayList because the later removal and insertions change the list in
        // place.
        ArrayList sortedItems = IterableExtensions.toArrayList((Collection) IterableExtensions.sortedWith(locationItems, byOrderThenName));
        if (locationListViewModel.filteringHandler.currentMode() == FilteringHandler.Mode.MY_FAVORITES) {
            // Runs after the order-and-name sort and keeps only the saved locations of that list.
            CollectionsKt.removeAll(sortedItems, new NotSavedLocationPredicate(favoriteIds));
        }
        // Sections are added only when at least one item is left, so an empty favorites list shows
        // no sections either.
        if (sortedItems.size() > 0) {
            List<WidgetCollectionCellLayoutData> list = this.cellLayoutData;
            if (list != null) {
                Map<Integer, List<WidgetCollectionView.WidgetItem>> groupWidgetCollections = locationListViewModel.groupWidgetCollections(list);
                // Counts the sections inserted so far.
                int i = 0;
                for (Map.Entry<Integer, List<WidgetCollectionView.WidgetItem>> entry : groupWidgetCollections.entrySet()) {
                    // Each section already inserted shifts the later positions by one.
                    int intValue = ((Number) entry.getKey()).intValue() + i;
                    i++;
                    // The section keeps its original key, not the shifted index.
                    LocationListItems.LocationSection locationSection = new LocationListItems.LocationSection(((Number) entry.getKey()).intValue(), entry.getValue());
                    // Example with ten items and keys 2 then 5: the first section goes to index 2,
                    // the second to 5 + 1 = 6, so five items come before it. A key past the end,
                    // such as 5 with three items, appends the section. Sections are placed in the
                    // map's entry order.
                    if (sortedItems.size() > intValue) {
                        sortedItems.add(intValue, locationSection);
                    } else {
                        sortedItems.add(locationSection);
                    }
                }
            }
        }
        return sortedItems;
    }
}
