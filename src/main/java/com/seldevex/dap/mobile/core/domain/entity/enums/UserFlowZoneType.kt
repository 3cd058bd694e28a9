/*
 * Zones of the user flow keyed by tag, where Default has an empty tag.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class UserFlowZoneType (val tag: String) {
    Default(""),
    Auth("Auth"),
    NotAuth("NotAuth");

    companion object {
        /**
         * Null or unmatched input falls back to Default.
         */
        fun getValue(value: String?): UserFlowZoneType {
            return UserFlowZoneType.values()
                .firstOrNull { it.tag.equals(value) }
                ?: UserFlowZoneType.Default
        }
    }
}
