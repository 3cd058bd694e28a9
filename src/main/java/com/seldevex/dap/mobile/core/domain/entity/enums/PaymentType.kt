/*
 * Five payment kinds with no attached data, UNDEFINED among them.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class PaymentType {
    APPROVAL,
    AGREEMENT,
    CARD_HISTORY, 
    PENDING,
    UNDEFINED
}
