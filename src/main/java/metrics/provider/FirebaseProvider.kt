package metrics.provider

import android.content.Context
import app.common.ProjectUrlResolver
import app.files.ContentSource
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/**
 * Firebase's side of the analytics: the Firebase Analytics instance of the application.
 */
class FirebaseProvider(
    private val contentSource: ContentSource,
    private val projectUrlResolver: ProjectUrlResolver,
    context: Context,
    private val scope: CoroutineScope,
) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
