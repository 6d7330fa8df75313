package app.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.onboarding2.OnboardingPageActionHandler
import app.pageid.PageIdProvider
import app.util.unwrap
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData
import com.allevan.interfacekit.onboarding.pages.OnboardingPageAction
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.NavigationUtils

/**
 * The main action card of an onboarding page: a title and a text above a main button and a skip
 * button. A button runs its action through the onboarding page action handler; when the action
 * completes the page, the onboarding screen around it goes on to the next page, or, outside an
 * onboarding, the card is left.
 */
class ActionCardFragment() : Fragment(), PageIdProvider {
    constructor(data: MainActionCardLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, Json.encodeToString(MainActionCardLayoutData.serializer(), data)) }
    }

    private val data: MainActionCardLayoutData by lazy {
        Json.decodeFromString(MainActionCardLayoutData.serializer(), requireArguments().getString(DATA)!!)
    }

    fun getData2(): MainActionCardLayoutData = data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = data.title })
            data.text?.let { addView(TextView(context).apply { text = it }) }
            data.mainButton?.let { button ->
                addView(Button(context).apply {
                    text = button.title
                    setOnClickListener { ActionButtonClickListener(this@ActionCardFragment).invoke(it) }
                })
            }
            data.skipButton?.let { button ->
                addView(Button(context).apply {
                    text = button.title
                    setOnClickListener { handleAction(data.skipButton?.action) }
                })
            }
        }
    }

    /** Runs [action], if any; an action that completes the page ends it. */
    fun handleAction(action: OnboardingPageAction?) {
        if (action == null) return
        val handler = unwrap(ServiceLocator.container.resolve(OnboardingPageActionHandler::class, Unit, BindingParams())) as OnboardingPageActionHandler
        viewLifecycleOwner.lifecycleScope.launch {
            val completed = handler.executeAction(action, this@ActionCardFragment)
            if (completed == true) {
                val host = PageIdProvider.PageIdUtils.getHost(this@ActionCardFragment)
                if (host != null) host.applyState(data.onboardingPageLayoutData.pageId, true) else NavigationUtils.navigateBack(this@ActionCardFragment)
            }
        }
    }

    override fun getPageId(): AnalyticsEvent {
        val analytics = data.onboardingPageLayoutData.onboardingAnalytics ?: throw PageIdProvider.PageIdUtils.pageIdUnavailable(this)
        return AnalyticsEvent(ScreenKey(analytics.screenName, analytics.featureName ?: "onboarding"), emptyMap())
    }

    companion object {
        private const val DATA = "mainActionCardLayoutData"
    }
}
