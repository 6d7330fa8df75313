package app.onboarding

import androidx.fragment.app.Fragment
import app.common.ProjectUrlResolver
import app.conditions.ConditionSetEvaluator
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.onboarding4.OnboardingRecipe
import app.onboarding4.OnboardingSequence
import app.util.unwrap
import app.viewmodel.OnboardingViewModel
import app.viewmodel.ViewModelHolder
import binding.LazyBinding
import com.allevan.interfacekit.navigation.feature.FeatureResolver
import com.allevan.interfacekit.onboarding.OnboardingContext
import com.allevan.interfacekit.onboarding.pages.OnboardingPageInfo
import conditions.filterByConditions
import geofence.GeofenceLogger
import onboarding.OnboardingRepository
import java.time.Instant

/**
 * The onboarding of [context]: its sequence is the context's pages whose conditions hold when it
 * is made. Its layout is the onboarding screen, which shows the pages one after the other: each
 * page's layout comes from the layout provider bound under the page's key. A completed page is
 * kept in the project's onboarding storage; after the last page, the feature the onboarding leads
 * to is shown in its place, or, without one, the onboarding screen is left.
 */
class OnboardingCoordinator(
    private val features: FeatureResolver,
    evaluator: ConditionSetEvaluator,
    private val storage: LazyBinding<ProjectUrlResolver>,
    private val context: OnboardingContext,
    private val logger: GeofenceLogger,
) : OnboardingRecipe {
    private val sequence = OnboardingSequence(0).apply { pages = ArrayList(context.pages.filterByConditions(evaluator)) }

    override fun fetchConfiguration(): Fragment {
        if (sequence.pages.isEmpty()) throw ViewModelHolder.Loader.LoadException("No page of the onboarding holds")
        return OnboardingViewModel.create(context)
    }

    override fun getSequence(): OnboardingSequence = sequence

    /**
     * The page [saveTriggerId] is completed (an id of no page of the sequence, such as "", before
     * the first page): it is kept as completed and the next page that has a layout is shown in
     * [viewModelHolder], or, after the last one, the onboarding ends.
     */
    override fun storePage(viewModelHolder: ViewModelHolder, saveTriggerId: String, swiped: Boolean) {
        val position = sequence.findPosition(saveTriggerId).selectedPage
        if (position >= 0) OnboardingRepository(storage.get().projectConfig).complete(saveTriggerId, Instant.now().epochSecond)
        @Suppress("UNCHECKED_CAST")
        for (page in (sequence.pages as List<OnboardingPageInfo>).drop(position + 1)) {
            val layout = layoutOf(page) ?: continue
            viewModelHolder.showLayout(layout, swiped)
            return
        }
        val feature = context.featureInfo
        if (feature != null) viewModelHolder.showLayout(features.resolve(feature), swiped) else viewModelHolder.close()
    }

    /** The page's layout, or null (logged) when no provider is bound for its key or it gives none. */
    private fun layoutOf(page: OnboardingPageInfo): Fragment? = try {
        val provider = unwrap(ServiceLocator.container.resolve(LayoutProvider::class, page.key, BindingParams())) as LayoutProvider
        provider.resolveLayout(page.id, page.params) as Fragment
    } catch (e: Throwable) {
        logger.logError("The onboarding page ${page.id} (${page.key}) can't be shown", e)
        null
    }
}
