package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

/**
 * Тип: Статусы выплат
 *
 * Заполнена, но ещё не проверена
 * */
data object PaymentInfoUndefinedState : PaymentUserState()
