/*
 * Shows one location's details in a fragment and keeps them current. Once the view exists, it
 * collects a details flow built from the view model's saved-location set while the view is
 * started. Each emission goes to show(), which fills the texts, rebuilds the images only when
 * their list changes, redraws the save toggle and starts the widget collection once. A tap on the
 * toggle adds the location to or removes it from viewModel.pendingKey, whose observation feeds
 * that same flow, so the toggle's new state arrives as a fresh emission. The layout's data is
 * decoded from JSON by loadData.
 */
package app.maps.locationdetail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsEvent as ScreenViewEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.fragment.BaseFragment2
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.injection.ScreenKey as AnalyticsScreen
import app.location.detail.LocationDetailViewModel
import app.location.detail.LocationDetails
import app.location.detail.LocationDetailsFlow
import app.log.logError
import app.navigation.RedirectionHashProvider
import app.ui3.ViewModelFactory
import app.ui3.ViewBindingsKt
import app.util.unwrap
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetItemsKt.resolveWidgetItems
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import databinding.LocationDetailFragmentBinding
import delegates.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import resolver.WidgetResolver
import tracking.track

/**
 * The location detail (Maps.LocationDetail), shown in a bottom sheet when presented: the
 * location's images, name, subtitle, address, tags and description, a toggle that adds it to or removes it
 * from the user's saved locations, and the widgets of its bottom widget collection.
 */
class LocationDetailLayout : BaseFragment2<LocationDetailLayoutData>, RedirectionHashProvider {

    val binding: LocationDetailFragmentBinding by viewBinding(LocationDetailFragmentBinding::inflate)
    /**
     * Gives the base fragment the same binding, typed as the generic ViewBinding.
     */
    override val viewBinding: androidx.viewbinding.ViewBinding get() = binding

    /**
     * The view model outlives the view, so the widget items cached in it are resolved only once
     * across view recreations.
     */
    val viewModel: LocationDetailViewModel by viewModels { ViewModelFactory() }

    /** Resolved on first use, not when the fragment is built. */
    private val widgetResolver by lazy {
        unwrap(ServiceLocator.container.resolve(WidgetResolver::class, Unit, BindingParams())) as WidgetResolver
    }

    /**
     * Resolved the same way as widgetResolver; it is used only for the save toggle's icon.
     */
    private val imageService by lazy {
        unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
    }

    /** The collection of the widgets shown, once the location is known. */
    private var widgetsJob: Job? = null

    /** The images shown, by name, so that they load once. */
    private var imagesShown: List<String>? = null

    /** The loading of the save toggle's icon, replaced when the toggle changes. */
    private var iconJob: Job? = null

    @Deprecated("Required by the fragment framework")
    constructor() : super(null)
    constructor(data: LocationDetailLayoutData) : super(data)

    override val redirectionHash: RedirectionHash? get() = data.redirectionHash

    override val colorScheme: ColorScheme? get() = Colors.main

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return to the screen counts as a new screen view under the
        // data's screen name and "location_detail".
        ServiceLocator.container().track(
            ScreenViewEvent(AnalyticsScreen(data.screenNameAnalytics.screenName, "location_detail"), emptyMap())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so both fields are reset here; otherwise a new view
        // would skip its images and widgets as if they were already shown.
        widgetsJob = null
        imagesShown = null
        binding.root.background = ColorDrawable(Colors.main.backgroundColor())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and starts over when it starts again, so the
            // details are rebuilt after each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The details are built again whenever the saved locations change.
                LocationDetailsFlow(viewModel.pendingKey.observe(), viewModel, data.locationId, data.tags)
                    .collect { details -> show(details) }
            }
        }
    }

    private fun show(details: LocationDetails?) {
        // A location the content doesn't have shows nothing.
        binding.root.visibility = if (details == null) View.GONE else View.VISIBLE
        if (details == null) return
        showImages(details.images.orEmpty())
        binding.name.text = details.name
        binding.subtitle.showText(details.subtitle)
        binding.address.showText(details.address)
        // Tag names are joined, as in "Food · Bar"; an empty list becomes null, so the view hides.
        binding.tags.showText(details.tags.joinToString(" · ") { it.name }.ifEmpty { null })
        // The title shows only when there is a description to head.
        binding.descriptionTitle.showText(details.description?.let { details.descriptionTitle })
        binding.description.showText(details.description)
        showSaveToggle(details.isSaved)
        // The widgets start once per view; later emissions leave the running collection alone.
        if (widgetsJob == null) {
            details.bottomWidgetCollection?.let { collection ->
                val items = viewModel.items
                    ?: resolveWidgetItems(collection.widgets, widgetResolver).also { viewModel.items = it }
                // The job runs in the view's lifecycle scope, so it ends with the view; collect()
                // without an action just keeps the items flow running.
                widgetsJob = viewLifecycleOwner.lifecycleScope.launch {
                    binding.widgets.createItemsFlow(
                        widgetItems = items.filterIsInstance<WidgetCollectionView.CollectionItem>(),
                        origin = this@LocationDetailLayout,
                        screenName = data.screenNameAnalytics.screenName,
                    ).collect()
                }
            }
        }
    }

    private fun showSaveToggle(isSaved: Boolean) {
        val editing = data.favoritesEditing
        // Without favourites editing in the data the toggle is hidden and nothing else is set up.
        binding.saveButton.visibility = if (editing == null) View.GONE else View.VISIBLE
        if (editing == null) return
        // The toggle offers what a tap does: remove a saved location, add another.
        val icon = if (isSaved) editing.remove else editing.add
        binding.saveButton.text = icon.accessibilityLabel
        // Cancels the previous icon load so that an older load cannot overwrite the new icon.
        iconJob?.cancel()
        @Suppress("UNCHECKED_CAST")
        val states = imageService.getImageDrawable(icon.icon, false, false, null) as Flow<ImageState>
        iconJob = states.onEach { binding.saveButton.icon = it.drawable }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.saveButton.contentDescription = icon.accessibilityLabel
        // Set again on each call, which replaces the previous listener.
        binding.saveButton.setOnClickListener {
            // A location missing from the store makes the tap do nothing.
            val location = viewModel.store.findLocation(data.locationId) ?: return@setOnClickListener
            // Membership is checked by id, but the location itself is added or removed.
            if (viewModel.pendingKey.contains(data.locationId)) viewModel.pendingKey.remove(location)
            else viewModel.pendingKey.add(location)
        }
    }

    /** The location's images, one after the other, each as the image service gives it. */
    private fun showImages(images: List<String>) {
        // Lists compare by content, so an emission with the same names, such as ["a.jpg"] again,
        // keeps the views already loaded.
        if (images == imagesShown) return
        imagesShown = images
        binding.images.removeAllViews()
        binding.imagesScroll.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        // 180 dp in pixels; at a density of 2.0 that is 360.
        val height = (180 * resources.displayMetrics.density).toInt()
        for (name in images) {
            val image = ImageView(requireContext())
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // The width wraps the image at the fixed height, and adjustViewBounds lets it follow
            // the image's proportions.
            binding.images.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height))
            ViewBindingsKt.loadImageDefaults(image, name, viewLifecycleOwner.lifecycleScope, null, 44)
        }
    }

    /**
     * Only null hides the view; an empty string stays visible.
     */
    private fun android.widget.TextView.showText(value: String?) {
        text = value
        visibility = if (value == null) View.GONE else View.VISIBLE
    }

    /**
     * The JSON instance is resolved from the container on each call.
     */
    override fun loadData(encodedData: String): LocationDetailLayoutData {
        val json = unwrap(ServiceLocator.container().resolve(Json::class, Unit, BindingParams())) as Json
        // A failed decode is logged and rethrown, so this never returns a partial result.
        return try {
            json.decodeFromString(LocationDetailLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.container().logger.logError(
                "String decoding of ${LocationDetailLayoutData.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    companion object
}
