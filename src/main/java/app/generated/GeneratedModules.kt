package app.generated

import app.assembly.RootLayoutModule
import app.content.di.ContentBindingsModule
import app.editorial.EditorialPageBindings
import app.remotestate.RemoteStateModule
import app.injection.AppModule
import app.session.SessionModule
import app.module.translation.TranslationModule
import timezone.TimeZoneModule
import app.imageservice.ImageServiceModule
import app.di.assembly.BindingsModule
import app.tabbar.TabBarFeatureModule
import app.theme.ThemeColorsModule
import appreview.AppReviewBindings
import appreview.AppReviewModule
import com.allevan.core.conditions.ConditionBindings
import com.allevan.interfacekit.commands.system.CommandSystemModule
import navigation.NavigationModule
import navigation.RouteNavigationModule
import sample.feature.SampleBindings
import java.util.Properties
import layoutstorage.LayoutDataStorageModule
import localstorage.LocalStorageModule

/**
 * The program's own binding modules, and the secrets shipped with the app
 * (app/generated/secrets.properties).
 */
object GeneratedModules {
    val assemblies: List<BindingsModule> = listOf(
        LayoutDataStorageModule(),
        LocalStorageModule(),
        ConditionBindings(),
        NavigationModule(),
        RouteNavigationModule(),
        RootLayoutModule(),
        ThemeColorsModule(),
        SampleBindings(),
        TabBarFeatureModule(),
        AppReviewModule(),
        AppReviewBindings(),
        CommandSystemModule(),
        ImageServiceModule(),
        EditorialPageBindings(),
        ContentBindingsModule(),
        RemoteStateModule(),
        AppModule(),
        SessionModule(),
        TranslationModule(),
        TimeZoneModule(),
    )

    val secrets: Map<String, String> by lazy {
        val properties = Properties()
        GeneratedModules::class.java.getResourceAsStream("secrets.properties")?.use { properties.load(it) }
        properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }
}
