/*
 * Hosts the main screen on top of MainActivityBase: it inflates the view binding and hands the
 * base class its overlay, root layout and fragment container. View model state is combined with
 * the root layout state and applied as it changes, and every intent, first or new, goes to
 * handleIntent.
 */
package com.allevan.app

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.assembly.RootLayoutState
import app.base2.MainActivityBase
import app.list.favorites.SwitchingFlow
import app.insets.BarInsets
import com.allevan.app.databinding.ActivityMainBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainActivity : MainActivityBase() {

    /**
     * Set in onCreate; the overrides below read it and throw if called before that.
     */
    lateinit var viewBinding: ActivityMainBinding

    override fun overlayView(): ComposeView {
        val overlay = viewBinding.overlay
        return overlay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMainBinding.inflate(layoutInflater)

        viewBinding = binding
        setContentView(binding.root)
        lifecycleScope.launch {
            // collectLatest cancels a still-running applyLayoutState when a newer pair of view
            // model and root layout state arrives.
            SwitchingFlow(
                combine(viewModel.state, SwitchingFlow(RootLayoutState.stateFlow, 2)) { layoutState, rootState ->
                    layoutState to rootState
                },
                2,
            ).collectLatest { state ->
                applyLayoutState(state)
            }
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun applySystemBarInsets(
        insets: BarInsets,
        statusBarColor: Int?,
        navigationBarColor: Int,
        drawNavigationBarBackground: Boolean,
    ) {
        val binding = viewBinding
        val statusBarBackground = binding.statusBarBackground
        statusBarBackground.setBackgroundColor(statusBarColor!!)
        val navigationBarBackground = binding.navigationBarBackground
        // Without a drawn background the navigation strip keeps whatever color it had but is still
        // resized.
        if (drawNavigationBarBackground) {
            navigationBarBackground.setBackgroundColor(navigationBarColor)
        }
        // The strips take the inset heights, top for the status bar and bottom for the navigation
        // bar; reassigning layoutParams makes each view lay out again.
        val statusBarParams = statusBarBackground.layoutParams as ConstraintLayout.LayoutParams
        statusBarParams.height = insets.top
        statusBarBackground.layoutParams = statusBarParams
        val navigationBarParams = navigationBarBackground.layoutParams as ConstraintLayout.LayoutParams
        navigationBarParams.height = insets.bottom
        navigationBarBackground.layoutParams = navigationBarParams
    }

    override fun rootLayoutId(): Int = viewBinding.mainLayout.id

    override fun fragmentContainerId(): Int = viewBinding.navHostFragment.id

    companion object

}
