package com.seldevex.dap.mobile.core.domain.entity.enums

/**
 * What a main tab shows: its normal content, or the variant for a user who is not signed in.
 */
enum class ScreenState {
    Default,
    UnAuth
}
