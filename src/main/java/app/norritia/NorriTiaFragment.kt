/*
 * Shows a header and a list of projects with a themed continue button, built from layout data that
 * loadData can decode from a JSON string. In onViewCreated the layout data's projects become
 * adapter items, which are stored on the view model. The RecyclerView adapter then gets that view
 * model, this fragment as its navigator and an analytics source name, and the button is styled
 * after that. Analytics happen in two places: onStart tracks a screen event when the data carries
 * analytics, and getPageId returns an onboarding event that is built lazily.
 */
package app.norritia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui4.ColorResolver.resolveColor
import com.allevan.interfacekit.color.ButtonColors
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.ColorSchemes
import com.allevan.interfacekit.databinding.FragmentNorriTiaBinding
import com.allevan.interfacekit.multiproject.NorriTiaLayoutData
import com.allevan.interfacekit.navigation.route.RouteNavigator as Navigator
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle as TextStyle
import dates.DateParser
import app.di.locator.ServiceLocator.container
import di.inject
import di.resolve
import app.analytics.EventParameter
import app.analytics.EventParameters
import app.analytics.AnalyticsEvent
import localization.translate as localized
import delegates.viewBinding
import app.fragment.BaseFragment2
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import localization.LocalizationService2 as LocalizationService
import app.log.logError
import metrics.MetricsListener
import app.pageid.PageIdProvider
import app.injection.ScreenKey
import app.textstyle.TextStyleApplier
import switchermodel.NorriTiaViewModel
import theme.Theme

class NorriTiaFragment : BaseFragment2<NorriTiaLayoutData>, PageIdProvider {

    /**
     * Built once, on first access, from the layout data's onboarding analytics, and stays null
     * when those are absent.
     */
    private val screenAnalytics: AnalyticsEvent? by lazy {
        buildOnboardingAnalytics()
    }

    val binding: FragmentNorriTiaBinding by viewBinding(FragmentNorriTiaBinding::inflate)

    override val viewBinding get() = binding

    val viewModel by viewModels<NorriTiaViewModel>()

    private val strings by inject<LocalizationService>()

    private val analytics by inject<MetricsListener>()

    val navigator by inject<Navigator>()

    @Deprecated(message = "For serialization only.")
    constructor() : super(null)

    constructor(data: NorriTiaLayoutData) : super(data)

    override fun getPageId(): AnalyticsEvent?
        = screenAnalytics

    override val colorScheme: ColorScheme
        get() = ColorSchemes.norriTia

    override fun onStart() {
        super.onStart()

        // Tracks only when the layout data has analytics, and sends no parameters, unlike the
        // onboarding event from getPageId.
        data.analytics?.let { screen ->
            analytics.track(
                AnalyticsEvent(
                    ScreenKey(screen.screenName, "project_switcher"),
                    parameters = emptyMap()
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is always the first item, followed by one ProjectItem per project in the same
        // order, so two projects give three items. A missing date, start or end leaves that label
        // null instead of being parsed.
        viewModel.data = listOf(
            NorriTiaAdapter.HeaderItem("interfaceKit.project_switcher.title", "interfaceKit.project_switcher.subtitle")
        ) + data.projects.map { project ->
            NorriTiaAdapter.ProjectItem(
                id = project.content.project,
                name = project.name,
                dateStartLabel = project.date?.start?.let { DateParser.fastParseIso(it, null) },
                dateEndLabel = project.date?.end?.let { DateParser.fastParseIso(it, null) },
                image = project.image
            )
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The navigator passed here is this fragment, not the injected navigator. When neither
            // screen name is present, the source falls back to "project_switcher".
            adapter = NorriTiaAdapter(
                navigator = this@NorriTiaFragment,
                data = viewModel,
                strings = strings,
                analytics = analytics,
                // Onboarding screen name first, then the screen's own analytics name
                source = data.onboardingPageLayoutData?.onboardingAnalytics?.screenName
                    ?: data.analytics?.screenName
                    ?: "project_switcher"
            )
        }

        binding.continueButton.run {
            text = strings.localized("common.continue")
            // The listener gets the fragment itself, so it can reach its data, view model and
            // navigator.
            setOnClickListener(ProjectSwitchClickListener(this@NorriTiaFragment))
            TextStyleApplier.apply(this, Theme.textStyles.resolve("continueButton", TextStyle.TextStyleType.bodyM))
        }

        // This is the same scheme that the colorScheme property returns.
        val scheme = ColorSchemes.norriTia
        binding.background.setBackgroundColor(scheme.backgroundColor())
        val buttonColors = scheme.button
        // Each colour is resolved through the container from the scheme's button keys, with the
        // matching ButtonColors default passed as the fallback value.
        binding.continueButton.run {
            setBackgroundColor(
                resolveColor(container(), buttonColors.keys("background"), ButtonColors.defaults().background.button)
            )
            setTextColor(
                resolveColor(container(), buttonColors.keys("text"), ButtonColors.defaults().text.button)
            )
        }
    }

    /**
     * Only SerializationException is caught, and it is logged with the target class and message
     * and then rethrown, so callers still see the failure. Other exceptions pass through without
     * logging.
     */
    override fun loadData(encodedData: String): NorriTiaLayoutData {
        val decoder = resolve<Json>()
        return try {
            decoder.decodeFromString(NorriTiaLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            container().logger.logError("String decoding of ${NorriTiaLayoutData::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * The item name parameter appends " Onboarding" to the feature name, so featureName "Maps"
     * gives "Maps Onboarding". The screen key uses the same "project_switcher" tag as the event
     * sent in onStart.
     */
    private fun buildOnboardingAnalytics(): AnalyticsEvent? {
        return data.onboardingPageLayoutData?.onboardingAnalytics?.run {
            AnalyticsEvent(
                ScreenKey(screenName, "project_switcher"),
                parameters = mapOf(EventParameters.itemName(EventParameter.Companion) to "$featureName Onboarding")
            )
        }
    }
}
