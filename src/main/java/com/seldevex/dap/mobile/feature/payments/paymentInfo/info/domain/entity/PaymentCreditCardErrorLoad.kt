package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

/**
 * Не удалось загрузить
 * */
data object PaymentCreditCardErrorLoad : PaymentCreditCardEntity()
