/*
 * Lists info screen kinds keyed by strings, and getValue turns a string into a screen type.
 */
package com.seldevex.dap.mobile.shared.domain.entity

enum class FNSInfoScreenType(val value: String) {
    SelfEmployment(value = "SelfEmployment"),
    PartnershipNeedRequest(value = "PartnershipNeedRequest"),
    Partnership(value = "Partnership"),
    Nothing("Nothing");

    companion object {
        fun getValue(value: String): FNSInfoScreenType {
            // Unmatched strings, such as "selfemployment" in lower case, resolve to Nothing.
            return entries.firstOrNull { it.value == value } ?: Nothing
        }
    }
}
