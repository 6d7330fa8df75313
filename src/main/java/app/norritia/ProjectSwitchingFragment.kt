/*
 * Shows a non-cancelable loading screen with a label and spinner while the view model loads the
 * project from the layout data, and reports the screen to analytics. The layout data comes either
 * from the constructor or from a JSON string decoded by loadData. The strings, navigator and
 * page-id event are resolved lazily from the core container on first use. After styling the views,
 * it collects the view model's error flow for the lifetime of the view, then starts loading. Each
 * non-null error shows an alert whose OK button dismisses the screen, and the error is logged.
 */
package app.norritia

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.analytics.EventParameter
import app.analytics.data
import app.analytics.itemId
import app.analytics.itemName
import tracking.track
import delegates.viewBinding as fragmentBinding
import app.fragment.BaseFragment2
import app.injection.ScreenKey
import app.log.logError
import app.pageid.PageIdProvider
import app.services.CoreServices
import app.theme.Theme
import app.ui.binding.FragmentProjectSwitchingBinding
import app.textstyle.TextStyleApplier
import app.ui3.ViewModelFactory
import app.ui4.ColorResolver.resolveColor
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.ColorSet
import com.allevan.interfacekit.color.InterfaceKitColors
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle as TextStyle
import app.util.get as resolve
import localization.LocalizationService2
import kotlinx.serialization.json.Json
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import projectswitching.ProjectSwitchingViewModel

internal class ProjectSwitchingFragment : BaseFragment2<ProjectSwitchingLayoutData>, PageIdProvider {
    /**
     * Computed once from data and returned as the page id; null when the layout data carries no
     * onboarding analytics.
     */
    private val analyticsEvent: AnalyticsEvent? by lazy {
        createAnalyticsEvent(data)
    }

    private val strings by lazy { getStrings() }

    private val routeNavigator by lazy { getNavigator() }

    private val viewModel: ProjectSwitchingViewModel by ViewModelLazy(
        ProjectSwitchingViewModel::class,
        { viewModelStore },
        { ViewModelFactory() },
        { defaultViewModelCreationExtras }
    )

    override val viewBinding: FragmentProjectSwitchingBinding by fragmentBinding(FragmentProjectSwitchingBinding::inflate)

    constructor(data: ProjectSwitchingLayoutData) : super(data)

    constructor() : super(null)

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen tracks it again. It uses
        // data.analytics.screenName, not the onboarding analytics behind the page id.
        CoreServices.container().track(
            AnalyticsEvent(
                ScreenKey(
                    data.analytics.screenName,
                    "project_switching"
                ),
                parameters = mapOf(
                    EventParameter.data to data.project.content.project,
                    EventParameter.itemId to data.project.name
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model lives in the fragment's ViewModelStore and outlives the view, so a
        // dismissEvent value from an earlier view is cleared before this view uses it.
        viewModel.dismissEvent.setValue(null)

        isCancelable = false

        // The root view must be focusable in touch mode and hold focus to receive key events,
        // which are passed to BackKeyListener.
        with(view) {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(BackKeyListener())
        }

        with(viewBinding) {
            text
                .apply { setText(strings.localize("interfaceKit.project_switching.loading")) }
                .apply { TextStyleApplier.apply(this, Theme.textStyles.resolve("label", TextStyle.TextStyleType.bodyM)) }
                .run {
                    // Takes the "label" colors from the InterfaceKit scheme, with the fallback
                    // palette's label color as the default.
                    setTextColor(
                        resolveColor(CoreServices.container(),
                            InterfaceKitColors.scheme.colorsFor("label"),
                            ColorScheme.fallback().palette.label
                        )
                    )
                }

            // The spinner tint is resolved the same way from the "activityIndicator" entry.
            progressBar.indeterminateTintList = ColorStateList.valueOf(
                resolveColor(CoreServices.container(),
                    InterfaceKitColors.scheme.colorsFor("activityIndicator"),
                    ColorScheme.fallback().palette.activityIndicator
                )
            )
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view. Null values mean there is no error and are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect { error ->
                if (error == null) return@collect

                routeNavigator.showAlert(
                    title = strings.localize("common.an_error_occured"),
                    message = null, positiveText = strings.localize("common.ok"),
                    onPositive = {
                        dismiss()
                    }
                )
                // The error is logged right after the alert is requested; the screen stays open
                // until OK is tapped.
                CoreServices.container().logger.logError("An error occurred during switching project", error)
            }
        }

        // Loading is requested last, after the views are styled and the error collector is
        // launched.
        viewModel.loadProject(data.project)
    }

    override val colorScheme: ColorSet get() = InterfaceKitColors.scheme

    /**
     * If the string is not valid JSON for ProjectSwitchingLayoutData, the SerializationException
     * is logged and rethrown, so the caller still sees the failure. Other exceptions pass through
     * without being logged.
     */
    override fun loadData(encodedData: String): ProjectSwitchingLayoutData {
        val json = CoreServices.container().resolve<Json>()
        return try {
            json.decodeFromString(ProjectSwitchingLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            CoreServices.container().logger.logError("String decoding of ${ProjectSwitchingLayoutData::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    override fun getPageId(): AnalyticsEvent?
        = analyticsEvent

    private companion object {
        fun getStrings() = CoreServices.container().resolve<LocalizationService2>()

        fun getNavigator() = CoreServices.container().resolve<RouteNavigator>()

        /**
         * Returns null if either onboardingPageLayoutData or its onboardingAnalytics is null.
         * Otherwise, for example, a featureName of "Search" gives itemName "Search Onboarding".
         */
        fun createAnalyticsEvent(projectSwitchingLayoutData: ProjectSwitchingLayoutData): AnalyticsEvent? =
            projectSwitchingLayoutData.onboardingPageLayoutData?.onboardingAnalytics?.let { analyticsInformation ->
                AnalyticsEvent(
                    ScreenKey(analyticsInformation.screenName, "project_switching"),
                    parameters = mapOf(EventParameter.itemName to "${analyticsInformation.featureName} Onboarding"),
                )
            }
    }
}
