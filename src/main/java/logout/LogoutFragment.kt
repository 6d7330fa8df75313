/*
 * Shows a logout button inside a Compose view and sends the fragment's layout data to a
 * LogoutViewModel once the view exists. The view model and the string decoder both come from the
 * shared DefaultContainer. Taps run a coroutine that dispatches the logout action, clears the
 * analytics session and starts a feature flag update. decodeData turns an encoded string into
 * LogoutLayoutData.
 */
package logout

import android.os.Bundle
import android.view.View
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.allevan.interfacekit.databinding.ComposeViewBinding
import com.allevan.pelvalia.logout.LogoutLayoutData
import decoding.StringDecoder
import delegates.viewBinding
import app.di.locator.ServiceLocator.container
import fragment.LayoutFragment
import app.di.container.DefaultContainer
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import layout.LayoutData
import app.log.logError
import logout.feature.LogoutAction
import logout.feature.LogoutViewModel
import parameters.Parameters
import app.util.unwrap
import com.allevan.interfacekit.color.ThemeColors
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.Colors
import com.allevan.interfacekit.color.NavigationColors
import app.toolbar.NavigationBinding
import app.toolbar.NavigationButtonsPresenter
import app.ui3.ViewModelFactory
import json.decode
import conditions.ConditionParameter

class LogoutFragment : LayoutFragment<LogoutLayoutData> {
    override val binding: ComposeViewBinding by viewBinding(ComposeViewBinding::inflate)
    /**
     * viewModels calls this lambda only when the view model is first created, so the container
     * must be able to supply the factory by the first access.
     */
    private val viewModel: LogoutViewModel by viewModels {
        unwrap((container() as DefaultContainer).get(ViewModelFactory::class, Unit, Parameters())) as ViewModelProvider.Factory
    }

    constructor(data: LogoutLayoutData) : super(data)

    @Deprecated("Use the constructor taking LogoutLayoutData.")
    constructor() : super(null)

    override val colorScheme: ColorScheme
        get() = Colors.main
    /**
     * Each read builds a new presenter over the binding's back and close buttons, colored from
     * colorScheme.
     */
    override val toolbarPresenter: NavigationBinding
        get() = NavigationButtonsPresenter(this, binding.backButton, binding.closeButton, NavigationColors(colorScheme))

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.compose.setContent {
            viewModel.repository.Content {
                val scope = rememberCoroutineScope()
                // Within one coroutine, the logout action is dispatched before the analytics
                // session is cleared, and the flag update starts last.
                Button(onClick = {
                    scope.launch {
                        viewModel.run {
                            session.dispatch(LogoutAction.LogoutTapped.instance)
                            analyticsTracker.clearSession()
                            featureFlags.launchUpdate()
                        }
                    }
                }) {
                    Text("Log out")
                }
            }
        }

        // Runs after the content is set; data must be a non-null LogoutLayoutData here, or the
        // cast throws.
        viewModel.session.dispatch(LogoutAction.LoadInitialState(data as LogoutLayoutData))
    }

    // Decodes the layout data with the shared decoder; failures are logged and rethrown.
    override fun decodeData(encodedData: String): LayoutData {
        // Used only to name a class in the error log message.
        val companion = ConditionParameter.Companion
        val decoder = unwrap((container() as DefaultContainer).get(StringDecoder::class, Unit, Parameters())) as StringDecoder
        val decoded = try {
            decoder.decode(encodedData, LogoutLayoutData.serializer())
        } catch (e: SerializationException) {
            (container() as DefaultContainer).logger.logError("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            // Rethrowing after logging passes the failure to the caller instead of returning a
            // value.
            throw e
        }
        return decoded as LogoutLayoutData
    }
}
