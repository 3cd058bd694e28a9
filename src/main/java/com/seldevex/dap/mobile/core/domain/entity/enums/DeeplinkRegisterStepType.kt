/*
 * Deeplink registration steps, looked up by their constant names.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class DeeplinkRegisterStepType {
    ClientRegistrationSuccess,
    ClientOnboarding,
    Passport,
    Offerta,
    OffertaEmpty;

    companion object {
        /**
         * Matching is by exact, case-sensitive name, so "passport" or null returns Offerta, not
         * OffertaEmpty.
         */
        fun getValue(tag: String?): DeeplinkRegisterStepType {
            return entries.firstOrNull { it.name == tag } ?: Offerta
        }
    }
}
