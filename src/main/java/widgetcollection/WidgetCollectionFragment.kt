/*
 * This fragment shows a screen built from a list of widget descriptions. It decodes its layout
 * data from a string, resolves the widget items, and feeds them, together with an optional header,
 * into a widget collection view while the view is started. It picks one of two navigation
 * presenters depending on whether the data has a header but no top bar. It records a screen view
 * on each resume and exposes the redirection hash taken from its data.
 */
package widgetcollection

import analytics.AnalyticsScreen
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import com.allevan.interfacekit.color.ColorScheme as ColorPalette
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.NavigationColors
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.textstyle.subsystem.TopBarTextStyle
import com.allevan.interfacekit.widgets.WidgetCollectionLayoutData
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetItemsKt.resolveWidgetItems
import databinding.WidgetCollectionFragmentBinding
import di.serviceContainer
import events.ScreenViewEvent
import app.ui3.ViewModelFactory
import app.fragment.BaseFragment2
import texts.localize
import delegates.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import localization.LocalizationService2
import app.navigation.RedirectionHashProvider
import params.Parameters
import serialization.DataDecoder
import com.allevan.interfacekit.textstyle.subsystem.TextStyles
import app.toolbar.NavigationBinding
import app.toolbar.NavigationButtonsPresenter
import app.toolbar.ToolbarPresenter
import tracking.track
import util.requireResolved
import app.log.logError as error
import viewmodel.WidgetCollectionViewModel

class WidgetCollectionFragment : BaseFragment2<WidgetCollectionLayoutData>, RedirectionHashProvider {

    val binding: WidgetCollectionFragmentBinding by viewBinding(WidgetCollectionFragmentBinding::inflate)
    override val viewBinding: androidx.viewbinding.ViewBinding get() = binding
    override val toolbarController get() = createToolbarPresenter()

    /**
     * The container is fetched when the fragment is constructed, but the service itself is looked
     * up only on first access, then passed through requireResolved before the cast.
     */
    private val localizationService2 by serviceContainer().let { container ->
        lazy { requireResolved(container.get(LocalizationService2::class, Unit, Parameters())) as LocalizationService2 }
    }
    /**
     * The store owner is the fragment itself, so the view model belongs to the fragment's store
     * rather than to its view, and survives view recreation. Creation extras come from the
     * fragment's defaults when it provides them, otherwise they are empty.
     */
    private val viewModel by run {
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            WidgetCollectionViewModel::class,
            { owner.value.viewModelStore },
            { ViewModelFactory() },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    @Deprecated("Required by the fragment framework")
    constructor() : super(null)
    constructor(data: WidgetCollectionLayoutData) : super(data)

    /**
     * A screen view is tracked on every resume, so returning to this screen is counted again. The
     * second screen argument is always "widget_collection".
     */
    override fun onResume() {
        super.onResume()
        serviceContainer().track(
            ScreenViewEvent(AnalyticsScreen(data.analytics.screenName, "widget_collection"), emptyMap())
        )
    }

    override val redirectionHash: RedirectionHash?
        get() = data.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and runs again on the next
            // start. The cached items below keep the rerun from resolving the widgets a second
            // time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val header = data.headerInfo?.let { WidgetCollectionView.HeaderItem(it) }
                // Widget items are resolved once and cached on the view model
                val widgetItems = viewModel.widgetItems
                    ?: resolveWidgetItems(data.widgetInfos, viewModel.widgetRegistry).also { viewModel.widgetItems = it }

                // The flow is collected with no action, only for its side effects, and the call
                // suspends until the flow ends or the lifecycle block is cancelled.
                binding.widgetCollectionView.createItemsFlow(
                    header = header,
                    widgetItems = widgetItems,
                    origin = this@WidgetCollectionFragment,
                    screenName = data.analytics.screenName
                ).collect()
            }
        }

        // Setting itemAnimator to null turns off the list's item animations.
        binding.root.background = ColorDrawable(Colors.main.backgroundColor())
        binding.widgetCollectionView.itemAnimator = null
        data.topBar?.let { binding.toolbar.bind(it, this) }
    }

    fun createToolbarPresenter(): NavigationBinding {
        // For example, a header with no top bar gives back and close buttons. Any other case,
        // including neither a header nor a top bar, gives a ToolbarPresenter, whose title is null
        // when no top bar title exists.
        return if (data.headerInfo != null && data.topBar == null) {
            NavigationButtonsPresenter(
                this,
                binding.navigateBackButton,
                binding.navigateCloseButton,
                NavigationColors(Colors.main)
            )
        } else {
            val topBarData = data.topBar
            // The title is localized only when both the top bar and its title are present.
            val title = if (topBarData != null && topBarData.title != null) {
                localize(localizationService2, topBarData.title)
            } else {
                null
            }
            ToolbarPresenter(this, binding.toolbar, NavigationColors(Colors.main), TopBarTextStyle(TextStyles), title)
        }
    }

    override val colorScheme: ColorPalette? get() = Colors.main

    /**
     * A SerializationException is logged with the companion's class name and the exception
     * message, then rethrown so the caller still sees the failure. Other exceptions pass through
     * without being logged.
     */
    override fun loadData(encodedData: String): WidgetCollectionLayoutData {
        val companion = WidgetCollectionLayoutData.Companion
        val decoder = requireResolved(serviceContainer().get(DataDecoder::class, Unit, Parameters())) as DataDecoder
        val decoded = try {
            decoder.decodeFromString(WidgetCollectionLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            serviceContainer().logger.error("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            throw e
        }
        return decoded as WidgetCollectionLayoutData
    }
}
