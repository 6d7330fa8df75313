package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a list screen. */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
