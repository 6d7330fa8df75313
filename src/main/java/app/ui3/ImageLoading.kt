package app.ui3

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.util.unwrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * Loading the content's images into image views, as the decompiled app.ui3.ViewBindingsKt (waiting
 * for its other helpers) does it.
 */

/**
 * Shows in this view each drawable the image service gives for the image [name], in
 * [lifecycleScope]: the placeholder and loading states tag the view with the name, a loading
 * state hides it when [hideWhenLoading], and an animated image starts.
 */
fun ImageView.loadImageDefaults(
    name: String?,
    lifecycleScope: CoroutineScope,
    hideWhenLoading: Boolean = false,
    keepOriginalSize: Boolean = false,
    onResult: (ImageState) -> Drawable? = { it.drawable },
): Job {
    val service = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
    @Suppress("UNCHECKED_CAST")
    val states = service.getImageDrawable(name, hideWhenLoading, keepOriginalSize, null) as Flow<ImageState>
    return states.flowOn(Dispatchers.IO).onEach { state ->
        if (state is ImageState.Placeholder || state is ImageState.Loading) tag = name.toString()
        visibility = if (state is ImageState.Loading && hideWhenLoading) View.GONE else View.VISIBLE
        (state.drawable as? AnimatedImageDrawable)?.start()
        setImageDrawable(onResult(state))
    }.launchIn(lifecycleScope)
}
