package core

/**
 * The built [com.allevan.event.activity.content.ContentActivity], under the name that
 * ActivityByIdFlow, ActivityListFlow and TagActivityListCollector give it.
 */
typealias ActivityModel = com.allevan.event.activity.content.ContentActivity
