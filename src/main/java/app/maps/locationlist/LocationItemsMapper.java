/*
 * A no-argument suspend lambda that reads the current locations from a LocationItemSource and maps
 * each LocationData to a ListContentRecord.ContentItem. Each item carries the id, order, name,
 * subtitle, tags and first image. invoke creates a new instance with the given continuation and
 * runs the body immediately; nothing suspends.
 */
package app.maps.locationlist;

import runtime.ResultKt;
import kotlin.Unit;

import collections.CollectionUtils;
import collections.IterableExtensions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import app.maps.locations.LocationData;

import db.LocationItemSource;

import app.lists.ListContentRecord;

import java.util.ArrayList;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListProviderKt$locations$1", f = "LocationListProvider.kt", l = {}, m = "invokeSuspend")
public final class LocationItemsMapper extends SuspendLambda implements Function1<Object, Object> {
    // The source whose locations are read; despite its name it is a LocationItemSource.
    public final LocationItemSource viewModel;

    public LocationItemsMapper(LocationItemSource viewModel, Continuation<? super LocationItemsMapper> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object continuationValue) {
        return new LocationItemsMapper(this.viewModel, (Continuation) continuationValue).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reads the value once, so the result is a snapshot that later changes to the locations do
        // not affect.
        Iterable<LocationData> iterable = (Iterable) this.viewModel.getLocations().getValue();
        ArrayList contentItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (LocationData locationData : iterable) {
            // Name and subtitle are copied untranslated and the list keeps the source's order,
            // with no sorting.
            contentItems.add(new ListContentRecord.ContentItem(locationData.itemId, locationData.order, locationData.name, locationData.subtitle, locationData.tags, IterableExtensions.firstOrNull(locationData.images)));
        }
        return contentItems;
    }
}
