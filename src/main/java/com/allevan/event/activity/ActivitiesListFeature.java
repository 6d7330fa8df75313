/*
 * Turns a JSON element into ActivitiesListData and then into an ActivitiesListFragment, and
 * derives the redirection hash for the list screen. decodeParams fetches the Json instance from
 * the service locator's container and runs the data type's serializer; createLayout expects
 * exactly that decoded object and maps its optional search query and widget collections into
 * ActivitiesListLayoutData. The hash built in createLayout and the one from getRedirectionHash
 * both pair ACTIVITIES_LIST_KEY with the analytics screen name, so they agree for the same params.
 */
package com.allevan.event.activity;

import app.activities.ActivitiesListFragment;
import app.di.binding.BindingParams;
import collections.CollectionUtils;
import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;
import app.di.locator.ServiceLocator;
import kotlinx.serialization.SerializationException;
import feature.FeatureBase;
import kotlinx.serialization.json.Json;
import conditions.ConditionParameter;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import app.log.Logger2;
import kotlin.reflect.KClass;
import app.util.DateParser;
import runtime.ReflectionSupport;
import N.u0_2;

import com.allevan.interfacekit.lists.Search;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import kotlinx.serialization.json.JsonElement;

/**
 * Feature showing a list of activities, configured by {@link ActivitiesListData}.
 */
public final class ActivitiesListFeature extends FeatureBase {
    
    public static final Companion Companion = new Companion();
    
    /**
     * Shares the "Event.ActivitiesList" name with MyActivitiesListProvider's key and differs from
     * it only in the number, 1 here against 2 there.
     */
    public static final FeatureKey ACTIVITIES_LIST_KEY = new FeatureKey("Event.ActivitiesList", 1);
    
    public final FeatureKey featureKey = ACTIVITIES_LIST_KEY;
    
    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }
    
    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        // Decode with the shared JsonFormat instance, logging decoding failures
        ConditionParameter.Companion decoding = ConditionParameter.Companion;
        DefaultContainer container = ServiceLocator.getContainer();
        Object[] args = new Object[0];
        Unit tag = Unit.INSTANCE;
        KClass jsonClass = ReflectionSupport.factory.classReference(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        // The Json instance is resolved with the Unit tag and no parameters on every call rather
        // than kept in the feature.
        Json json = (Json) DateParser.unwrap(((DefaultContainer) container).resolve(jsonClass, tag, bindingParams));
        Object decoded;
        try {
            // The serializer from ActivitiesListData.Companion decides the shape; the result is
            // returned as a plain Object for createLayout to cast.
            decoded = json.decodeFromJsonElement(ActivitiesListData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Only SerializationException is logged; it is rethrown so callers still see the
            // failure, and any other exception passes through with no log entry.
            Logger2.logError(((DefaultContainer) ServiceLocator.getContainer()).logger,
                    u0_2.b("JsonElement decoding of ", decoding.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return decoded;
    }
    
    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        
        // Any argument that is not ActivitiesListData fails here with ClassCastException.
        ActivitiesListData activitiesListData = (ActivitiesListData) params;
        
        // The search is null when the data has no search or its query is null, because
        // Optional.map turns a null result into empty; a query "yoga" becomes new Search("yoga").
        Search search = (Search) Optional.ofNullable(activitiesListData.search).map(
            new Function() {
                @Override // java.util.function.Function
                public final Object apply(Object obj) {
                    return ((ActivitiesListData.Search) obj).query;
                }
            }).map( new Function() {
            @Override // java.util.function.Function
            public final Object apply(Object obj) {
                return new Search((String) obj);
            }
        }).orElse(null);
        
        List<WidgetCollectionData> list = activitiesListData.widgetCollections;
        // A missing widget collection list stays null rather than becoming empty; otherwise each
        // entry is converted in order by toCellLayoutData.
        ArrayList widgetCollections = null;
        if (list != null) {
            Iterable<WidgetCollectionData> iterable = list;
            ArrayList destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (WidgetCollectionData widgetCollectionData : iterable) {
                destination.add(WidgetCollectionLayoutKt.toCellLayoutData(widgetCollectionData));
            }
            widgetCollections = destination;
        }
        
        // screenNameAnalytics must be non-null, since its screen name is read for the redirection
        // hash.
        ActivitiesListLayoutData activitiesListLayoutData2 = new ActivitiesListLayoutData(
            activitiesListData.screenNameAnalytics,
            activitiesListData.favoriteConfig,
            activitiesListData.favoritesEditing,
            activitiesListData.filteringInfo,
            search,
            
            new RedirectionHash(ACTIVITIES_LIST_KEY, activitiesListData.screenNameAnalytics.getScreenName()),
            activitiesListData.title,
            activitiesListData.subtitle,
            widgetCollections,
            activitiesListData.enabled
        );
        
        return new ActivitiesListFragment(activitiesListLayoutData2);
    }
    
    /**
     * Gives a hash with the same key and screen name as the one createLayout places in the layout
     * data.
     */
    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        return new RedirectionHash(ACTIVITIES_LIST_KEY, ((ActivitiesListData) params).screenNameAnalytics.getScreenName());
    }
    
    public static final class Companion {
    }
    
}
