package screendata

import ia.IdentifiedConditionParameter

/**
 * The data of a web page screen: the [url] it opens.
 */
interface WebViewParams<T> : IdentifiedConditionParameter<T> {
    val url: String
}
