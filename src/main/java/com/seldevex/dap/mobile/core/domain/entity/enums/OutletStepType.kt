/*
 * Five steps of the outlet flow, identified only by constant name.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OutletStepType {
    Outlets,
    OutletAddress,
    OutletAddressEmpty,
    OutletEmpty,
    OutletExist
}
