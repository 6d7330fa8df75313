package com.allevan.app

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.assembly.RootViewConfigurationHolder
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.init.AppInitializer
import app.util.unwrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theApplicationStartsThroughItsContainerAndTheMainActivityResumesWithItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is KibaApplication)
        val initializer = unwrap(ServiceLocator.container.resolve(AppInitializer::class, Unit, BindingParams()))
        assertSame(initializer, unwrap(ServiceLocator.container.resolve(AppInitializer::class, Unit, BindingParams())))

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertSame(activity.viewBinding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
            assertSame(activity.viewBinding.navHostFragment, activity.findViewById(activity.fragmentContainerId()))
        }

        // The shipped content's rootView.json names the feature the root layout opens with.
        val rootView = unwrap(ServiceLocator.container.resolve(RootViewConfigurationHolder::class, Unit, BindingParams())) as RootViewConfigurationHolder
        val end = System.currentTimeMillis() + 20_000
        while (rootView.configuration == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("InterfaceKit.TabBar", rootView.configuration?.feature?.key?.name)
    }
}
