package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.toolbar.NavigationBinding
import com.allevan.interfacekit.color.ColorScheme
import layout.LayoutData

/**
 * A screen built from its layout data: the data is kept in the arguments as its JSON, so a screen
 * made again by the system decodes it with [decodeData]; the view is the binding's root.
 */
abstract class LayoutFragment<T : LayoutData>(data: T?) : Fragment() {
    abstract val binding: ViewBinding

    private var layoutData: T? = data

    init {
        if (data != null) arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /** The screen's data; a screen made without any has none to show. */
    @Suppress("UNCHECKED_CAST")
    val data: T
        get() = layoutData ?: (decodeData(checkNotNull(arguments?.getString(DATA)) { "No layout data" }) as T).also { layoutData = it }

    /** The screen's data, as the Java side of a screen asks for it. */
    fun getLayoutData(): T = data

    abstract fun decodeData(encodedData: String): LayoutData

    /** The screen's own colours, which its navigation controls follow; none by default. */
    open val colorScheme: ColorScheme?
        get() = null

    /** The screen's back and close buttons, bound once its view is made; none by default. */
    open val toolbarPresenter: NavigationBinding?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarPresenter?.bind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    private companion object {
        const val DATA = "layoutData"
    }
}
