package com.allevan.event

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import app.assembly.RootLayoutState
import com.allevan.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routing.NavigationState
import java.util.concurrent.TimeUnit

/** The whole application's start for the screens' tests, and what they read and tap on screen. */
object EventScreens {
    /** Clears what another test's activity may have left behind, then starts the app. */
    fun start(): MainActivity {
        RootLayoutState.state.value = null
        RootLayoutState.scope = null
        NavigationState.backCallback = null
        NavigationState.current.value = null
        NavigationState.lastUpdate = null
        NavigationState.currentLayout.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        settle()
        return activity
    }

    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** Every view under [view], itself first, shown or not. */
    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /** The texts of every text view under [view], shown or not. */
    fun allTexts(view: View) = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The texts under [view] once one of them is [expected], running the main looper for up to 20 seconds. */
    fun shown(view: View, expected: String): List<String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (expected !in allTexts(view) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return allTexts(view)
    }

    /** The placed semantics nodes of the Compose content shown under [root], each before its children. */
    fun placedNodes(root: View): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            // A grid keeps the rows it dropped, unplaced, for reuse.
            if (!node.layoutInfo.isPlaced || node.layoutInfo.isDeactivated) return
            nodes += node
            node.children.forEach { collect(it) }
        }
        views(root).filterIsInstance<ViewRootForTest>().forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    /** Clicks the view showing [text], or its nearest clickable parent. */
    fun tap(root: View, text: String) {
        var view: View = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: throw AssertionError("No $text in ${texts(root)}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }
}
