package clickadapters

import android.view.View

/**
 * Hands a click on to a click listener, as the click debouncer calls it; [kind] numbers the
 * adapter among the program's click lambdas.
 */
open class ClickListenerAdapter(private val listener: View.OnClickListener, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = listener.onClick(view)
}
