package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Результат сетевого запроса предоставления данных клиента.
 * */
sealed class UserClientNetworkEntity
