/*
 * Shows a reminder-interval picker whose options come from the config and saves the chosen minutes
 * in the view model's store. onViewCreated styles the title and subtitle and writes the starting
 * value into the store. It then adds one radio button per configured interval and checks the one
 * that matches. The change listener is attached only after that. Picking an option runs
 * onReminderIntervalSelected, which stores the value directly or asks the view model to confirm
 * first. When confirmation fails it re-checks the -1 option and leaves the sheet open; otherwise
 * it dismisses the enclosing bottom sheet container.
 */
package event.reminder

import analytics.AnalyticsEvent
import app.injection.ScreenKey
import analytics.track
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.dependencies
import app.injection.get
import app.injection.inject
import app.logging.logError
import com.allevan.event.databinding.RemindersFragmentBinding
import com.allevan.event.reminders.RemindersLayoutData
import com.allevan.interfacekit.color.ColorScheme
import com.allevan.interfacekit.color.ThemeColors
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.textstyle.subsystem.TextStyle
import event.color.ColorsHolder
import event.flags.Flags
import event.reminder.model.RemindersViewModel
import event.style.TextStyles
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import event.reminder.StringResourcesProvider
import navigation.FeatureKeyProvider
import serialization.StringDecoder
import ui.color.resolveColor
import ui.extensions.flagBinding
import ui.extensions.format
import app.fragment.BindingFragment as BaseFragment
import app.fragment.BottomSheetContainerFragment
import ui.fragment.StatusBarColorProvider
import ui.insets.InsetsListener
import ui.layout.LayoutData
import ui.text.applyTextStyle
import ui.viewmodel.ViewModelFactory

class RemindersFragment : BaseFragment<RemindersLayoutData, RemindersFragmentBinding>, FeatureKeyProvider, StatusBarColorProvider {

    constructor(data: RemindersLayoutData) : super(data)

    @Deprecated("Use the constructor taking RemindersLayoutData")
    constructor() : super(null)

    override val binding: RemindersFragmentBinding by flagBinding(RemindersFragmentBinding::inflate)
    private val viewModel by viewModels<RemindersViewModel> { dependencies().get<ViewModelFactory>() }

    private val strings by inject<StringResourcesProvider>()
    /**
     * The listener is kept in a field so the same instance can be removed and re-added around
     * programmatic check calls.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        onReminderIntervalSelected(group, checkedId)
    }

    override val featureKey: RedirectionHash
        get() = flagData.redirectionHash

    private fun onReminderIntervalSelected(group: RadioGroup, checkedId: Int) {
        // The minutes come from the interval attached to whichever radio button is now checked.
        val minutes = (group.findViewById<View>(checkedId) as ReminderIntervalRadioButton).interval!!.minutes
        // The work runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any negative interval is saved as -1 without asking for confirmation.
            if (minutes < 0) {
                viewModel.store.set(-1)
            } else if (viewModel.isEnabled(requireContext()) && viewModel.input.get() == Flags.State.REMINDERS) {
                // No confirmation is needed when the view model already reports enabled and the
                // input state is REMINDERS.
                viewModel.store.set(minutes)
            } else {
                // Otherwise the view model is asked to confirm. For example, picking 30 while not
                // enabled saves 30 only if confirm returns true.
                val hasEnabled = viewModel.confirm(requireActivity())
                if (!hasEnabled) {
                    // Re-select the -1 interval without triggering the listener again
                    binding.intervals.apply {
                        children.firstOrNull { (it as? ReminderIntervalRadioButton)?.interval?.minutes == -1 }?.let {
                            // Removing the listener first keeps check from calling
                            // onReminderIntervalSelected again, which would start another
                            // confirmation.
                            setOnCheckedChangeListener(null)
                            check(it.id)
                            setOnCheckedChangeListener(onCheckedChangeListener)
                        }
                    }
                    // Returning here skips the dismiss, so the picker stays visible with -1
                    // checked.
                    return@launch
                }
                viewModel.store.set(minutes)
            }
            (parentFragment as? BottomSheetContainerFragment)?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dependencies().track(AnalyticsEvent(ScreenKey(flagData.analytics.name, "schedule_reminders_selector"), emptyMap()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is BottomSheetContainerFragment) {
            // Insets are handled only when the fragment sits inside a bottom sheet container.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(1))
        }

        val textResolver = TextStyles.resolver
        val colorScheme = ColorsHolder.colors.colorSchemeValue
        binding.root.setBackgroundColor(colorScheme.background)

        binding.title.apply {
            resolveColor(dependencies(), colorScheme.getList("title"), ThemeColors.current().text.primary).also { setTextColor(it) }
            applyTextStyle(this, textResolver.resolve("title", TextStyle.Predefined.titleM))
            text = strings.format("event.reminders.title")
        }

        binding.subtitle.apply {
            resolveColor(dependencies(), colorScheme.getList("subtitle"), ThemeColors.current().text.secondary).also { setTextColor(it) }
            applyTextStyle(this, textResolver.resolve("subtitle", TextStyle.Predefined.bodyL))
            text = strings.format("event.reminders.subtitle")
        }

        binding.intervals.removeAllViews()
        // The starting value is the stored minutes, then the config's default interval, then -1.
        // This applies only when enabled with state REMINDERS. For example, nothing stored and a
        // default of 15 gives 15.
        val alreadySet = if (viewModel.isEnabled(requireContext()) && viewModel.input.get() == Flags.State.REMINDERS) {
            viewModel.stored.value.storedMinutes.get() ?: viewModel.configRepository.config.value?.reminders?.defaultInterval ?: -1
        } else {
            -1
        }
        // The store is seeded before any button is checked, so it holds the starting value even if
        // no interval matches.
        viewModel.store.set(alreadySet)
        viewModel.configRepository.config.value?.reminders?.intervals.orEmpty().map {
            ReminderIntervalViewData(
                minutes = it.minutes,
                name = strings.format(it.name)
            )
        }.forEach {
            ReminderIntervalRadioButton(requireContext()).apply {
                setup(it)
                binding.intervals.addView(this)
                // If no configured interval equals alreadySet, no button starts checked.
                if (it.minutes == alreadySet) binding.intervals.check(id)
            }
        }
        // The listener is attached last so the initial check above does not count as a user
        // selection.
        binding.intervals.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * The status bar uses the same background color as the screen.
     */
    override fun getStatusBarColor(): Int = ColorsHolder.colors.colorSchemeValue.background
    override val backgroundColor: Int get() = getStatusBarColor()

    override val colorScheme: ColorScheme get() = ColorsHolder.colors

    override fun decodeLayoutData(encodedData: String): LayoutData {
        val decoder = dependencies().get<StringDecoder>()
        return try {
            decoder.decode(encodedData, RemindersLayoutData.serializer())
        } catch (e: SerializationException) {
            // The decoding failure is logged and then rethrown, so the caller still sees the
            // SerializationException.
            dependencies().logger.logError("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

}
