package app.data

import android.os.Bundle
import conditions.ConditionParameter

/** Keeps [value] under [key] as its JSON string (nothing when null). */
fun Bundle.putEncodable(key: String, value: ConditionParameter<*>?) = putString(key, value?.asString())
