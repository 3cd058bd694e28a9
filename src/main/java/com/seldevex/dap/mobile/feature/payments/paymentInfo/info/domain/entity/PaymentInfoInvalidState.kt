package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

/**
 * Тип: Статусы выплат
 *
 * Заполнена, но не прошла проверку
 * */
data object PaymentInfoInvalidState : PaymentUserState()
