package screens

import android.content.Context
import com.allevan.interfacekit.interests.InterestsFeature

/**
 * What the module bindings' default kind builds over the app's context and the interests'
 * feature (the theme module binds it as its recipe override; that module waits in left-out). No
 * file says what it does with them, so it holds them.
 */
class InterestsScreen(val context: Context, val feature: InterestsFeature)
