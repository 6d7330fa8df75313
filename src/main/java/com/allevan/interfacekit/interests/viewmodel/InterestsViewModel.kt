package com.allevan.interfacekit.interests.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.log.logError
import app.remotestate.RemoteStateStore
import app.store.ActionStore
import app.util.unwrap
import architecture.Effect
import architecture.ReducerResult
import architecture.withoutEffect
import com.allevan.interfacekit.R
import com.allevan.interfacekit.interests.InterestsLayoutData
import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder
import event.interests.InterestsCloseEvent
import event.interests.InterestsSelectEvent
import event.interests.InterestsUnselectEvent
import interest.InterestRemoteStateEntry
import interest.InterestState
import interest.InterestsState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import settings.userSettings
import storefactory.StoreFactory
import tracking.track

/**
 * The state of the interests picker: the content's interests in their order, each selected when
 * the user picked it, and the confirm button's title; taps select and unselect them (tracked as
 * such); when the picker is confirmed, its close is tracked with the selected interests, which
 * are kept in the project's user settings and sent as the "interests" remote state.
 */
class InterestsViewModel(private val data: InterestsLayoutData?) : ViewModel() {
    val dispatcher: ActionStore<InterestsState?, InterestsAction> = StoreFactory.create(
        null,
        ::reduce,
        { ServiceLocator.container.logger.logError("The interests picker failed", it) },
        viewModelScope,
    )

    @JvmField
    val state: StateFlow<InterestsState?> = dispatcher.state

    @JvmField
    val actions = ActionSender()

    /** Hands the picker's actions to its store. */
    inner class ActionSender {
        fun send(action: InterestsAction) = dispatcher.dispatch(action)
    }

    private fun storage() = (unwrap(ServiceLocator.container.resolve(ProjectUrlResolver::class, Unit, BindingParams())) as ProjectUrlResolver).projectConfig

    private fun reduce(state: InterestsState?, action: InterestsAction): ReducerResult<InterestsState?, InterestsAction> = when (action) {
        is InterestsAction.LoadInitialState -> withoutEffect(load(action.data ?: data))
        is InterestsAction.InterestTapped -> ReducerResult(
            state?.let {
                InterestsState(it.title, it.subtitle, it.buttonTitle, it.interests.map { interest ->
                    if (interest.id == action.id) InterestState(interest.id, interest.title, action.selected) else interest
                })
            },
            Effect { flow { track(state, action) } },
        )
        InterestsAction.InterestsClosed -> ReducerResult(state, Effect {
            flow {
                if (state != null) {
                    trackClose(state)
                    save(state)
                }
            }
        })
    }

    /** The close is tracked with the names of the selected interests. */
    private fun trackClose(state: InterestsState) {
        val selected = ArrayList(state.interests.filter { it.selected })
        ServiceLocator.container.track(InterestsCloseEvent({ (it as InterestState).title.orEmpty() }, selected, data?.analytics?.screenName))
    }

    /** A tap on an interest is tracked as its selection or unselection, by name and id. */
    private fun track(state: InterestsState?, action: InterestsAction.InterestTapped) {
        val name = state?.interests?.firstOrNull { it.id == action.id }?.title
        val screenName = data?.analytics?.screenName
        ServiceLocator.container.track(
            if (action.selected) InterestsSelectEvent(name, action.id, screenName) else InterestsUnselectEvent(name, action.id, screenName),
        )
    }

    private fun load(data: InterestsLayoutData?): InterestsState {
        val holder = unwrap(ServiceLocator.container.resolve(InterestsConfigurationHolder::class, Unit, BindingParams())) as InterestsConfigurationHolder
        val picked = storage().userSettings().interests.get()
        val interests = holder.config.value?.interests.orEmpty().sortedBy { it.order }
        val context = unwrap(ServiceLocator.container.resolve(Context::class, Unit, BindingParams())) as Context
        val buttonTitle = context.getString(R.string.interests_confirm)
        return InterestsState(data?.title ?: "", data?.subtitle, buttonTitle, interests.map { InterestState(it.id, it.name, it.id in picked) })
    }

    private fun save(state: InterestsState) {
        val picked = state.interests.filter { it.selected }.map { it.id }.toSet()
        storage().userSettings().interests.set(picked)
        val remoteState = unwrap(ServiceLocator.container.resolve(RemoteStateStore::class, Unit, BindingParams())) as RemoteStateStore
        remoteState.saveRemoteState(InterestRemoteStateEntry("interests", JsonArray(picked.map { JsonPrimitive(it) }), true), null)
    }
}
