package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity

/**
 * Тип: Статусы выплат
 *
 * Начало процедуры, выбор банка, введение номера
 * */
data object PaymentInfoAddState : PaymentUserState()
