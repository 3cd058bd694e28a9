/*
 * Each of the three states carries an integer tag, and valueOf maps a tag back to its state; an
 * unknown tag such as 7 falls back to TRANSFER.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class ConfirmationState(val tag: Int) {
    TRANSFER(0),
    DELETE(1),
    ADD(2);

    companion object {
        fun valueOf(value: Int): ConfirmationState {
            return entries.find { it.tag == value } ?: TRANSFER
        }
    }
}
