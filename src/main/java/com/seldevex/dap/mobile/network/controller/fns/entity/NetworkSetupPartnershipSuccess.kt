package com.seldevex.dap.mobile.network.controller.fns.entity

/** Установка партнерства прошла успешно */
data object NetworkSetupPartnershipSuccess : NetworkSetupPartnershipEntity()
