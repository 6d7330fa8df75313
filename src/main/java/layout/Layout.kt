package layout

/**
 * AndroidX's Fragment, under the name that ScheduleAction, ScheduleListViewModel and ScheduleState
 * give it.
 */
typealias Layout = androidx.fragment.app.Fragment
