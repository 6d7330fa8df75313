package feature

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A feature the app can open: it is bound under its [FeatureKey], decodes its parameters from the
 * content's JSON, builds the layout that shows it and names the redirection hash that leads to it.
 */
abstract class FeatureBase<T> {
    abstract fun getFeatureKey(): FeatureKey

    abstract fun decodeParams(params: JsonElement): T

    @Throws(Exception::class)
    abstract fun createLayout(params: T): Fragment

    abstract fun getRedirectionHash(params: T): RedirectionHash

    /**
     * The layout for [params] as the content gives them; a feature given no parameters decodes an
     * empty object.
     */
    fun layout(params: JsonElement?): Fragment = createLayout(decodeParams(params ?: JsonObject(emptyMap())))

    fun redirectionHash(params: JsonElement?): RedirectionHash =
        getRedirectionHash(decodeParams(params ?: JsonObject(emptyMap())))
}
