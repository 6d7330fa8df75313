package app.generated

import app.di.assembly.BindingsModule
import java.util.Properties
import layoutstorage.LayoutDataStorageModule
import localstorage.LocalStorageModule

/**
 * The program's own binding modules, and the secrets shipped with the app
 * (app/generated/secrets.properties).
 */
object GeneratedModules {
    val assemblies: List<BindingsModule> = listOf(LayoutDataStorageModule(), LocalStorageModule())

    val secrets: Map<String, String> by lazy {
        val properties = Properties()
        GeneratedModules::class.java.getResourceAsStream("secrets.properties")?.use { properties.load(it) }
        properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }
}
