/*
 * Enumerates menu section kinds; each value string matches its constant name except UNDEFINED.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

enum class SelectMenuSectionType(val value: String) {
    SUPPORT_CHAT("SUPPORT_CHAT"),
    MY_SHIFTS_CHATS("MY_SHIFTS_CHATS"),
    UNDEFINED("")
}
