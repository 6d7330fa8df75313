package core

import app.common.ProjectUrlResolver
import localstorage.LocalStorage

/**
 * The ticketing storage of the project the app shows: [project] is the project's storage node.
 */
class ProjectScopedTicketingStore(private val resolver: ProjectUrlResolver) {
    val project: LocalStorage get() = resolver.projectConfig
}
