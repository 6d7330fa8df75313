package logout

import android.os.Bundle
import android.view.View
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.allevan.interfacekit.color.ColorReference
import com.allevan.interfacekit.color.InterfaceColor
import com.allevan.interfacekit.databinding.ComposeViewBinding
import com.allevan.pelvalia.logout.LogoutLayoutData
import decoding.StringDecoder
import delegates.viewBinding
import di.container
import fragment.LayoutFragment
import injection.DefaultContainer
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import layout.LayoutData
import logging.logError
import logout.feature.LogoutAction
import logout.feature.LogoutViewModel
import parameters.Parameters
import resolution.unwrap
import theme.ThemeColors
import toolbar.NavigationBinding
import app.toolbar.NavigationButtonsPresenter
import ui.ViewModelFactory

class LogoutFragment : LayoutFragment {
    override val binding: ComposeViewBinding by viewBinding(ComposeViewBinding::inflate)
    private val viewModel: LogoutViewModel by viewModels {
        unwrap((container() as DefaultContainer).get(ViewModelFactory::class, Unit, Parameters())) as ViewModelProvider.Factory
    }

    constructor(data: LogoutLayoutData) : super(data)

    /**
     * This constructor leaves data null, so the cast in onViewCreated would fail unless data is
     * set later.
     */
    @Deprecated("Use the constructor taking LogoutLayoutData.")
    constructor() : super(null)

    override val colorScheme: InterfaceColor
        get() = ThemeColors.DEFAULT
    override val toolbarPresenter: NavigationBinding
        get() = NavigationButtonsPresenter(this, binding.backButton, binding.closeButton, ColorReference(ThemeColors.DEFAULT))

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.compose.setContent {
            viewModel.screen.Content {
                // The scope is cancelled when Content leaves composition, which stops any logout
                // steps still pending.
                val scope = rememberCoroutineScope()
                Button(onClick = {
                    scope.launch {
                        // The steps run in sequence inside one coroutine, so tracking and refresh
                        // start only after dispatch returns.
                        viewModel.run {
                            session.dispatch(LogoutAction.LogoutTapped)
                            analyticsTracker.track()
                            featureFlags.refresh()
                        }
                    }
                }) {
                    Text("Log out")
                }
            }
        }

        // data must be a LogoutLayoutData by now, set through the constructor or decodeData; the
        // cast throws otherwise.
        viewModel.session.dispatch(LogoutAction.LoadInitialState(data as LogoutLayoutData))
    }

    // Decodes the layout data with the shared decoder; failures are logged and rethrown.
    override fun decodeData(encodedData: String): LayoutData {
        val companion = LayoutData.Companion
        val decoder = unwrap((container() as DefaultContainer).get(StringDecoder::class, Unit, Parameters())) as StringDecoder
        val decoded = try {
            decoder.decode(encodedData, LogoutLayoutData.serializer())
        } catch (e: SerializationException) {
            (container() as DefaultContainer).logger.logError("String decoding of ${companion.javaClass} went wrong: ${e.message}")
            // Only SerializationException is logged; it is rethrown so the caller still sees the
            // failure.
            throw e
        }
        return decoded as LogoutLayoutData
    }
}
