/*
 * Runs on the application Robolectric builds from the manifest, and checks that startup went
 * through the service container, where AppInitializer resolves to one shared instance. It then
 * starts MainActivity and checks that its view binding is the content view and that the nav host
 * is its fragment container. Finally it polls the whole fragment tree until a resumed
 * TabBarFragment appears.
 */
package com.allevan.app

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.assembly.RootLayoutState
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.init.AppInitializer
import app.tabbar2.TabBarFragment
import app.util.unwrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theApplicationStartsThroughItsContainerAndTheMainActivityResumesWithItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is KibaApplication)
        val initializer = unwrap(ServiceLocator.container.resolve(AppInitializer::class, Unit, BindingParams()))
        assertSame(initializer, unwrap(ServiceLocator.container.resolve(AppInitializer::class, Unit, BindingParams())))

        // The root layout of an earlier activity in this process is not this one's.
        RootLayoutState.state.value = null
        // use closes the controller when the block ends, taking the activity down before the final
        // idle.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertSame(activity.viewBinding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            assertSame(activity.viewBinding.navHostFragment, activity.findViewById(activity.fragmentContainerId()))

            // The shipped content's rootView.json names the feature the root layout opens with: a tab bar.
            fun fragments(all: List<Fragment>): List<Fragment> = all + all.flatMap { fragments(it.childFragmentManager.fragments) }
            // The wait is capped at 20 s of real time, idling the main looper every 20 ms.
            val end = System.currentTimeMillis() + 20_000
            while (fragments(activity.supportFragmentManager.fragments).none { it is TabBarFragment && it.isResumed } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // On failure, the message lists the fragment tree that was found.
            assertTrue(fragments(activity.supportFragmentManager.fragments).toString(), fragments(activity.supportFragmentManager.fragments).any { it is TabBarFragment && it.isResumed })
        }
        // The screens' compositions are disposed of with the activity
        shadowOf(Looper.getMainLooper()).idle()
    }
}
