package com.allevan.interfacekit.onboarding.pages

import com.allevan.interfacekit.commands.system.CommandInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable

/**
 * What a button of an onboarding page does: ask for the Bluetooth, location or notification
 * permission, complete the page, run a [CommandInfo] or present a feature.
 */
@Serializable
sealed class OnboardingPageAction {
    @Serializable
    class BluetoothPermission : OnboardingPageAction()

    @Serializable
    class Complete : OnboardingPageAction()

    @Serializable
    data class Execute(val command: CommandInfo) : OnboardingPageAction()

    @Serializable
    class LocationPermission : OnboardingPageAction()

    @Serializable
    class NotificationPermission : OnboardingPageAction()

    @Serializable
    data class Present(val feature: FeatureInfo) : OnboardingPageAction()
}
