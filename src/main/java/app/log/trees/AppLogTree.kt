package app.log.trees

import app.log.LogTree

/**
 * Base of the log trees the application installs.
 */
abstract class AppLogTree : LogTree
