/*
 * The EditorialPageLayoutData travels as JSON in the fragment arguments, so a fragment the system
 * recreates through the no-argument constructor still has its data. onCreateView then loads the
 * data's location into a plain WebView.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.allevan.interfacekit.editorial.EditorialPageLayoutData
import kotlinx.serialization.json.Json

/**
 * An editorial page: the content's page file, shown as a web page.
 */
class EditorialPageLayout() : Fragment() {
    constructor(data: EditorialPageLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(EditorialPageLayoutData.serializer(), data)) }
    }

    /**
     * The data is decoded again on every read. If the data constructor was never used, reading it
     * throws.
     */
    val data: EditorialPageLayoutData
        get() = Json.decodeFromString(EditorialPageLayoutData.serializer(), requireArguments().getString(DATA)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(data.location()) }

    companion object {
        private const val DATA = "editorialPageLayoutData"
    }
}
