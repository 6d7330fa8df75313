package app.common

import localstorage.LocalStorage

/**
 * The storage of one project's values: a node named by the project under the storage root over
 * [container], so that projects never share a key. [settings] names the project.
 */
class ProjectConfig(project: String, container: StorageContainer) : LocalStorage(project, InstallationIdStore(container)) {
    @JvmField
    val settings: ProjectSettings = ProjectSettings(project)
}

/**
 * The project that a storage node keeps values for.
 */
class ProjectSettings(@JvmField val name: String)
