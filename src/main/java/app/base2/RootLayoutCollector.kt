package app.base2

import M1.k_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RootLayoutCollector(private val activity: MainActivityBase) {
    suspend fun collect() {
        // repeatOnLifecycle cancels this collection whenever the activity drops below RESUMED and
        // starts a fresh one on every resume.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { ResumedCollector(activity).collect() }
    }

    private class ResumedCollector(private val activity: MainActivityBase) {
        suspend fun collect() = withContext(Dispatchers.IO) {
            FragmentStateCollector(activity).collect()
        }
    }

    private class FragmentStateCollector(private val activity: MainActivityBase) {
        suspend fun collect() {
            val factory = activity.appStateStore.value
            val manager = activity.supportFragmentManager
            // The flag tells the factory whether the fragment manager already holds fragments,
            // such as after the activity is recreated.
            val hasFragments = withContext(Dispatchers.Main) { manager.fragments.isNotEmpty() }
            factory.createRootLayout(manager, hasFragments).collect(
                FragmentUpdateCollector(activity)
            )
        }
    }

    private class FragmentUpdateCollector(private val activity: MainActivityBase) : FlowCollector<k_2> {
        override suspend fun emit(value: k_2) {
            // Collection runs on IO, but the fragment lookup and setting the layout touch the
            // fragment manager and views, so they have to switch to the main thread.
            withContext(Dispatchers.Main) {
                // Nothing to do when the fragment is already attached under its id
                if (value.id != 0) {
                    val fragmentById = activity.supportFragmentManager.findFragmentById(value.id)
                    if (fragmentById != null) return@withContext
                }
                activity.setRootLayoutIfNeeded(value)
            }
        }
    }
}
