package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Результат сетевого запроса предоставления данных исполнителя.
 * */
sealed class UserExecutorNetworkEntity
