package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Результат сетевого запроса добавления/получения данных кредитной карты.
 * */
sealed class UserCreditCardNetworkEntity
