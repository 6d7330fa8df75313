/*
 * Decodes the feature's JSON parameters into AccountDeletionData. Its screen is an
 * AccountDeletionFragment given the API URL, the analytics and a redirection hash.
 */
package app.account.deletion

import androidx.fragment.app.Fragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionData
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/**
 * The account deletion feature (Pelvalia.AccountDeletion): deletes the account at its API URL.
 */
class AccountDeletionFeature : FeatureBase<AccountDeletionData>() {
    override fun getFeatureKey(): FeatureKey = FEATURE_KEY

    override fun decodeParams(params: JsonElement): AccountDeletionData = ConditionParameter.decodeFromJsonElement(params)

    /**
     * The hash put into the layout data is the same one getRedirectionHash gives for these params.
     */
    override fun createLayout(params: AccountDeletionData): Fragment =
        AccountDeletionFragment(AccountDeletionLayoutData(params.apiUrl, params.analytics, getRedirectionHash(params)))

    /**
     * The hash depends only on the feature key and the API URL; the analytics play no part.
     */
    override fun getRedirectionHash(params: AccountDeletionData): RedirectionHash = RedirectionHash(FEATURE_KEY, params.apiUrl)

    companion object {
        // The same key the bindings register the factory under.
        val FEATURE_KEY = FeatureKey("Pelvalia.AccountDeletion", 1)
    }
}
