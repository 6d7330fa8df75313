package navigation

import app.navigation.RedirectionHashProvider
import com.allevan.interfacekit.navigation.layout.RedirectionHash

/** A screen that names the redirection hash leading to it as its [featureKey]. */
interface FeatureKeyProvider : RedirectionHashProvider {
    val featureKey: RedirectionHash

    override val redirectionHash: RedirectionHash? get() = featureKey
}
