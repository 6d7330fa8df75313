package app.platform

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Prepares the platform services the application uses before its container is built.
 */
object PlatformSetup {
    @JvmStatic
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
