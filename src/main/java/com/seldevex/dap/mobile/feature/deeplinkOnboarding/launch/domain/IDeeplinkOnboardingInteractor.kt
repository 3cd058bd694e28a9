/*
 * Abstraction the launch view model is injected with; it declares no members.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.domain

interface IDeeplinkOnboardingInteractor {
}
