package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

/**
 * Тип: Статусы выплат
 *
 * Информация заполнена и проверена
 * */
data object PaymentInfoValidState : PaymentUserState()
