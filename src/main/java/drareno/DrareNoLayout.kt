/*
 * A fragment that builds its own view: a scroll view holding a column of ticket rows and a logout
 * button. Its layout data travels as JSON text in the arguments and selects the view model's
 * ticketing provider. onViewCreated first collects the view model's state on the view's lifecycle,
 * then launches a fetch whose outcome it writes back into that state, so the collector renders
 * tickets or reacts to a refused session.
 */
package drareno

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.ticketing.DrareNoResult
import app.ticketing.DrareNoViewModel
import app.util.unwrap
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.ticketing.drareno.DrareNoLayoutData
import com.allevan.ticketing.models.Ticket
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import conditions.ConditionParameter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.TicketingException
import tracking.track

/**
 * The attendee's tickets of a ticketing provider: each with its titles, start and QR code; the
 * kept tickets show at once and the fetched ones replace them. When the provider refuses the
 * session, or the attendee logs out, the provider is cleared and the feature link opens.
 */
class DrareNoLayout() : Fragment() {
    /**
     * Keeps the data as text in the arguments, which the framework restores when it re-creates the
     * fragment through the no-argument constructor.
     */
    constructor(data: DrareNoLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    val layoutData: DrareNoLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    /**
     * The factory asks the container for a ViewModel qualified by the DrareNoViewModel class,
     * handing it the layout's provider, whatever class viewModels asks for.
     */
    val drareNoViewModel: Lazy<DrareNoViewModel> = viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                unwrap(ServiceLocator.container.resolve(ViewModel::class, DrareNoViewModel::class.java, BindingParams(layoutData.provider))) as T
        }
    }

    val navigationRoute: Lazy<RouteNavigator> = lazy { unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator }

    lateinit var tickets: LinearLayout
    lateinit var logoutButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        tickets = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        logoutButton = Button(context).apply { text = "Log out" }
        return ScrollView(context).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(tickets)
                addView(logoutButton)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(layoutData.analytics.screenName, "ticketing_drareno"), emptyMap()))
        val viewModel = drareNoViewModel.value
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.state as MutableStateFlow<DrareNoResult>
        logoutButton.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { logout() } }
        // Collection runs on the view's lifecycle scope, so it stops with the view; an error other
        // than Unauthorized changes nothing on screen.
        viewLifecycleOwner.lifecycleScope.launch {
            // A success carrying no list falls back to the tickets the provider has stored.
            state.collect { result ->
                when (result) {
                    is DrareNoResult.Success -> show(result.tickets ?: viewModel.ticketingProvider.storedTickets.filterIsInstance<Ticket>())
                    is DrareNoResult.Error -> if (result.throwable is TicketingException.Unauthorized) logout()
                }
            }
        }
        // Launched in the view model's scope, so the fetch outlives a destroyed view, and each
        // onViewCreated starts another; only TicketingException becomes an Error, any other
        // exception escapes the launch.
        viewModel.viewModelScope.launch {
            state.value = try {
                // The fetch runs on the view model's background context; items that are not Ticket
                // are dropped.
                DrareNoResult.Success(withContext(viewModel.backgroundContext) { viewModel.ticketingProvider.fetch().filterIsInstance<Ticket>() })
            } catch (e: TicketingException) {
                DrareNoResult.Error(e)
            }
        }
    }

    private fun show(list: List<Ticket>) {
        // The whole list is rebuilt on each result, so fetched tickets replace the kept ones
        // instead of adding to them.
        tickets.removeAllViews()
        for (ticket in list) {
            listOfNotNull(ticket.primaryTitle, ticket.primarySubtitle, ticket.secondaryTitle, ticket.startDate?.toString()).forEach {
                tickets.addView(TextView(requireContext()).apply { text = it })
            }
            tickets.addView(ImageView(requireContext()).apply { setImageBitmap(qrCode(ticket.qrCode)) })
        }
    }

    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // Row-major fill: index it is column it % SIZE and row it / SIZE, so index 257 is column
        // 1, row 1; set modules turn black, the rest white.
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    companion object {
        /**
         * The same key the analytics event in onViewCreated uses for this screen.
         */
        @JvmField
        val LAYOUT_ID = "ticketing_drareno"
        private const val DATA = "drareNoLayoutData"
        private const val SIZE = 256
    }
}
