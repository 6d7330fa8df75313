package app.base2

import androidx.lifecycle.ViewModel
import re.c0_2
import re.e0_2

class LayoutStateViewModel : ViewModel() {
    /**
     * Holding the state in a ViewModel keeps it across configuration changes.
     */
    val state: c0_2<Any?> = e0_2.b(6)
}
