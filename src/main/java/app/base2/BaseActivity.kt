/*
 * Gives subclasses an activity whose AppCompat delegate is a PumpLayoutFactory wrapping the
 * default one, built once on first request and then reused.
 */
package app.base2

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import viewpump.PumpLayoutFactory

abstract class BaseActivity @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : AppCompatActivity(contentLayoutId) {

    override fun getDelegate(): AppCompatDelegate {
        return wrappedDelegate
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses back handling, and returning true marks the event as handled.
        onBackPressed()
        return true
    }

    // Wraps the default AppCompat delegate.
    private val wrappedDelegate: AppCompatDelegate by lazy {
        PumpLayoutFactory(super.getDelegate(), this)
    }
}
