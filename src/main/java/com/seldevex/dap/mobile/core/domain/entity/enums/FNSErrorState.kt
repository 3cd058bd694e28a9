/*
 * Two error states, CheckTransfer and ProfileFiscal, with no data or lookup.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class FNSErrorState {
    CheckTransfer,
    ProfileFiscal
}
