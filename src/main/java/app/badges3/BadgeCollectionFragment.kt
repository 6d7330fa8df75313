package app.badges3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsEvent
import app.di.locator.ServiceLocator
import app.injection.ScreenKey
import app.ui3.ViewModelFactory
import badgeviews.BadgeCollectionBinding
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.badges.initializer.BadgesLayoutData
import conditions.ConditionParameter
import kotlinx.coroutines.launch
import tracking.track
import kotlin.reflect.KProperty

/**
 * The attendee's badge collection: a grid of three badges a row, the last row's badges shared
 * out, over a background image tinted with the collection's background colour; a tap on a badge
 * is tracked and shows what the badge is about.
 */
class BadgeCollectionFragment() : androidx.fragment.app.Fragment() {
    internal constructor(data: BadgesLayoutData) : this() {
        arguments = Bundle().apply { putString(DATA, data.asString()) }
    }

    internal val data: BadgesLayoutData get() = ConditionParameter.decodeFromString(requireArguments().getString(DATA)!!)

    lateinit var viewModel: BadgesViewModel

    private lateinit var adapter: BadgeScreen

    lateinit var binding: BadgeCollectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, ViewModelFactory())[BadgesViewModel::class.java]
        adapter = BadgeScreen { badge -> onBadgeClick(badge) }
        binding = BadgeCollectionBinding.inflate(inflater, container)
        binding.badgeGrid.layoutManager = GridLayoutManager(inflater.context, 6).apply { spanSizeLookup = ProjectSpanSizeLookup(this@BadgeCollectionFragment) }
        binding.badgeGrid.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, the background image reaches the middle of the first row of badges.
        view.post(BackgroundTask(this, resources, binding, 0))
        ServiceLocator.container.track(AnalyticsEvent(ScreenKey(data.analytics.screenName, "pelvalia_badges"), emptyMap()))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.badges.collect { badges -> adapter.badges = badges.map(::card) }
        }
        viewModel.load(data.url)
    }

    /** A badge's card: what earned it or what earns it, and its cached icon. */
    private fun card(badge: Badge) = badgedata.Badge(
        badge.id,
        badge.name,
        when (badge) {
            is Badge.EarnedBadge -> badge.description
            is Badge.UnearnedBadge -> badge.criteria
        },
        badge is Badge.EarnedBadge,
        viewModel.icon(badge),
    )

    private fun onBadgeClick(badge: badgedata.Badge) {
        ServiceLocator.container.track(BadgeClickEvent(badge.id))
        AlertDialog.Builder(requireContext()).setTitle(badge.name).setMessage(badge.description)
            .setPositiveButton(android.R.string.ok, DismissDialogListener())
            .show()
    }

    companion object {
        private const val DATA = "badgesLayoutData"

        /** The fragment's delegated properties (it has none), as its lambdas read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = emptyArray()
    }
}
