/*
 * Declares suspend calls that register a phone number, given either a list of category ids or a
 * fromOfferta flag, and that store the onboarding region.
 */
package com.seldevex.dap.mobile.feature.components.registration

import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState

interface IRegistrationInteractor {
    suspend fun registration(phone: String, categories: List<Int>): RegistrationState
    suspend fun registration(phone: String, fromOfferta: Boolean): RegistrationState
    suspend fun saveOnboardingRegion()
}
