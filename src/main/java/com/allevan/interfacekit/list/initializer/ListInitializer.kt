package com.allevan.interfacekit.list.initializer

/**
 * The list providers' feature under the name and members the locations' version 2 gives it:
 * [createAnalytics] and [getMyListName] are [getAnalytics] and [getListName].
 */
abstract class ListInitializer : ListProviderBase() {
    abstract fun createAnalytics(listMode: ListMode, screenName: String): ListLayoutData.Analytics

    abstract fun getMyListName(): String

    override fun getAnalytics(listMode: ListMode, rootScreenName: String) = createAnalytics(listMode, rootScreenName)

    override fun getListName() = getMyListName()
}
