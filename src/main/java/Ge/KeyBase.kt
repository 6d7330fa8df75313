package Ge

/**
 * Base of the keys that name features, commands, conditions and search providers; a key is also
 * the qualifier its definition is bound under.
 */
abstract class KeyBase
