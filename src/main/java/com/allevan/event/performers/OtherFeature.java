package com.allevan.event.performers;

import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.list.initializer.ListMode;
import com.allevan.interfacekit.list.initializer.ListProviderBase;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

/**
 * The performers' generic list (version 2 of Event.PerformersList): the performers that the
 * performers' module binds as "ListProvider.Performers", kept in the user's "MyPerformers", a tap
 * opening the detail route with the performer's id as "performerId".
 */
public final class OtherFeature extends ListProviderBase {
    public static final Companion Companion = new Companion();

    public static final FeatureKey OTHER_FEATURE_KEY = new FeatureKey("Event.PerformersList", 2);

    @Override
    public FeatureKey getFeatureKey() {
        return OTHER_FEATURE_KEY;
    }

    /** The list's analytics are those of the performers list in every mode. */
    @Override
    public ListLayoutData.Analytics getAnalytics(ListMode listMode, String rootScreenName) {
        return new ListLayoutData.Analytics(rootScreenName, "performers_list", "my_performers/add", "my_performers/remove");
    }

    @Override
    public String getListName() {
        return PerformerBindings.MY_PERFORMERS;
    }

    @Override
    public String getProviderName() {
        return "ListProvider.Performers";
    }

    @Override
    public String getIdKey() {
        return "performerId";
    }

    public static final class Companion {
    }
}
