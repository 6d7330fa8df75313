package com.allevan.interfacekit.navigation.route

import android.net.Uri
import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/**
 * Reads route links. A link of the app's own [scheme] names a route's mode as its host and the
 * feature's or command's key as its path, name then optional version (1 when left out):
 * `scheme://push/Name/2?key=value`, `scheme://present/Name`, `scheme://execute/Name`, or
 * `scheme://external?url=...`. The query and the given parameters become the params, each value
 * read as JSON where it is JSON and as text otherwise. A web link opens externally; any other
 * string is no route link.
 */
class LinkRouteResolver(private val scheme: String) : RouteResolver {
    override fun resolve(route: String, parameters: Map<String, String>?): Route? {
        val uri = Uri.parse(route)
        when (uri.scheme) {
            "http", "https" -> return Route.External(route)
            scheme -> Unit
            else -> return null
        }
        val values = LinkedHashMap<String, String>()
        for (name in uri.queryParameterNames) uri.getQueryParameter(name)?.let { values[name] = it }
        parameters?.let { values.putAll(it) }
        if (uri.host == "external") return values["url"]?.let { Route.External(it) }

        val name = uri.pathSegments.getOrNull(0) ?: return null
        val version = uri.pathSegments.getOrNull(1)?.let { it.toIntOrNull() ?: return null } ?: 1
        val params = if (values.isEmpty()) null else JsonObject(values.mapValues { (_, value) -> paramValue(value) })
        return when (uri.host) {
            "push" -> Route.Push(FeatureInfo(FeatureKey(name, version), params))
            "present" -> Route.Present(FeatureInfo(FeatureKey(name, version), params))
            "execute" -> Route.Execute(CommandInfo(CommandInfo.Key(name, version), params))
            else -> null
        }
    }

    /** A value written as JSON (string, number, boolean, null, object or array) is read as such; anything else is text. */
    private fun paramValue(value: String): JsonElement {
        val element = runCatching { Json.parseToJsonElement(value) }.getOrNull()
        val isText = element == null || (element is JsonPrimitive && element !is JsonNull && !element.isString &&
            element.booleanOrNull == null && element.doubleOrNull == null)
        return if (isText) JsonPrimitive(value) else element!!
    }
}
