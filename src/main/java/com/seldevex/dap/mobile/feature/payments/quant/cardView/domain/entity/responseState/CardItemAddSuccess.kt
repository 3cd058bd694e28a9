/*
 * Payload-free success result for the repository's CardItem-based add calls.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

data object CardItemAddSuccess : CardItemAddEntity()
