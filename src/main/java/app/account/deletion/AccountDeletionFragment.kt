/*
 * The layout data travels as a string in the fragment's arguments and is decoded again at each
 * read of data. The view model's factory resolves the API, local storage, registration handler and
 * metrics listener from the service locator's container. Each view creation tracks a screen view,
 * hands the typed password to AccountDeletionPrimaryClick on each tap, and shows the view model's
 * state as text.
 */
package app.account.deletion

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.registration.RegistrationHandler
import app.util.unwrap
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import conditions.ConditionParameter
import kotlinx.coroutines.launch
import localstorage.LocalStorage
import metrics.MetricsListener
import pelvalia.api.PelvaliaApi
import tracking.track

/**
 * The account deletion screen: the attendee gives the account's password again and deletes the
 * account; the screen tells whether it was deleted or the password refused.
 */
class AccountDeletionFragment() : Fragment() {
    /**
     * The data goes into the arguments, not a field, because the framework recreates fragments
     * through the no-argument constructor and keeps only the arguments.
     */
    internal constructor(data: AccountDeletionLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    /**
     * Throws if there are no arguments or no string under DATA.
     */
    internal val data: AccountDeletionLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    /**
     * viewModels keeps the model in the fragment's ViewModelStore, so this factory runs only when
     * no model is stored yet, not on every configuration change.
     */
    val viewModel: AccountDeletionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val container = ServiceLocator.container
                val repository = AccountRepository(
                    unwrap(container.resolve(PelvaliaApi::class, Unit, BindingParams())) as PelvaliaApi,
                    unwrap(container.resolve(LocalStorage::class, Unit, BindingParams())) as LocalStorage,
                    unwrap(container.resolve(RegistrationHandler::class, Unit, BindingParams())) as RegistrationHandler,
                    data.apiUrl,
                )
                return AccountDeletionViewModel(repository, unwrap(container.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener) as T
            }
        }
    }

    lateinit var password: EditText
    lateinit var delete: Button
    lateinit var outcome: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The password variation masks the typed characters.
        password = EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        delete = Button(context).apply { text = "Delete account" }
        outcome = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(password)
            addView(delete)
            addView(outcome)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs at each view creation, so the screen view is tracked again when the view is
        // rebuilt.
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "pelvalia_account_deletion"), emptyMap()))
        delete.setOnClickListener {
            // The text is read at tap time, so the coroutine works with the password as it was
            // when tapped.
            val given = password.text.toString()
            // Each tap launches its own coroutine in the view's scope, cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { AccountDeletionPrimaryClick(viewModel, given).run() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The state flow gives its current value to a new collector at once, so a rebuilt view
            // shows the last outcome straight away.
            viewModel.state.collect {
                outcome.text = when (it) {
                    AccountDeletionViewModel.DeletionState.SUCCESS -> "Account deleted"
                    AccountDeletionViewModel.DeletionState.FAIL -> "Wrong password"
                    // Null until the attendee asks, shown as empty text.
                    null -> ""
                }
            }
        }
    }

    private companion object {
        const val DATA = "accountDeletionLayoutData"
    }
}
