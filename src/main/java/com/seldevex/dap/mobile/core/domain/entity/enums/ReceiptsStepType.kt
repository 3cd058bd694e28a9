/*
 * Names three step values as plain constants, with no data or lookup.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ReceiptsStepType {
    List,
    Receipt,
    ReceiptEmpty
}
