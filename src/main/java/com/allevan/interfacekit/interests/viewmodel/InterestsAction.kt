package com.allevan.interfacekit.interests.viewmodel

import com.allevan.interfacekit.interests.InterestsLayoutData

/**
 * What happens on the interests picker: it opens for its layout data, the user taps an interest
 * (selecting or unselecting it), or the picker is confirmed and closed.
 */
sealed class InterestsAction {
    data class LoadInitialState(val data: InterestsLayoutData?) : InterestsAction()

    data class InterestTapped(val id: String, val selected: Boolean) : InterestsAction()

    object InterestsClosed : InterestsAction()
}
