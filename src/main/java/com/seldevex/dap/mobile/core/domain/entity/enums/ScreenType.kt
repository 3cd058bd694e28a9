/*
 * Lists three screens plus UNDEFINED, and the constants carry no data.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ScreenType {
    BALANCE,
    PROJECTS,
    SUPPORT,

    UNDEFINED
}
