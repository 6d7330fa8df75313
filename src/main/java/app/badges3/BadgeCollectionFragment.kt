package app.badges3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.ui3.ViewModelFactory
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData
import conditions.ConditionParameter
import kotlinx.coroutines.launch
import tracking.track

/**
 * The attendee's badge collection: a grid of three badges a row, the last row's badges shared
 * out; a tap on a badge is tracked and shows what the badge is about.
 */
class BadgeCollectionFragment() : androidx.fragment.app.Fragment() {
    internal constructor(data: BadgesLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    internal val data: BadgesLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    lateinit var viewModel: BadgesViewModel

    private lateinit var adapter: BadgeScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, ViewModelFactory())[BadgesViewModel::class.java]
        adapter = BadgeScreen(viewModel::icon) { badge -> onBadgeClick(badge) }
        val grid = RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 6).apply { spanSizeLookup = ProjectSpanSizeLookup(this@BadgeCollectionFragment) }
            adapter = this@BadgeCollectionFragment.adapter
        }
        return FrameLayout(inflater.context).apply { addView(grid) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "pelvalia_badges"), emptyMap()))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.badges.collect { adapter.badges = it }
        }
        viewModel.load(data.url)
    }

    private fun onBadgeClick(badge: Badge) {
        ServiceLocator.container.track(BadgeClickEvent(badge.id))
        val about = when (badge) {
            is Badge.EarnedBadge -> badge.description
            is Badge.UnearnedBadge -> badge.criteria
        }
        AlertDialog.Builder(requireContext()).setTitle(badge.name).setMessage(about)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private companion object {
        const val DATA = "badgesLayoutData"
    }
}
