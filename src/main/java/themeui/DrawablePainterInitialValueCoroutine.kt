package themeui

import app.common.awaitFirst
import app.imageservice.ImageState
import kotlinx.coroutines.flow.StateFlow

/**
 * Suspends until awaitFirst yields a value from the image state.
 */
internal suspend fun drawablePainterInitialValue(imageState: StateFlow<ImageState>): ImageState = imageState.awaitFirst()
