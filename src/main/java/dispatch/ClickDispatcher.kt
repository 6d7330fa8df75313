package dispatch

import android.view.View
import clickadapters.ClickListenerAdapter

/** The click adapter under the name the navigation buttons' close button gives it. */
class ClickDispatcher(listener: View.OnClickListener, kind: Int) : ClickListenerAdapter(listener, kind)
