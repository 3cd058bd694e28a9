/*
 * Five help screen variants, told apart only by name and ordinal.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class HelpScreenType {
    Default,
    Auth,
    UnauthOnboarding,
    Support,
    SupportInit
}
