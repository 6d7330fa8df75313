package metadata.flow

import kotlinx.serialization.SerializationException

/**
 * Thrown when the params of a condition could not be parsed or cast.
 */
class ConditionParseException(message: String) : SerializationException(message)
