package com.allevan.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths
import java.util.Properties
import server.StubServer
import java.util.concurrent.TimeUnit

/**
 * Starts the program: the application and its main activity, with an optional route (-Droute: a
 * deep link, or a serialized route handed over as a notification tap's "onTap" extra) and optional
 * taps on views by their visible text (-Dtaps, separated by ';'), each in the top window (a showing
 * dialog, a presented screen or an alert over the activity). The local stand-in server runs on
 * 127.0.0.1:8089 and serves the folder -DserverFolder (default stubs/server/data). Prints the top
 * window's visible texts and saves target/screen.png, the windows drawn as a user sees them. It
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val folder = System.getProperty("serverFolder").orEmpty().ifBlank { "stubs/server/data" }
        val server = StubServer(Paths.get(folder), Properties()).start(8089)
        try {
            run()
        } finally {
            server.close()
        }
    }

    private fun run() {
        val route = System.getProperty("route").orEmpty()
        val taps = System.getProperty("taps").orEmpty().split(';').filter { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        when {
            route.isBlank() -> Unit
            route.trimStart().startsWith("{") -> intent.putExtra("onTap", route)
            else -> intent.data = Uri.parse(route)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        for (tap in taps) {
            if (!tap(windows(activity).last(), tap)) println("No view shows \"$tap\"")
            settle()
        }
        val windows = windows(activity)
        println("== Visible texts ==")
        visibleTexts(windows.last()).forEach(::println)
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // the window manager places a window by its gravity; the host lays no window out
            val at = Rect()
            Gravity.apply(params?.gravity ?: Gravity.NO_GRAVITY, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screen.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${out.absolutePath}")
    }

    /** The shown windows' root views, the bottom one first: the activity's, then dialogs and presented screens. */
    private fun windows(activity: MainActivity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewRootForTest) texts.addAll(semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(visibleTexts(view.getChildAt(i)))
        return texts
    }

    private fun semanticTexts(node: SemanticsNode): List<String> {
        val texts = ArrayList<String>()
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts.add(it) }
        node.children.forEach { texts.addAll(semanticTexts(it)) }
        return texts
    }

    /** Clicks the view, or the Compose node, that shows [text] (or is labelled so); false when none does. */
    private fun tap(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is TextView && view.text.toString() == text) return clickable(view).performClick()
        if (view !is TextView && view.contentDescription?.toString() == text) return (clickableWithin(view) ?: clickable(view)).performClick()
        if (view is ViewRootForTest && tapNode(view.semanticsOwner.unmergedRootSemanticsNode, text, null)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
        return false
    }

    private fun tapNode(node: SemanticsNode, text: String, clickableAncestor: SemanticsNode?): Boolean {
        val clickable = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickableAncestor
        val shown = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        if (shown && clickable != null) {
            clickable.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return node.children.any { tapNode(it, text, clickable) }
    }

    /** The view or its first descendant that takes clicks (a labelled row whose button does). */
    private fun clickableWithin(view: View): View? =
        if (view.isClickable) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickableWithin(group.getChildAt(it)) } }

    private fun clickable(view: View): View {
        var current: View? = view
        while (current != null && !current.isClickable) current = current.parent as? View
        return current ?: view
    }
}
