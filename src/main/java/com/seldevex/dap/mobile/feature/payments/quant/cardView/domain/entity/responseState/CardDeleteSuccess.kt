/*
 * Singleton delete response; success carries no data at all.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

data object CardDeleteSuccess : CardDeleteEntity()
