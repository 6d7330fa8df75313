package app.common

/**
 * The text that a storage root puts between the names that make up a key.
 */
class Separator(val value: String)
