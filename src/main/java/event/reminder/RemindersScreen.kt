package event.reminder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.common.ProjectUrlResolver
import app.di.locator.ServiceLocator
import app.event.EventConfigurationHolder
import app.fragment.BottomSheetContainerFragment
import app.injection.ScreenKey
import app.util.get
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.LocalizationService2
import reminders.RemindersService
import storage.ProjectStorage
import tracking.track

/**
 * The reminders picker: a title, a subtitle and one option per lead time the event offers (a
 * [ReminderIntervalRadioButton] each, in the theme's radio button colours). The
 * option shown checked is the kept lead time (none while notifications are off). Picking "none" (a
 * negative lead time) turns the reminders off; picking a lead time keeps it once notifications are
 * allowed, asking for them first, and leaves "none" checked when they are refused. A pick closes
 * the sheet the picker is presented in. It is tracked as the screen "schedule_reminders_selector".
 */
class RemindersScreen() : Fragment() {
    constructor(data: RemindersFeature.RemindersData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(RemindersFeature.RemindersData.serializer(), data)) }
    }

    val data: RemindersFeature.RemindersData
        get() = Json.decodeFromString(RemindersFeature.RemindersData.serializer(), requireArguments().getString(DATA)!!)

    private val reminders get() = ServiceLocator.container.get<RemindersService>()

    private val leadTime get() = ProjectStorage.of(ServiceLocator.container.get<ProjectUrlResolver>().projectConfig).reminderLeadTime

    private var permissionAnswer: CompletableDeferred<Boolean>? = null

    private val askForNotifications = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionAnswer?.complete(granted)
    }

    private lateinit var intervals: RadioGroup

    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId -> onIntervalSelected(group, checkedId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        root.addView(TextView(context).apply { text = localized("event.reminders.title"); textSize = 20f })
        root.addView(TextView(context).apply { text = localized("event.reminders.subtitle") })
        intervals = RadioGroup(context)
        root.addView(intervals)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val alreadySet = if (notificationsAllowed()) leadTime.get() ?: -1 else -1
        // Written back so that the kept lead time matches the option shown checked.
        reminders.setLeadTime(alreadySet)
        val offered = ServiceLocator.container.get<EventConfigurationHolder>().configuration.value?.reminders?.timeIntervals.orEmpty()
        offered.map { ReminderIntervalViewData(it.minutes, localized(it.title)) }.forEach { interval ->
            val button = ReminderIntervalRadioButton(requireContext()).apply { setup(interval) }
            intervals.addView(button)
            if (interval.minutes == alreadySet) intervals.check(button.id)
        }
        intervals.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    override fun onStart() {
        super.onStart()
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics?.screenName ?: "", "schedule_reminders_selector"), emptyMap()))
    }

    private fun onIntervalSelected(group: RadioGroup, checkedId: Int) {
        val minutes = group.findViewById<ReminderIntervalRadioButton>(checkedId)!!.interval.minutes
        viewLifecycleOwner.lifecycleScope.launch {
            if (minutes < 0) {
                reminders.setLeadTime(-1)
            } else if (notificationsAllowed() || askForNotifications()) {
                reminders.setLeadTime(minutes)
            } else {
                // Back to "none" without handling the check as a pick.
                group.children.firstOrNull { (it as? ReminderIntervalRadioButton)?.interval?.minutes == -1 }?.let {
                    group.setOnCheckedChangeListener(null)
                    group.check(it.id)
                    group.setOnCheckedChangeListener(onCheckedChangeListener)
                }
                return@launch
            }
            (parentFragment as? BottomSheetContainerFragment)?.dismiss()
        }
    }

    private fun notificationsAllowed(): Boolean = Build.VERSION.SDK_INT < 33 ||
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    private suspend fun askForNotifications(): Boolean {
        val answer = CompletableDeferred<Boolean>()
        permissionAnswer = answer
        askForNotifications.launch(Manifest.permission.POST_NOTIFICATIONS)
        return answer.await()
    }

    private fun localized(key: String): String = ServiceLocator.container.get<LocalizationService2>().localize(key) ?: key

    companion object {
        private const val DATA = "remindersData"
    }
}
