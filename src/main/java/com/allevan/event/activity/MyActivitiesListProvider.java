/*
 * Describes the personal activities list to ListProviderBase through fixed strings: provider name,
 * list name, item id key and analytics names, under a feature key of its own.
 */
package com.allevan.event.activity;

import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.list.initializer.ListMode;
import com.allevan.interfacekit.list.initializer.ListProviderBase;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

public final class MyActivitiesListProvider extends ListProviderBase {
    
    public static final MyActivitiesListProviderCompanion Companion = new MyActivitiesListProviderCompanion();
    
    /**
     * Same "Event.ActivitiesList" name as ActivitiesListFeature's key but with 2 instead of 1, so
     * the two keys differ only in that number.
     */
    public static final FeatureKey MY_ACTIVITIES_KEY = new FeatureKey("Event.ActivitiesList", 2);
    
    /**
     * Equals the qualifier ActivityModule gives the ListContentRecord binding, just as listName
     * equals the MyScheduleFilter singleton's qualifier.
     */
    public final String providerName = "ListProvider.Activities";
    
    public final String listName = "MyActivities";
    
    public final String idKey = "activityId";
    
    public final FeatureKey featureKey;
    
    
    
    public MyActivitiesListProvider() {
        featureKey = MY_ACTIVITIES_KEY;
    }
    
    
    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }
    
    /**
     * listMode is ignored; only the root screen name varies, while the list, add and remove names
     * stay fixed.
     */
    @Override
    public final ListLayoutData.Analytics getAnalytics(ListMode listMode, String rootScreenName) {
        return new ListLayoutData.Analytics(rootScreenName, "activities_list", "my_activities/add", "my_activities/remove");
    }
    
    @Override
    public final String getListName() {
        return this.listName;
    }
    
    @Override
    public final String getProviderName() {
        return this.providerName;
    }
    
    @Override
    public final String getIdKey() {
        return this.idKey;
    }
    
    
    public final static class MyActivitiesListProviderCompanion {
    }
    
    
}
