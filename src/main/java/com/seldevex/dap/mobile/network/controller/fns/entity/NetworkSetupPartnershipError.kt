package com.seldevex.dap.mobile.network.controller.fns.entity

/** Ошибка установки партнерства */
data object NetworkSetupPartnershipError : NetworkSetupPartnershipEntity()
