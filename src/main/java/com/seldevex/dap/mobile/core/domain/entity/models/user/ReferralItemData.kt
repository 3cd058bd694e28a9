/*
 * Holds one referral's name, phone and state, and renders the phone through a fixed mask that
 * exposes only the phone characters at indices 8 to 11.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.seldevex.dap.mobile.core.domain.entity.enums.ReferralState

data class ReferralItemData(
    var phone: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var state: ReferralState = ReferralState.Undefined
) {
    /**
     * Each non-divider mask character advances the phone index, so the four x slots take phone
     * indices 8 to 11. For example, +79991234567 gives +7 *** ***-45-67. Slots past the end of a
     * shorter phone keep their x.
     */
    fun formatPhone(): String {
        val pattern = PATTERN.toCharArray()
        val phoneChars = phone.toCharArray()
        var phoneCharPosition = 0
        pattern.forEachIndexed { index, c ->
            when (c) {
                DIVIDER, DIVIDER_SPACE -> {
                    // do nothing
                }
                REPLACEMENT -> {
                    if (phoneCharPosition < phoneChars.size) {
                        pattern[index] = phoneChars[phoneCharPosition]
                    }
                    phoneCharPosition++
                }
                else -> {
                    phoneCharPosition++
                }
            }
        }
        return String(pattern)
    }

    companion object {
        private const val PATTERN = "+7 *** ***-xx-xx"
        private const val DIVIDER = '-'
        private const val DIVIDER_SPACE = ' '
        private const val REPLACEMENT = 'x'
    }
}
