/*
 * Lists the card item's three display states; getValue returns CardEmpty for unknown names.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data

enum class CardViewItemState {
    CardEmpty, Card, CardDelete;
    companion object {
        fun getValue(name: String) = CardViewItemState.entries.firstOrNull {
            it.name == name
        } ?: CardEmpty
    }
}
