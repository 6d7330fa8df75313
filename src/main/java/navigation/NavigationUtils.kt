package navigation

import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.transition.Slide

/**
 * How a screen was opened and how it is left: screens pushed inside a presented host go back one
 * step, the host itself closes, and screens inside a dialog close with it.
 */
object NavigationUtils {
    /** A reducer's result: [state] with no effect. */
    @JvmStatic
    fun <State, Action> of(state: State): architecture.ReducerResult<State, Action> = architecture.withoutEffect(state)

    /** A reducer's result: [state], then [actions] sent back to the store in their order. */
    @JvmStatic
    fun <State, Action> withActions(state: State, actions: Array<Action>): architecture.ReducerResult<State, Action> =
        architecture.withActions(state, *actions)

    /** True when the screen slides in from the end edge, as a pushed screen does. */
    @JvmStatic
    fun isSlideFromEnd(fragment: Fragment): Boolean =
        (fragment.enterTransition as? Slide)?.slideEdge == Gravity.END

    /** True when the screen slides in from the bottom edge, as a presented screen does. */
    @JvmStatic
    fun isSlideFromBottom(fragment: Fragment): Boolean =
        (fragment.enterTransition as? Slide)?.slideEdge == Gravity.BOTTOM

    /** A screen that its host stacked on an earlier one can go back to it. */
    @JvmStatic
    fun hasBackButton(fragment: Fragment): Boolean =
        fragment.isAdded && fragment.parentFragmentManager.backStackEntryCount > 0

    /** A screen inside a presented host or a dialog can close it. */
    @JvmStatic
    fun hasCloseButton(fragment: Fragment): Boolean = presenter(fragment) != null

    /**
     * Leaves the screen: the presented host or dialog around it closes, otherwise its host goes
     * back one step.
     */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        when (val presenter = presenter(fragment)) {
            is DialogFragment -> presenter.dismiss()
            is Fragment -> presenter.parentFragmentManager.popBackStack()
            else -> fragment.parentFragmentManager.popBackStack()
        }
    }

    private fun presenter(fragment: Fragment): Fragment? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is PresentableFragment || parent is DialogFragment) return parent
            parent = parent.parentFragment
        }
        return null
    }
}
