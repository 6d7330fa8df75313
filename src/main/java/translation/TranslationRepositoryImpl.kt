package translation

import com.allevan.core.localization.recipe.LocalizationConfiguration
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads the strings of a locale from the content's localization/{locale}.json (an object of
 * strings by key) when they are first asked for, and keeps them until another content is applied.
 */
class TranslationRepositoryImpl(private val json: Json) : TranslationRepository {
    @Volatile
    private var folder: File? = null

    @Volatile
    override var configuration: LocalizationConfiguration? = null
        private set

    private val strings = ConcurrentHashMap<String, Map<String, String>>()

    override fun apply(folder: File, configuration: LocalizationConfiguration) {
        strings.clear()
        this.folder = folder
        this.configuration = configuration
    }

    override fun strings(locale: String): Map<String, String> {
        val folder = folder ?: return emptyMap()
        return strings.getOrPut(locale) {
            val file = File(folder, "$FOLDER/$locale.json")
            if (!file.exists()) emptyMap()
            else json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), file.readText())
        }
    }

    companion object {
        const val FOLDER = "localization"
    }
}
