package com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity

/**
 * Сущность состояния успешного обновления данных
 */
data object InfoMessagesUpdated : InfoMessagesUpdateEntity()
