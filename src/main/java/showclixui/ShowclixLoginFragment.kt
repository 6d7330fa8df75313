/*
 * Shows a login form built in code: an e-mail field, a send button and a status line stacked
 * vertically. The page's layout data travels as text in the fragment's arguments and is decoded
 * again on every read of data. A click sends the magic link through the view model and writes the
 * outcome into the status line. On each resume, if a magic-link token is stored, the view model
 * verifies it; on success the page reports itself done to its host or, with no host, navigates
 * back.
 */
package showclixui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.injection.ScreenKey
import app.pageid.PageIdProvider
import app.ui3.ViewModelFactory
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginOnboardingLayoutData
import conditions.ConditionParameter
import kotlinx.coroutines.launch
import navigation.NavigationUtils

/**
 * The Showclix login page: sends the magic link to the given e-mail address; when the member comes
 * back through the link, verifies its token, and the page is completed.
 */
class ShowclixLoginFragment() : Fragment(), PageIdProvider {
    /**
     * Keeping the data in the arguments Bundle, not a field, lets it survive when Android
     * recreates the fragment through the no-argument constructor.
     */
    constructor(data: ShowclixLoginOnboardingLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /**
     * A missing argument fails here through the non-null assertion.
     */
    val data: ShowclixLoginOnboardingLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    val viewModel by lazy { ViewModelProvider(this, ViewModelFactory())[ShowclixMemberViewModel::class.java] }

    lateinit var email: EditText
    lateinit var send: Button
    lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        email = EditText(context)
        send = Button(context).apply { text = "Send link" }
        status = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(send)
            addView(status)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        send.setOnClickListener {
            val address = email.text.toString()
            viewLifecycleOwner.lifecycleScope.launch {
                // The address is read at click time, before the coroutine starts; a false result
                // from the view model shows the failure text.
                status.text = if (viewModel.sendMagicLink(data.apiUrl, address, data.magicLink)) "Check your e-mail" else "The link could not be sent"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With no stored token an ordinary resume does nothing. A successful verify clears the
        // token, so it is not checked twice; a failed one leaves the token, so the next resume
        // tries again.
        if (!viewModel.hasMagicLinkToken) return
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.verify(data.apiUrl)) {
                val host = PageIdProvider.PageIdUtils.getHost(this@ShowclixLoginFragment)
                // With a host, the page's own id is marked as done (true).
                if (host != null) host.applyState(data.onboardingPageLayoutData.pageId, true) else NavigationUtils.navigateBack(this@ShowclixLoginFragment)
            } else {
                status.text = "The link could not be verified"
            }
        }
    }

    override fun getPageId(): AnalyticsEvent {
        // Pages without onboarding analytics have no page id, and the thrown error reaches the
        // caller.
        val analytics = data.onboardingPageLayoutData.onboardingAnalytics ?: throw PageIdProvider.PageIdUtils.pageIdUnavailable(this)
        return AnalyticsEvent(ScreenKey(analytics.screenName, "ticketing_showclix_login"), emptyMap())
    }

    private companion object {
        const val DATA = "showclixLoginLayoutData"
    }
}
