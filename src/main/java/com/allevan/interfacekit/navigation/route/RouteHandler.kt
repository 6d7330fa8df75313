package com.allevan.interfacekit.navigation.route

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.assembly.RootLayoutState
import app.commands.CommandHandler
import app.options.NavigationOptions
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import geofence.GeofenceLogger
import app.log.logError
import navigation.FeatureHost

/**
 * Opens routes in the feature hosts: a pushed feature goes into the host the origin screen sits
 * in (the root layout when there is no origin), on top of the current screen or, without back
 * stack, in its place; a presented feature opens in a bottom sheet; an external route opens its
 * URL outside the app; a command route runs its command with the origin screen.
 */
class RouteHandler(
    private val context: Context,
    private val featureResolver: () -> FeatureResolver,
    private val routeResolver: () -> RouteResolver,
    private val commandHandler: () -> CommandHandler,
    private val logger: GeofenceLogger,
) : RouteNavigator {

    override fun navigate(route: Route, origin: Fragment?) {
        when (route) {
            is Route.Push -> {
                val host = hostOf(origin) ?: return
                val layout = featureResolver().resolve(route.feature)
                if (route.addToBackStack) host.attachWithTransition(layout, NavigationOptions(true))
                else host.dismissFeature(layout)
            }
            is Route.Present -> {
                val host = hostOf(origin) ?: return
                host.attachWithId(featureResolver().resolve(route.feature), backgroundColor(host as Fragment))
            }
            is Route.External -> openExternal(route.url, origin)
            is Route.Execute -> commandHandler().execute(route.command, origin)
        }
    }

    override fun navigate(origin: Fragment?, routeLink: String) {
        routeResolver().resolve(routeLink, null)?.let { navigate(it, origin) }
    }

    override fun navigate(routeLink: String, origin: Fragment?, parameters: Map<String, String>) {
        routeResolver().resolve(routeLink, parameters)?.let { navigate(it, origin) }
    }

    override fun openLink(origin: Fragment?, link: String) =
        navigate(routeResolver().resolve(link, null) ?: Route.External(link), origin)

    override fun showAlert(
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        onPositive: (() -> Unit)?,
    ) = showAlert(title, message, positiveText, negativeText, onPositive) {}

    override fun showAlert(title: String?, message: String?, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?, onDismiss: () -> Unit) {
        val activity = (rootHost() as? Fragment)?.activity ?: return onDismiss()
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
            .apply { if (negativeText != null) setNegativeButton(negativeText, null) }
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** The nearest host around the origin screen, else the root layout. */
    private fun hostOf(origin: Fragment?): FeatureHost<*>? {
        var fragment = origin?.parentFragment
        while (fragment != null) {
            if (fragment is FeatureHost<*>) return fragment
            fragment = fragment.parentFragment
        }
        return rootHost()
    }

    private fun rootHost(): FeatureHost<*>? = RootLayoutState.instance.currentHost.value as? FeatureHost<*>

    /** The window background of the host's theme, which the bottom sheet takes. */
    private fun backgroundColor(host: Fragment): Int {
        val value = TypedValue()
        host.requireContext().theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        return value.data
    }

    private fun openExternal(url: String, origin: Fragment?) {
        val starter = origin?.activity ?: (rootHost() as? Fragment)?.activity ?: context
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            starter.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.logError("No app opens $url", e)
        }
    }
}
