/*
 * Lists the binding modules the program assembles and reads the bundled secrets properties into a
 * map. Every module in assemblies is constructed once, when the object is first used, in the order
 * listed. The secrets are read only on first access and are then kept for every later read.
 */
package app.generated

import com.allevan.event.activity.ActivityBindings
import app.assembly.RootLayoutModule
import app.content.di.ContentBindingsModule
import app.commands2.CommandModule
import app.draftcontent.DraftContentBindings
import app.editorial.EditorialPageModule
import app.remotestate.RemoteStateModule
import app.injection.AppModule
import app.session.SessionModule
import app.module.translation.TranslationBindings
import timezone.TimeZoneModule
import app.imageservice.ImageServiceModule
import app.links.di.LinksModule
import app.di.assembly.BindingsModule
import app.inbox.InboxFetchModule
import app.inbox.InboxModule
import app.feature.search.FeatureRegistrar as SearchFeatureRegistrar
import app.search.SearchProvidersModule
import app.notification.NotificationRegistrationModule
import app.notification2.NotificationModule
import app.notificationpermission.NotificationPermissionBindings
import app.maps.locations.MyLocationsModule
import com.allevan.maps.locationlist.LocationListModule
import app.commands.CommandsModule
import app.location.detail.LocationDetailBindings
import com.allevan.maps.geomap.GeoMapFeatureModule
import app.modules2.PermissionsModule
import com.allevan.interfacekit.interests.InterestsBindings
import app.onboarding4.OnboardingBindings
import app.tabbar.TabBarFeatureModule
import app.textstyle.TextStyleModule
import app.theme.ThemeColorsModule
import app.ui3.OverlayBindings
import com.allevan.interfacekit.widgets.WidgetBindings
import com.allevan.interfacekit.counter.CountersModule
import app.di.CounterModule
import app.fullscreenmedia.FullScreenMediaFeatureModule
import app.webview.WebViewBindings
import appreview.AppReviewBindings
import appreview.AppReviewModule
import com.allevan.core.conditions.ConditionBindings
import com.allevan.core.location.LocationModule
import com.allevan.core.services.iplocation.IPLocationModule
import app.servicemanager.ServiceManagerModule
import com.allevan.event.performers.PerformerBindings
import com.allevan.event.scheduleItem.ScheduleItemBindings
import com.allevan.interfacekit.commands.system.CommandSystemModule
import com.allevan.interfacekit.filtering.FilteringModule
import navigation.NavigationModule
import navigation.RouteNavigationModule
import sample.feature.SampleBindings
import java.util.Properties
import layoutstorage.LayoutDataStorageModule
import localstorage.LocalStorageModule
import com.allevan.pelvalia.conditions.ConditionsModule
import com.allevan.pelvalia.PelvaliaModule
import com.allevan.pelvalia.registration.PelvaliaRegistrationModule
import logout.feature.LogoutBindings
import app.elvetix.ElvetixBindings
import app.deferredcommand.DeferredCommandModule
import app.badges2.BadgesBindings
import app.eventpass.EventPassBindings
import app.evribex.di.EvribexModule
import com.allevan.pelvalia.survey.SurveyModule
import app.account.deletion.AccountDeletionBindings
import projectswitching.ProjectSwitchingModule
import app.ticketing.TicketingBindings
import com.allevan.ticketing.providers.showclix.ShowclixModule

/**
 * The program's own binding modules, and the secrets shipped with the app
 * (app/generated/secrets.properties).
 */
object GeneratedModules {
    /**
     * Each entry is a new instance, and listOf keeps this order for whatever walks the list. Some
     * features add two modules, such as AppReviewModule with AppReviewBindings and
     * InboxFetchModule with InboxModule. The FeatureRegistrar from app.feature.search appears here
     * under the alias SearchFeatureRegistrar.
     */
    val assemblies: List<BindingsModule> = listOf(
        LayoutDataStorageModule(),
        LocalStorageModule(),
        ContentBindingsModule(),
        ConditionBindings(),
        NavigationModule(),
        RouteNavigationModule(),
        RootLayoutModule(),
        OnboardingBindings(),
        PermissionsModule(),
        InterestsBindings(),
        ThemeColorsModule(),
        TextStyleModule(),
        FilteringModule(),
        SampleBindings(),
        TabBarFeatureModule(),
        AppReviewModule(),
        AppReviewBindings(),
        CommandSystemModule(),
        CommandsModule(),
        ImageServiceModule(),
        EditorialPageModule(),
        RemoteStateModule(),
        AppModule(),
        SessionModule(),
        TranslationBindings(),
        TimeZoneModule(),
        NotificationModule(),
        NotificationRegistrationModule(),
        NotificationPermissionBindings(),
        InboxFetchModule(),
        InboxModule(),
        ConditionsModule(),
        PelvaliaModule(),
        PelvaliaRegistrationModule(),
        LogoutBindings(),
        ElvetixBindings(),
        DeferredCommandModule(),
        BadgesBindings(),
        EventPassBindings(),
        EvribexModule(),
        SurveyModule(),
        AccountDeletionBindings(),
        ProjectSwitchingModule(),
        TicketingBindings(),
        ShowclixModule(),
        DraftContentBindings(),
        CommandModule(),
        OverlayBindings(),
        LocationModule(),
        IPLocationModule(),
        ServiceManagerModule(),
        MyLocationsModule(),
        LocationListModule(),
        LocationDetailBindings(),
        GeoMapFeatureModule(),
        ScheduleItemBindings(),
        ActivityBindings(),
        PerformerBindings(),
        WidgetBindings(),
        LinksModule(),
        CountersModule(),
        CounterModule(),
        FullScreenMediaFeatureModule(),
        WebViewBindings(),
        SearchFeatureRegistrar(),
        SearchProvidersModule(),
    )

    /**
     * With by lazy, the first reader loads the file under the default synchronized mode, and every
     * later read gets the same map.
     */
    val secrets: Map<String, String> by lazy {
        val properties = Properties()
        // A name without a leading slash resolves against the class's package, so this reads
        // app/generated/secrets.properties. When the resource is absent, the stream is null,
        // nothing is loaded and the map ends up empty. The use call closes the stream even when
        // load throws.
        GeneratedModules::class.java.getResourceAsStream("secrets.properties")?.use { properties.load(it) }
        // stringPropertyNames keeps only the entries whose key and value are both strings, so
        // getProperty does not return null here. Each name maps to its value; for example, a line
        // a=b becomes the entry a to b.
        properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }
}
