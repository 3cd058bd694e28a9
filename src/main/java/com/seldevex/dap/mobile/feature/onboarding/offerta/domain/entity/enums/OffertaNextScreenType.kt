/*
 * Lists the screens onboarding can open after the offer step. getValue needs an exact name match
 * and returns CATEGORY otherwise.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums

enum class OffertaNextScreenType {
    CATEGORY,
    MAIN,
    LOCATION,
    DIRECTOR_CODE,
    REGISTRATION_CLIENT;

    companion object {
        fun getValue(value: String): OffertaNextScreenType {
            return entries.firstOrNull { it.name == value } ?: CATEGORY
        }
    }
}
