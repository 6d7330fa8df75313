package app.norritia

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventContributor
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameters
import app.tracking.AnalyticsProvider
import localization.LocalizationService2
import localization.translate
import metrics.MetricsListener
import switchermodel.NorriTiaViewModel
import java.text.DateFormat
import java.util.Date

/**
 * The project switcher's list: its header (a localized title and subtitle), then one row per
 * project (its name and dates), the selected one checked; tapping a row selects its project.
 */
class NorriTiaAdapter(
    navigator: NorriTiaFragment,
    data: NorriTiaViewModel,
    private val strings: LocalizationService2,
    @JvmField val analytics: MetricsListener,
    source: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val state = data

    /** The screen the switcher shows in, named in its analytics. */
    @JvmField
    val screenName = source

    sealed interface ListEntry

    /** The header: the localization keys of its title and subtitle. */
    data class HeaderItem(val title: String, val subtitle: String) : ListEntry

    data class ProjectItem(
        @JvmField val id: String,
        val name: String,
        val dateStartLabel: Date?,
        val dateEndLabel: Date?,
        val image: String?,
    ) : ListEntry

    /** A tap on a project's row, tracked as "project_switch_request" with the project's id and name. */
    class ProjectSwitchRequest(private val project: ProjectItem, private val screenName: String) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) = provider.logEvent(
            EventName("project_switch_request"),
            mapOf(
                EventParameter("screen_name") to screenName,
                EventParameters.itemId(EventParameter.Companion) to project.id,
                EventParameters.itemName(EventParameter.Companion) to project.name,
            ),
        )
    }

    override fun getItemCount(): Int = state.items().size

    override fun getItemViewType(position: Int): Int = if (state.items()[position] is HeaderItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context))
                addView(TextView(context))
            }
        } else {
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(TextView(context))
                    addView(TextView(context))
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(RadioButton(context).apply {
                    isClickable = false
                    isFocusable = false
                })
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = state.items()[position]) {
            is HeaderItem -> (holder.itemView as LinearLayout).run {
                (getChildAt(0) as TextView).text = strings.translate(item.title)
                (getChildAt(1) as TextView).text = strings.translate(item.subtitle)
            }
            is ProjectItem -> (holder.itemView as LinearLayout).run {
                val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
                val texts = getChildAt(0) as LinearLayout
                (texts.getChildAt(0) as TextView).text = item.name
                (texts.getChildAt(1) as TextView).text =
                    listOfNotNull(item.dateStartLabel, item.dateEndLabel).joinToString(" – ") { format.format(it) }
                (getChildAt(1) as RadioButton).isChecked = item.id == state.selectedId
                setOnClickListener(ProjectItemClickListener(this@NorriTiaAdapter, item))
            }
        }
    }
}
