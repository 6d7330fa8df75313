/*
 * Builds the screen in code from SampleLayoutData kept as JSON in the fragment's arguments. The
 * data constructor encodes it into the bundle, and the data property decodes it on every read.
 * onCreateView reads it once and stacks an optional image above centred text.
 */
package samplelayout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allevan.interfacekit.sample.SampleLayoutData
import kotlinx.serialization.json.Json

/**
 * The sample feature's screen: the image of the app's drawable named by the data, if there is
 * one, above the data's text.
 */
class SampleLayout() : Fragment() {
    constructor(data: SampleLayoutData) : this() {
        // Keeping the data in the arguments lets the framework recreate the fragment through the
        // empty constructor and still find it.
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(SampleLayoutData.serializer(), data)) }
    }

    val data: SampleLayoutData
        get() = Json.decodeFromString(SampleLayoutData.serializer(), requireArguments().getString(DATA)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Read once, since each read of the property decodes the JSON again.
        val data = data
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // getIdentifier gives 0 when no drawable has that name, and the image is then left
            // out.
            val image = context.resources.getIdentifier(data.imageName, "drawable", context.packageName)
            if (image != 0) addView(ImageView(context).apply { setImageResource(image) })
            addView(TextView(context).apply {
                text = data.text
                gravity = Gravity.CENTER
            })
        }
    }

    companion object {
        private const val DATA = "sampleLayoutData"
    }
}
