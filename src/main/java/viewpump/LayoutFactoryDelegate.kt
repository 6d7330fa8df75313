package viewpump

import android.view.LayoutInflater

/**
 * A layout inflater factory that takes over view creation from the activity's inflater.
 */
interface LayoutFactoryDelegate : LayoutInflater.Factory2
