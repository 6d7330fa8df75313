package themeui

import kotlinx.coroutines.flow.first
import app.imageservice.ImageState
import kotlinx.coroutines.flow.StateFlow

/**
 * Suspends until first() yields a value from the image state.
 */
internal suspend fun drawablePainterInitialValue(imageState: StateFlow<ImageState>): ImageState = imageState.first()
