package app.fragment

import androidx.viewbinding.ViewBinding
import conditions.ConditionParameter
import ui.layout.LayoutData

/**
 * A [BaseFragment2] whose view is its view [binding]: the layout data comes as [flagData], and the
 * data kept as text is read back with [decodeLayoutData].
 */
abstract class BindingFragment<D : ConditionParameter<D>, B : ViewBinding>(data: D?) : BaseFragment2<D>(data) {
    abstract val binding: B

    override val viewBinding: ViewBinding? get() = binding

    val flagData: D get() = getData()

    abstract fun decodeLayoutData(encodedData: String): LayoutData

    @Suppress("UNCHECKED_CAST")
    override fun loadData(key: String): D = decodeLayoutData(key) as D
}
