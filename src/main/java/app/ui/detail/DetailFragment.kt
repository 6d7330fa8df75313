package app.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.detailitem.DetailItemView
import app.itemdetail.ItemDetailState
import app.ui.viewmodel.DetailViewModel
import app.ui3.ViewBindingsKt

/**
 * A detail screen of the layout data [LD] over a [DetailViewModel]: a scrolling column with the
 * screen's heading, the item's image, title, subtitle and label, then its detail
 * ([FragmentDetailBinding.detailView]), its description and tags, and the actions on it. A
 * spinner shows while there is nothing to show.
 */
abstract class DetailFragment<LD : Any>(data: LD?) : BaseDetailFragment<DetailViewModel, LD>(data) {
    abstract val viewModel: DetailViewModel

    /** The name the screen is tracked under. */
    abstract val title: String

    /** The screen's layout data. */
    val currentData: LD get() = getLayoutData()

    lateinit var binding: FragmentDetailBinding
        private set

    override fun getDetailViewModel(): DetailViewModel = viewModel

    override fun getActivityTitle(): String = title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailBinding(inflater)
        return binding.root
    }

    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    /**
     * The item's image, title and subtitle, then under its detail its description and the tags;
     * back at the top of the column when [scrollToTop].
     */
    fun render(state: ItemDetailState<*>, scrollToTop: Boolean) {
        binding.header.removeAllViews()
        binding.body.removeAllViews()
        state.imageUrl?.let { image ->
            binding.header.addView(ImageView(requireContext()).apply { ViewBindingsKt.loadImageDefaults(this, image, viewLifecycleOwner.lifecycleScope, null, 44) })
        }
        binding.header.addView(text(state.title, 22f))
        state.subtitle?.let { binding.header.addView(text(it, 17f)) }
        state.description?.let { binding.body.addView(text(it)) }
        if (state.tags.isNotEmpty()) binding.body.addView(text(state.tags.joinToString("  ") { getTextProvider().localize(it.name) ?: it.name }))
        if (scrollToTop) binding.root.scrollTo(0, 0)
    }

    /** [label] under the item's title and subtitle. */
    fun showLabel(label: String) {
        binding.header.addView(text(label))
    }

    private fun text(value: String, size: Float = 15f) = TextView(requireContext()).apply { text = value; textSize = size }
}

/** The views of a [DetailFragment], one column in a scroll view. */
class FragmentDetailBinding(inflater: LayoutInflater) {
    private val context = inflater.context
    val heading = column()
    val header = column()
    val loading = ProgressBar(context)
    val detailView = DetailItemView(context)
    val body = column()
    val actions = column()
    val root = ScrollView(context).apply {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(PADDING, PADDING, PADDING, PADDING)
            listOf(heading, header, loading, detailView, body, actions).forEach(::addView)
        })
    }

    private fun column() = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private companion object {
        const val PADDING = 24
    }
}
