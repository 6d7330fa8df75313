package search.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator.container
import app.fragment.BaseFragment2
import app.injection.ScreenKey
import app.log.logError
import app.navigation.RedirectionHashProvider
import app.search2.SearchEntriesFlow
import app.search2.SearchViewModel
import app.ui.binding.SearchFragmentBinding
import app.util.unwrap
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.search.SearchLayoutData
import conditions.ConditionParameter
import delegates.viewBinding
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import com.allevan.app.R
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import tracking.track

/**
 * The search screen: a search field over the entries of every search provider the layout names;
 * a query keeps the entries that match it, best first, and a tap on an entry follows its route.
 */
class SearchFragment : BaseFragment2<SearchLayoutData>, RedirectionHashProvider {

    constructor(data: SearchLayoutData?) : super(data)

    @Deprecated("Required by the fragment framework")
    constructor() : super(null)

    val binding by viewBinding(SearchFragmentBinding::inflate)
    override val viewBinding: SearchFragmentBinding get() = binding

    /** The navigator an entry's tap opens its route with. */
    @JvmField
    val routeNavigator: Lazy<RouteNavigator> = lazy { unwrap(container().get(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator }

    /** The activity the screen sits in, if it is attached to one. */
    val hostActivity: FragmentActivity? get() = activity

    /** The activity a back tap goes back in, if the screen is attached to one. */
    val backDispatcher: FragmentActivity? get() = activity

    override val colorScheme: ColorScheme? get() = null

    override val redirectionHash: RedirectionHash get() = data.redirectionHash

    /** The view model is bound as a ViewModel qualified by its class; the providers come first in its params. */
    private val viewModel: SearchViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                unwrap(container().get(ViewModel::class, modelClass, BindingParams(data.entries))) as T
        }
    }

    override fun loadData(encodedData: String): SearchLayoutData {
        val json = unwrap(container().get(Json::class, Unit, BindingParams())) as Json
        return try {
            json.decodeFromString(SearchLayoutData.serializer(), encodedData)
        } catch (exception: SerializationException) {
            container().logger.logError("String decoding of ${ConditionParameter.Companion.javaClass} went wrong: ${exception.message}")
            throw exception
        }
    }

    override fun onResume() {
        super.onResume()
        container().track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "search"), emptyMap()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An entry shows its thumbnail's card only where the layout displays images.
        val entryAdapter = SearchEntryAdapter(data.displayImages, EntryActionHandler(this, 0), viewLifecycleOwner.lifecycleScope)
        binding.contentView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentView.adapter = entryAdapter
        binding.searchField.doAfterTextChanged { viewModel.query.value = it?.toString().orEmpty() }
        binding.searchField.setOnEditorActionListener(EditorActionListener(this))
        // A route opens the search over another screen, which its back button goes back to.
        binding.backButton.isVisible = true
        binding.backButton.binding.button.setImageResource(R.drawable.ic_navigate_back)
        binding.backButton.binding.button.setOnClickListener(ClickListener(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            SearchEntriesFlow(viewModel.query, viewModel).collect { entryAdapter.submitList(it, PostRunnable(this@SearchFragment)) }
        }
    }

    /** The search field's search key: the entries already match the query, so the keyboard goes. */
    fun submitSearch() {
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.searchField.windowToken, 0)
    }

    companion object {
        /** The fragment's delegated properties, as its lambdas read them. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(SearchFragment::binding as KProperty<Any?>)
    }
}
