package app.widgets3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.list.ui.ListScreenState
import app.util.unwrap
import app.widget.core.AbstractWidgetView
import app.widget.core.WidgetException
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import widgets.index.WidgetGenerator

/**
 * A widget whose parameters are [T], read from the widget's JSON with [serializer]: no parameters
 * are missing ones, parameters that are no object are invalid, and ones that don't decode are
 * reported with their JSON. In a list the widget shows its view, bound from the list's screen.
 */
abstract class DecodingWidgetFactory<T : ConditionParameter<T>>(
    private val widgetKey: WidgetCollectionConfiguration.Instance.WidgetKey,
    private val serializer: KSerializer<T>,
) : WidgetFactory {
    override fun getKey(): WidgetCollectionConfiguration.Instance.WidgetKey = widgetKey

    abstract override fun createWidget(context: Context): AbstractWidgetView<*>

    override fun parseParams(json: JsonElement): T {
        if (json is JsonNull) throw WidgetException.MissingParametersException()
        if (json !is JsonObject) throw WidgetException.InvalidParametersException(json)
        val decoder = unwrap(ServiceLocator.container.resolve(Json::class, Unit, BindingParams())) as Json
        return try {
            decoder.decodeFromJsonElement(serializer, json)
        } catch (e: SerializationException) {
            throw WidgetException.ParameterDecodeException(json)
        } catch (e: IllegalArgumentException) {
            throw WidgetException.ParameterDecodeException(json)
        }
    }

    override fun parseWidgetData(json: JsonElement, screenName: String, listScreenState: ListScreenState): WidgetGenerator {
        val params = parseParams(json)
        val content: @Composable (Modifier) -> Unit = { modifier ->
            AndroidView(
                factory = { context -> createWidget(context) },
                modifier = modifier,
                update = { widget ->
                    @Suppress("UNCHECKED_CAST")
                    (widget as AbstractWidgetView<T>).bind(params, screenName, listScreenState, emptyList<Any>())
                },
            )
        }
        // Class.cast: a Kotlin cast to a function type checks the arity, which a composable lambda
        // (a Function2 first) fails.
        return WidgetGenerator(0, 0, Function3::class.java.cast(content))
    }
}
